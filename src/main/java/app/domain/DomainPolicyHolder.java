/*
 * Pairs an optional id with an optional DomainProposer as a mutable value object. The no-argument
 * constructor passes mask 3 to the mask constructor, so both fields start null, and setters can
 * change them later. equals and hashCode cover both fields and delegate to DomainProposer for the
 * nested part.
 */
package app.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DomainPolicyHolder {

    private Long id;
    private DomainProposer proposer;

    public DomainPolicyHolder() {
        this(null, null, 3, null);
    }

    public DomainPolicyHolder(Long id, DomainProposer proposer) {
        this.id = id;
        this.proposer = proposer;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public DomainPolicyHolder(Long id, DomainProposer proposer, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is id and bit 2 is proposer. Both defaults are null, so a set bit and an explicit
        // null produce the same object.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : proposer);
    }

    public final Long getId() {
        return this.id;
    }

    public final DomainProposer getProposer() {
        return this.proposer;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setProposer(DomainProposer proposer) {
        this.proposer = proposer;
    }

    public String toString() {
        return "DomainPolicyHolder(id=" + this.id + ", proposer=" + this.proposer + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainPolicyHolder)) {
            return false;
        }
        DomainPolicyHolder policyHolder = (DomainPolicyHolder) other;
        if (!Intrinsics.areEqual(this.id, policyHolder.id)) {
            return false;
        }
        // DomainProposer compares by id and name, so equality here depends on those values, not
        // identity.
        return Intrinsics.areEqual(this.proposer, policyHolder.proposer);
    }

    /**
     * With id 2L and proposer null, the result is 2 * 31 + 0 = 62; changing either field through a
     * setter changes this value.
     */
    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        DomainProposer proposer = this.proposer;
        return result + (proposer == null ? 0 : proposer.hashCode());
    }

}
