/*
 * Entity that links an accountRef and a beneficiaryRef to a list of Cover objects, plus a
 * showBalance flag. BeneficiaryBalanceCursor stores the covers list through CoverConverter.
 */
package com.bravelix.common.models;

import io.objectbox.annotation.Entity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class BeneficiaryBalance {

    private Long accountRef;
    /**
     * Starts empty, and setCovers rejects null, so the list set through this class is never null.
     */
    private ArrayList<Cover> covers = new ArrayList<>();
    private Long beneficiaryRef;
    private Long id;
    /**
     * Boxed and defaults to true; setShowBalance can still set null, and the cursor then leaves
     * that column unwritten.
     */
    private Boolean showBalance = true;

    public final Long getAccountRef() {
        return this.accountRef;
    }

    public final Long getBeneficiaryRef() {
        return this.beneficiaryRef;
    }

    public final ArrayList<Cover> getCovers() {
        return this.covers;
    }

    public final Long getId() {
        return this.id;
    }

    public final Boolean getShowBalance() {
        return this.showBalance;
    }

    public final void setAccountRef(Long l) {
        this.accountRef = l;
    }

    public final void setBeneficiaryRef(Long l) {
        this.beneficiaryRef = l;
    }

    public final void setCovers(ArrayList<Cover> arrayList) {
        // Throws for a null list before the field changes.
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.covers = arrayList;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    public final void setShowBalance(Boolean bool) {
        this.showBalance = bool;
    }
}
