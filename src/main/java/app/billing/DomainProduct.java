/*
 * A named product with an optional price: the name is required and the price may be null. Equality
 * and hashing combine both fields.
 */
package app.billing;

import finance.BalanceInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DomainProduct {
    private final BalanceInfo price;
    private final String productName;

    public DomainProduct(String productName, BalanceInfo price) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.productName = productName;
        this.price = price;
    }

    // Leaves price null when bit 2 of mask is set.
    public DomainProduct(String productName, BalanceInfo price, int mask, DefaultConstructorMarker marker) {
        // Only the price slot is defaulted. productName passes through unchanged whatever the
        // mask's other bits are, so it must still be non-null, and marker is never read.
        this(productName, (mask & 2) != 0 ? null : price);
    }

    public final BalanceInfo getPrice() {
        return this.price;
    }

    public final String getProductName() {
        return this.productName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DomainProduct)) {
            return false;
        }
        DomainProduct other = (DomainProduct) o;
        if (!Intrinsics.areEqual(this.productName, other.productName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.price, other.price)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.productName.hashCode() * 31;
        // A null price contributes 0, so a product without a price hashes to
        // productName.hashCode() * 31.
        return result + (this.price == null ? 0 : this.price.hashCode());
    }

    @Override
    public String toString() {
        return "DomainProduct(productName=" + this.productName + ", price=" + this.price + ")";
    }
}
