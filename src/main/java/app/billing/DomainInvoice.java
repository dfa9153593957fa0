/*
 * Holds an optional id and a required list of invoice items, with value equality over both.
 * DomainTreatment flattens the item lists of its invoices into one list.
 */
package app.billing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DomainInvoice {
    private Long id;
    private List<DomainInvoiceItem> items;

    public DomainInvoice(Long id, List<DomainInvoiceItem> items) {
        // A null list is rejected here, which lets hashCode call items.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(items, "items");
        this.id = id;
        this.items = items;
    }

    public final Long getId() {
        return this.id;
    }

    public final List<DomainInvoiceItem> getItems() {
        return this.items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DomainInvoice)) {
            return false;
        }
        DomainInvoice other = (DomainInvoice) o;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        // List equality is element by element and depends on order, so the same items in another
        // order make two invoices unequal.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.id == null ? 0 : this.id.hashCode()) * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "DomainInvoice(id=" + this.id + ", items=" + this.items + ")";
    }
}
