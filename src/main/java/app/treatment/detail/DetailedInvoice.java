/*
 * Groups an invoice key with its item entities as a value object. equals, hashCode and toString
 * cover both fields, and the constructor rejects null for either.
 */
package app.treatment.detail;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.entities.EntityKey;
import app.entities.InvoiceItemEntity;

public final class DetailedInvoice {
    private EntityKey invoice;
    private List<InvoiceItemEntity> items;

    public DetailedInvoice(EntityKey invoice, List<InvoiceItemEntity> items) {
        Intrinsics.checkNotNullParameter(invoice, "invoice");
        Intrinsics.checkNotNullParameter(items, "items");
        this.invoice = invoice;
        this.items = items;
    }

    public final boolean equals( Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DetailedInvoice)) {
            return false;
        } else {
            DetailedInvoice other = (DetailedInvoice)o;
            if (!Intrinsics.areEqual(this.invoice, other.invoice)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.items, other.items);
            }
        }
    }

    public int hashCode() {
        // Combines the two hashes as invoice*31 + items, in the same order that equals compares
        // them. Lists hash by content, so equal items in the same order give equal hashes.
        return this.invoice.hashCode() * 31 + this.items.hashCode();
    }

    public String toString() {
        return "DetailedInvoice(invoice=" + this.invoice + ", items=" + this.items + ")";
    }

    public final List<InvoiceItemEntity> getItems() {
        return this.items;
    }

    public final EntityKey getInvoice() {
        return this.invoice;
    }
}
