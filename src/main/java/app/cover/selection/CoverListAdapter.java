/*
 * Shows covers as rows in a selectable list, each row built from a data-binding layout and filled
 * from one Cover. The row holder is an inner class, so it reads the adapter's showBalance flag at
 * the moment it binds, and the flag decides whether the amount and currency views appear. Clicking
 * a row passes that row's current position to the base adapter's selection and redraws the list.
 */
package app.cover.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravelix.common.models.Cover;

import app.ui.adapter.BindableViewHolder;
import app.ui.adapter.SelectableListAdapter;
import app.databinding.CoverListItemBinding;

import utils.ViewExtensions;

public final class CoverListAdapter extends SelectableListAdapter<Cover, CoverListAdapter.CoverViewHolder> {

    /**
     * Changing it only assigns the field, so rows already on screen keep their old visibility
     * until they are bound again.
     */
    private boolean showBalance = true;

    @NonNull
    @Override
    public CoverViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        CoverListItemBinding listItem = CoverListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CoverViewHolder(listItem);
    }

    public boolean getShowBalance() {
        return showBalance;
    }

    public void setShowBalance(final boolean showBalance) {
        this.showBalance = showBalance;
    }

    public final class CoverViewHolder extends BindableViewHolder<Cover> {

        private final CoverListItemBinding binding;

        public CoverViewHolder(final CoverListItemBinding listItem) {
            super(listItem.getRoot());
            this.binding = listItem;
        }

        @Override
        public void bind(final Cover item) {

            binding.setCover(item);

            binding.amount.setVisibility(showBalance ? View.VISIBLE : View.GONE);

            binding.currency.setVisibility(showBalance ? View.VISIBLE : View.GONE);

            // The shared marker is hidden again for an unshared cover, as rows are recycled.
            if (item.getShared()) {
                ViewExtensions.show(binding.shared);
            } else {
                ViewExtensions.hide(binding.shared);
            }

            // Applies the new cover to the views at once instead of on the next frame, so a
            // recycled row does not briefly show the previous cover.
            binding.executePendingBindings();

            binding.getRoot().setOnClickListener(v -> onItemClick(CoverListAdapter.this, CoverViewHolder.this, v));
        }

        // Marks the clicked cover as selected and redraws the list.
        private static void onItemClick(final CoverListAdapter adapter, final CoverViewHolder holder, final View view) {

            // getAdapterPosition is read at click time, not at bind time, so the selection stays
            // right after rows move.
            adapter.setSelectedPosition(holder.getAdapterPosition());
            adapter.notifyDataSetChanged();
        }
    }}
