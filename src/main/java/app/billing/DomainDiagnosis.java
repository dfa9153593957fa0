/*
 * Immutable value pair of an optional numeric id and an optional name. equals, hashCode and
 * toString all derive from both fields, so two instances with the same id and name behave as the
 * same key in a map or set.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class DomainDiagnosis {
    private final Long id;
    private final String diagnosisName;

    public DomainDiagnosis(Long id, String diagnosisName) {
        this.id = id;
        this.diagnosisName = diagnosisName;
    }

    public final String getDiagnosisName() {
        return this.diagnosisName;
    }

    public final Long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DomainDiagnosis)) {
            return false;
        }
        DomainDiagnosis other = (DomainDiagnosis) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosisName, other.diagnosisName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Either field may be null and then counts as 0; for example, id null and name "a" give 0
        // * 31 + 97 = 97.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        return result + (this.diagnosisName != null ? this.diagnosisName.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DomainDiagnosis(id=" + this.id + ", diagnosisName=" + this.diagnosisName + ")";
    }
}
