package app.billing;

/**
 * Every setter here has an empty body, so calling one changes no state and the argument is not
 * read.
 */
public final class TreatmentFieldSetters {
    public final void setAccountId(Long value) {
    }

    public final void setBeneficiaryId(Long value) {
    }

    public final void setCoverId(Long value) {
    }

    public final void setCoverName(Long value) {
    }

    public final void setInvoiceId(String value) {
    }

    public final void setPatientName(String value) {
    }

    public final void setPaymentId(Long value) {
    }

    public final void setProgramId(String value) {
    }

    public final void setProviderName(String value) {
    }

    public final void setStatus(Long value) {
    }
}
