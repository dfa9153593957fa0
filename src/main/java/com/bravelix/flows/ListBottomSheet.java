/*
 * Bottom sheet that shows a list of items by their toString text and reports the tapped item to a
 * callback. Its RecyclerView gets an inner adapter that reads the sheet's items list directly.
 * Each view holder binds one item and, on a tap, looks the item up again by its current adapter
 * position.
 */
package com.bravelix.flows;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ListItemBottomSheetBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ke.co.mtiba.member.R;

public final class ListBottomSheet extends BottomSheetDialogFragment {
    private final OnItemClickListener callback;
    /**
     * Read live by the adapter and every view holder, by index, at bind and tap time.
     */
    private final List<Object> items;

    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }

    public final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The position indexes items directly. A null item skips setText, so a recycled row
            // keeps the text it showed before.
            holder.bind(ListBottomSheet.this.items.get(position));
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
            ListItemBottomSheetBinding binding = ListItemBottomSheetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
            return new ItemViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            return ListBottomSheet.this.items.size();
        }

        public final class ItemViewHolder extends RecyclerView.ViewHolder {
            private ListItemBottomSheetBinding binding;

            private final void onItemClicked(ListBottomSheet sheet, ItemViewHolder holder, View view) {
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The position is read at click time, so after items move it can be NO_POSITION;
                // such a tap is dropped.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) sheet.callback.onItemClick(sheet.items.get(holder.getAdapterPosition()));
            }

            public ItemViewHolder(ListItemBottomSheetBinding listItem) {
                super(listItem.getRoot());
                Intrinsics.checkNotNullParameter(listItem, "listItem");
                this.binding = listItem;
                // The listener is set once per holder and resolves the item at tap time, so
                // rebinding a recycled holder needs no new listener.
                this.itemView.setOnClickListener(view -> onItemClicked(ListBottomSheet.this, this, view));
            }

            public final void bind(Object item) {
                if (item != null) {
                    this.binding.name.setText(item.toString());
                }
            }
        }
    }

    /**
     * The framework recreates a shown sheet after rotation or process death with this
     * constructor; the sheet then comes back empty.
     */
    public ListBottomSheet() {
        this(new ArrayList<>(), item -> { });
    }

    /**
     * The list is kept as given, not copied.
     */
    public ListBottomSheet(List<? extends Object> items, OnItemClickListener callback) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        // Unchecked cast from a wildcard list; items are only ever read as Object.
        this.items = (List<Object>) items;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.list_bottomsheet, container, false);
        ((RecyclerView) view.findViewById(R.id.recycler)).setAdapter(new ItemAdapter());
        return view;
    }
}
