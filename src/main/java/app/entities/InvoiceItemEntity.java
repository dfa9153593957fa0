/*
 * Holds an immutable record of six values: a nullable id, product name, quantity, amount and
 * currency, plus a primitive long reference that can never be null. The constructor sets every
 * field once and there are no setters. equals, hashCode and toString each read all six fields in
 * the same order, so their results stay fixed for the object's whole life, and two instances with
 * equal fields can stand in for each other as map keys or set members.
 */
package app.entities;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceItemEntity {
    private Long id;
    private String productName;
    private Integer quantity;
    private Float amount;
    private String currency;
    /**
     * A primitive long, so it can't be null and is compared with != rather than with the null-safe
     * check used for the boxed fields.
     */
    private long invoiceRef;

    public InvoiceItemEntity(Long id, String productName, Integer quantity, Float amount, String currency, long invoiceRef) {
        this.id = id;
        this.productName = productName;
        this.quantity = quantity;
        this.amount = amount;
        this.currency = currency;
        this.invoiceRef = invoiceRef;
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

    public final long getInvoiceRef() {
        return this.invoiceRef;
    }

    public final String getProductName() {
        return this.productName;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise Intrinsics.areEqual treats two nulls
        // as equal and a null against a value as unequal, and the first field that differs returns
        // false. Float amounts compare by their bits, so NaN equals NaN while 0.0F and -0.0F
        // differ.
        if (this != obj) {
            if (!(obj instanceof InvoiceItemEntity)) {
                return false;
            }
            InvoiceItemEntity invoiceItemEntity = (InvoiceItemEntity) obj;
            if (!Intrinsics.areEqual(this.id, invoiceItemEntity.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.productName, invoiceItemEntity.productName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.quantity, invoiceItemEntity.quantity)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.amount, invoiceItemEntity.amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, invoiceItemEntity.currency)) {
                return false;
            }
            if (this.invoiceRef != invoiceItemEntity.invoiceRef) {
                return false;
            }
            return true;
        }
        return true;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    @Override
    public int hashCode() {
        Long id = this.id;
        int currencyHash = 0;
        // Each field adds its hash, or 0 when null, and the running total is multiplied by 31
        // before the next field is added; with every nullable field null and invoiceRef 5 the
        // result is (0 + 0) * 31 + 5 = 5.
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String productName = this.productName;
        int productNameHash = (idHash + (productName == null ? 0 : productName.hashCode())) * 31;
        Integer quantity = this.quantity;
        int quantityHash = (productNameHash + (quantity == null ? 0 : quantity.hashCode())) * 31;
        Float amount = this.amount;
        int amountHash = (quantityHash + (amount == null ? 0 : amount.hashCode())) * 31;
        String currency = this.currency;
        if (currency != null) {
            currencyHash = currency.hashCode();
        }
        return ((amountHash + currencyHash) * 31) + Long.hashCode(this.invoiceRef);
    }

    @Override
    public String toString() {
        Long id = this.id;
        String productName = this.productName;
        Integer quantity = this.quantity;
        Float amount = this.amount;
        String currency = this.currency;
        long invoiceRef = this.invoiceRef;
        return "InvoiceItemEntity(id=" + id + ", productName=" + productName + ", quantity=" + quantity + ", amount=" + amount + ", currency=" + currency + ", invoiceRef=" + invoiceRef + ")";
    }
}
