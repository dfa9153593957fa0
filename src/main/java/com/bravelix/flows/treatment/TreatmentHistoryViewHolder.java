/*
 * Holds one treatment row's data binding and fills it with a DomainTreatment.
 */
package com.bravelix.flows.treatment;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemTreatmentBinding;

import app.billing.DomainTreatment;

public final class TreatmentHistoryViewHolder extends RecyclerView.ViewHolder {
    private final ItemTreatmentBinding binding;

    public TreatmentHistoryViewHolder(ItemTreatmentBinding listItem) {
        super(listItem.getRoot());

        this.binding = listItem;
    }

    public final void bind(DomainTreatment item) {
        binding.setTreatment(item);
        // Applies the new item at once, instead of on the next frame, so the recycled row never
        // draws stale data.
        binding.executePendingBindings();
    }
}
