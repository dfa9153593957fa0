/*
 * Mutable holder of ten nullable values, each written by its own setter and stored as given.
 * Nothing here reads the fields back, and the setters may be called in any order or repeatedly,
 * with the last call winning.
 */
package app.billing;

/**
 * The create-treatment request body that the claims API receives. Its field names are the JSON
 * keys, the names of the TreatmentRequest values that TreatmentRequestMapper passes in.
 */
public final class TreatmentFieldSetters {
    /**
     * Each field starts null and stays null until its setter runs. The setters do no checks, so
     * passing null clears a value that was set before.
     */
    private String providerName;
    private Long accountHolderRef;
    private Long beneficiaryRef;
    private String patientName;
    private String phoneNumber;
    private String providerCode;
    private Long providerRef;
    private Long insuranceCoverRef;
    private Long accountRef;
    private Long programRef;

    public final void setAccountHolderRef(Long value) {
        this.accountHolderRef = value;
    }

    public final void setAccountRef(Long value) {
        this.accountRef = value;
    }

    public final void setProviderRef(Long value) {
        this.providerRef = value;
    }

    public final void setProviderCode(String value) {
        this.providerCode = value;
    }

    public final void setBeneficiaryRef(Long value) {
        this.beneficiaryRef = value;
    }

    public final void setPatientName(String value) {
        this.patientName = value;
    }

    public final void setInsuranceCoverRef(Long value) {
        this.insuranceCoverRef = value;
    }

    public final void setProgramRef(Long value) {
        this.programRef = value;
    }

    public final void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

    public final void setProviderName(String value) {
        this.providerName = value;
    }
}
