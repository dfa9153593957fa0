/*
 * Holds an optional id and name as an immutable value; the no-argument constructor passes mask 3,
 * which leaves both null. equals and hashCode use both fields, and DomainPolicyHolder's equality
 * depends on them.
 */
package app.domain;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DomainProposer {

    private Long id;
    private String name;

    public DomainProposer() {
        this(null, null, 3, null);
    }

    public DomainProposer(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    // Uses the default value for every argument whose bit is set in mask.
    public DomainProposer(Long id, String name, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is id and bit 2 is name; both defaults are null.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : name);
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Prints both fields, and this text appears inside DomainPolicyHolder.toString.
     */
    public String toString() {
        return "DomainProposer(id=" + this.id + ", name=" + this.name + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainProposer)) {
            return false;
        }
        DomainProposer proposer = (DomainProposer) other;
        if (!Intrinsics.areEqual(this.id, proposer.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, proposer.name);
    }

    /**
     * With id 1L and name null, the result is 1 * 31 + 0 = 31.
     */
    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        return result + (name == null ? 0 : name.hashCode());
    }

}
