/*
 * Shows a fixed list of invoice items in a RecyclerView, one data-bound row per item. Each row is
 * inflated from ProductItemBaseBinding, and the item is set on that binding when the row is bound.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.DomainInvoiceItem;
import app.databinding.ProductItemBaseBinding;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.ItemViewHolder> {

    /**
     * Holds the list passed in, not a copy, and nothing here calls notify, so later edits to it
     * are not announced to the RecyclerView.
     */
    private final List<DomainInvoiceItem> items;

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the row itself; every row uses
        // this same layout.
        ProductItemBaseBinding binding = ProductItemBaseBinding.inflate(layoutInflater, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ItemListAdapter(List<DomainInvoiceItem> items) {
        super();
        this.items = items;
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ProductItemBaseBinding binding;

        public final void bind(DomainInvoiceItem item) {
            this.binding.setProduct(item);
            // Runs the binding now so that a recycled row shows the new item before it is drawn.
            this.binding.executePendingBindings();
        }

        public ItemViewHolder(ProductItemBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
