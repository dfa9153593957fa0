package app.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyHolder2 {

    private Long id;
    private Proposer2 proposer;

    public PolicyHolder2() {
        // Mask 3 sets both bits, so id and proposer both default to null.
        this(null, null, 3, null);
    }

    public PolicyHolder2(Long id, Proposer2 proposer) {
        this.id = id;
        this.proposer = proposer;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public PolicyHolder2(Long id, Proposer2 proposer, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : proposer);
    }

    public final Long getId() {
        return this.id;
    }

    public final Proposer2 getProposer() {
        return this.proposer;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setProposer(Proposer2 proposer) {
        this.proposer = proposer;
    }

    public String toString() {
        return "DomainPolicyHolder(id=" + this.id + ", proposer=" + this.proposer + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PolicyHolder2)) {
            return false;
        }
        PolicyHolder2 policyHolder = (PolicyHolder2) other;
        if (!Intrinsics.areEqual(this.id, policyHolder.id)) {
            return false;
        }
        // Proposer2 compares by id and name, so equality here depends on those values, not
        // identity.
        return Intrinsics.areEqual(this.proposer, policyHolder.proposer);
    }

    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        Proposer2 proposer = this.proposer;
        return result + (proposer == null ? 0 : proposer.hashCode());
    }

}
