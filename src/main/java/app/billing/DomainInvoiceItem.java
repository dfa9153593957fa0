/*
 * One invoice line: a quantity of a product at a unit price, with an optional id. getSubtotal
 * works out the line total from the quantity and the unit price amount on each call and stores
 * nothing. Value equality covers the four stored fields but not the subtotal.
 */
package app.billing;

import finance.BalanceInfo;
import kotlin.jvm.internal.Intrinsics;
import app.util.NumberExtensions;

public final class DomainInvoiceItem {
    private Long id;
    private DomainProduct product;
    private int quantity;
    private BalanceInfo unitPrice;

    public DomainInvoiceItem(Long id, int quantity, DomainProduct product, BalanceInfo unitPrice) {
        // product and unitPrice must be non-null, which hashCode relies on; quantity is taken as
        // given, with no range check.
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(unitPrice, "unitPrice");
        this.id = id;
        this.quantity = quantity;
        this.product = product;
        this.unitPrice = unitPrice;
    }

    public final Long getId() {
        return this.id;
    }

    public final DomainProduct getProduct() {
        return this.product;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final float getSubtotal() {
        // The int quantity is widened to float before the multiply; for example, quantity 3 with
        // an amount of 2.5 from orZero yields 7.5f.
        return this.quantity * NumberExtensions.orZero(unitPrice.getAmount());
    }

    public final BalanceInfo getUnitPrice() {
        return this.unitPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DomainInvoiceItem)) {
            return false;
        }
        DomainInvoiceItem other = (DomainInvoiceItem) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (this.quantity != other.quantity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, other.product)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unitPrice, other.unitPrice)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds id (0 when null), quantity, product and unitPrice in that order, multiplying the
        // running value by 31 before adding each next field.
        return (((this.id == null ? 0 : this.id.hashCode()) * 31 + this.quantity) * 31 + this.product.hashCode()) * 31
                + this.unitPrice.hashCode();
    }

    @Override
    public String toString() {
        return "DomainInvoiceItem(id=" + this.id + ", quantity=" + this.quantity + ", product=" + this.product
                + ", unitPrice=" + this.unitPrice + ")";
    }
}
