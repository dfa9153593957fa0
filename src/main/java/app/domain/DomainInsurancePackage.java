/*
 * Groups a list of DomainCover under an optional id and name, all set once in the constructor.
 * Equality and hashing include the list of covers, so they depend on List.equals and on each
 * DomainCover's own equals.
 */
package app.domain;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DomainInsurancePackage {

    private List<DomainCover> covers;
    private Long id;
    private String name;

    /**
     * covers may be null and is stored as given, so a caller's later changes to that list alter
     * this package's equality and hash.
     */
    public DomainInsurancePackage(Long id, String name, List<DomainCover> covers) {
        this.id = id;
        this.name = name;
        this.covers = covers;
    }

    public final List<DomainCover> getCovers() {
        return this.covers;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public String toString() {
        return "DomainInsurancePackage(id=" + this.id + ", name=" + this.name + ", covers=" + this.covers + ")";
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DomainInsurancePackage)) {
            return false;
        }
        DomainInsurancePackage insurancePackage = (DomainInsurancePackage) other;
        if (!Intrinsics.areEqual(this.id, insurancePackage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, insurancePackage.name)) {
            return false;
        }
        // List equality goes element by element and is order-sensitive, so the same covers in a
        // different order make two packages unequal.
        return Intrinsics.areEqual(this.covers, insurancePackage.covers);
    }

    public int hashCode() {
        Long id = this.id;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        int result2 = (result + (name == null ? 0 : name.hashCode())) * 31;
        List<DomainCover> covers = this.covers;
        return result2 + (covers == null ? 0 : covers.hashCode());
    }
}
