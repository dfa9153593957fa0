package app.entities;

/**
 * Row of the diagnoses table: one diagnosis of a treatment. Deleting the treatment deletes it
 * (foreign key with ON DELETE CASCADE).
 */
public final class Diagnosis {
    /**
     * All fields are final with no setters, so a Diagnosis is fixed once built. id may be null.
     */
    private final Long id;
    private final String diagnosisName;
    /**
     * Primitive long, so treatmentRef can never be null.
     */
    private final long treatmentRef;

    public Diagnosis(Long id, String diagnosisName, long treatmentRef) {
        this.id = id;
        this.diagnosisName = diagnosisName;
        this.treatmentRef = treatmentRef;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getDiagnosisName() {
        return this.diagnosisName;
    }

    public final long getTreatmentRef() {
        return this.treatmentRef;
    }
}
