/*
 * Stored record of one amount on an account, linked by the Long accountRef. localId is the store
 * id, but Gson maps it to and from the JSON name id.
 */
package com.bravelix.common.models;

import io.objectbox.annotation.Entity;

import com.google.gson.annotations.SerializedName;

@Entity
public final class Transaction {
    @SerializedName("id")
    private Long localId = 0L;
    private String dateCreated;
    /**
     * Stored as a String through MonetaryValueConverter, not as an entity of its own.
     */
    private MonetaryValue amount;
    private Long accountRef = 0L;

    public final Long getAccountRef() {
        return this.accountRef;
    }

    public final MonetaryValue getAmount() {
        return this.amount;
    }

    public final String getDateCreated() {
        return this.dateCreated;
    }

    public final Long getLocalId() {
        return this.localId;
    }

    public final void setAccountRef(Long accountRef) {
        this.accountRef = accountRef;
    }

    public final void setAmount(MonetaryValue amount) {
        this.amount = amount;
    }

    public final void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public final void setLocalId(Long localId) {
        this.localId = localId;
    }
}
