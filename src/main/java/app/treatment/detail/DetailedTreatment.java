/*
 * Bundles a treatment entity with its diagnoses, DetailedInvoice entries and payments as one value
 * object. Equality, hashing and the string form walk the four fields in declaration order. Two
 * instances are equal only when each list holds equal elements in the same order, and nested
 * invoices compare through DetailedInvoice.equals.
 */
package app.treatment.detail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.entities.Diagnosis;
import app.entities.PaymentEntity;
import app.entities.TreatmentEntity;

public final class DetailedTreatment {
    private TreatmentEntity treatmentEntity;
    private List<Diagnosis> diagnoses;
    private List<DetailedInvoice> invoices;
    private List<PaymentEntity> payments;

    /**
     * Each argument is checked for null up front, so hashCode can call each field's hashCode
     * without guards; an empty list is accepted.
     */
    public DetailedTreatment(TreatmentEntity treatmentEntity, List<Diagnosis> diagnoses, List<DetailedInvoice> invoices, List<PaymentEntity> payments) {
        Intrinsics.checkNotNullParameter(treatmentEntity, "treatmentEntity");
        Intrinsics.checkNotNullParameter(diagnoses, "diagnoses");
        Intrinsics.checkNotNullParameter(invoices, "invoices");
        Intrinsics.checkNotNullParameter(payments, "payments");
        this.treatmentEntity = treatmentEntity;
        this.diagnoses = diagnoses;
        this.invoices = invoices;
        this.payments = payments;
    }

    public final boolean equals( Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DetailedTreatment)) {
            return false;
        } else {
            DetailedTreatment other = (DetailedTreatment)o;
            // The checks return false at the first field that differs, so later lists are not
            // compared.
            if (!Intrinsics.areEqual(this.treatmentEntity, other.treatmentEntity)) {
                return false;
            } else if (!Intrinsics.areEqual(this.diagnoses, other.diagnoses)) {
                return false;
            } else if (!Intrinsics.areEqual(this.invoices, other.invoices)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.payments, other.payments);
            }
        }
    }

    public int hashCode() {
        // Folds the four hashes left to right with multiplier 31: for hashes a, b, c and d the
        // result is ((a*31+b)*31+c)*31+d, wrapping on int overflow.
        return ((this.treatmentEntity.hashCode() * 31 + this.diagnoses.hashCode()) * 31 + this.invoices.hashCode()) * 31 + this.payments.hashCode();
    }

    public String toString() {
        return "DetailedTreatment(treatmentEntity=" + this.treatmentEntity + ", diagnoses=" + this.diagnoses + ", invoices=" + this.invoices + ", payments=" + this.payments + ")";
    }

    public final TreatmentEntity getTreatmentEntity() {
        return this.treatmentEntity;
    }

    public final List<Diagnosis> getDiagnoses() {
        return this.diagnoses;
    }

    public final List<DetailedInvoice> getInvoices() {
        return this.invoices;
    }

    public final List<PaymentEntity> getPayments() {
        return this.payments;
    }
}
