/*
 * Holds a mutable payment record: a nullable id, type, amount, currency and status, two nullable
 * Long references, and a primitive long treatmentRef that every constructor requires. Objects are
 * built either directly or through the mask constructor that nulls chosen arguments, and are then
 * changed field by field through setters. equals and hashCode read every field, so two records are
 * equal only when all eight match, and both results change whenever a setter runs.
 */
package app.entities;

import com.bravelix.domain.models.PaymentStatus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentEntity {
    private Long id;
    private String type;
    private Float amount;
    private String currency;
    /**
     * equals compares this field by reference with != instead of through areEqual, while hashCode
     * calls its own hashCode.
     */
    private PaymentStatus status;
    private Long accountRef;
    private Long programRef;
    private long treatmentRef;

    public PaymentEntity(Long id, String type, Float amount, String currency, PaymentStatus status, Long accountRef, Long programRef, long treatmentRef) {
        this.id = id;
        this.type = type;
        this.amount = amount;
        this.currency = currency;
        this.status = status;
        this.accountRef = accountRef;
        this.programRef = programRef;
        this.treatmentRef = treatmentRef;
    }

    // Each bit set in mask replaces the matching argument with its default (null).
    public PaymentEntity(Long id, String type, Float amount, String currency, PaymentStatus status, Long accountRef, Long programRef, long treatmentRef, int mask, DefaultConstructorMarker marker) {
        // Example: mask 96 (32 + 64) passes null for accountRef and programRef and keeps the other
        // arguments. treatmentRef has no bit because a primitive long has no null default, so it
        // is always passed through as given.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : type, (mask & 4) != 0 ? null : amount, (mask & 8) != 0 ? null : currency, (mask & 16) != 0 ? null : status, (mask & 32) != 0 ? null : accountRef, (mask & 64) != 0 ? null : programRef, treatmentRef);
    }

    public final Long getAccountRef() {
        return this.accountRef;
    }

    public final Float getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public final Long getId() {
        return this.id;
    }

    public final Long getProgramRef() {
        return this.programRef;
    }

    public final PaymentStatus getStatus() {
        return this.status;
    }

    public final long getTreatmentRef() {
        return this.treatmentRef;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        // Fields are checked in declaration order and the first mismatch returns false. Boxed
        // fields use areEqual, where two nulls match; status is compared by identity and
        // treatmentRef by value.
        if (this != obj) {
            if (!(obj instanceof PaymentEntity)) {
                return false;
            }
            PaymentEntity paymentEntity = (PaymentEntity) obj;
            if (!Intrinsics.areEqual(this.id, paymentEntity.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, paymentEntity.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amount, paymentEntity.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, paymentEntity.currency)) {
                return false;
            }
            if (this.status != paymentEntity.status) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accountRef, paymentEntity.accountRef)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.programRef, paymentEntity.programRef)) {
                return false;
            }
            if (this.treatmentRef != paymentEntity.treatmentRef) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Every setter changes a field that equals and hashCode read, so an instance must not be
     * changed while it sits in a hash-based set or serves as a map key, or lookups will miss it.
     */
    public final void setAccountRef(Long accountRef) {
        this.accountRef = accountRef;
    }

    public final void setAmount(Float amount) {
        this.amount = amount;
    }

    public final void setCurrency(String currency) {
        this.currency = currency;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setProgramRef(Long programRef) {
        this.programRef = programRef;
    }

    public final void setStatus(PaymentStatus status) {
        this.status = status;
    }

    public final void setTreatmentRef(long treatmentRef) {
        this.treatmentRef = treatmentRef;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public int hashCode() {
        Long id = this.id;
        int programRefHash = 0;
        // Uses the same 31-multiplier chain as the other entities, with 0 for each null field. For
        // example, all seven nullable fields null and treatmentRef 3 gives (0 + 0) * 31 + 3 = 3.
        // Long.hashCode folds the upper 32 bits of larger refs into the result.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String type = this.type;
        int typeHash = (idHash + (type == null ? 0 : type.hashCode())) * 31;
        Float amount = this.amount;
        int amountHash = (typeHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String currency = this.currency;
        int currencyHash = (amountHash + (currency == null ? 0 : currency.hashCode())) * 31;
        PaymentStatus status = this.status;
        int statusHash = (currencyHash + (status == null ? 0 : status.hashCode())) * 31;
        Long accountRef = this.accountRef;
        int accountRefHash = (statusHash + (accountRef == null ? 0 : accountRef.hashCode())) * 31;
        Long programRef = this.programRef;
        if (programRef != null) {
            programRefHash = programRef.hashCode();
        }
        return ((accountRefHash + programRefHash) * 31) + Long.hashCode(this.treatmentRef);
    }

    @Override
    public String toString() {
        Long id = this.id;
        String type = this.type;
        Float amount = this.amount;
        String currency = this.currency;
        PaymentStatus status = this.status;
        Long accountRef = this.accountRef;
        Long programRef = this.programRef;
        long treatmentRef = this.treatmentRef;
        return "PaymentEntity(id=" + id + ", type=" + type + ", amount=" + amount + ", currency=" + currency + ", status=" + status + ", accountRef=" + accountRef + ", programRef=" + programRef + ", treatmentRef=" + treatmentRef + ")";
    }
}
