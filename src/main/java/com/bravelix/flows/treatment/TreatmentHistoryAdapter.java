/*
 * A paging adapter shows DomainTreatment items as ItemTreatmentBinding rows. It uses the shared
 * diff callback to decide what changed, and it passes a tapped row's item to the caller's
 * listener.
 */
package com.bravelix.flows.treatment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;

import app.billing.DomainTreatment;

import app.databinding.ItemTreatmentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TreatmentHistoryAdapter
        extends PagingDataAdapter<DomainTreatment, TreatmentHistoryViewHolder> {
    @SuppressWarnings("unchecked")
    public TreatmentHistoryAdapter(Function1<? super DomainTreatment, Unit> listener) {
        super(TreatmentHistoryDiffCallback.getItemCallback());

        // The unchecked cast is sound here because the listener only ever receives DomainTreatment
        // values.
        this.listener = (Function1<DomainTreatment, Unit>) listener;
    }

    private final Function1<DomainTreatment, Unit> listener;

    @Override
    public void onBindViewHolder(final TreatmentHistoryViewHolder holder, int position) {
        // For a placeholder position, getItem returns null, and that null reaches both the click
        // listener and bind.
        final DomainTreatment item = getItem(position);

        // The click handler is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(this, item, view);
        });

        holder.bind(item);
    }

    @Override
    public TreatmentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTreatmentBinding binding = ItemTreatmentBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new TreatmentHistoryViewHolder(binding);
    }

    private static void onItemClick(final TreatmentHistoryAdapter adapter, final DomainTreatment item, View view) {
        adapter.listener.invoke(item);
    }
}
