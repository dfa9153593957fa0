/*
 * One shared ItemCallback tells the paging diff whether two DomainTreatment items are the same and
 * whether their contents match. Both checks compare only the id and the treatment code, using
 * null-safe equality.
 */
package com.bravelix.flows.treatment;

import androidx.recyclerview.widget.DiffUtil;

import app.billing.DomainTreatment;

import kotlin.jvm.internal.Intrinsics;

public final class TreatmentHistoryDiffCallback {
    private static final DiffUtil.ItemCallback<DomainTreatment> ITEM_CALLBACK
            = new DiffUtil.ItemCallback<DomainTreatment>() {
        @Override
        public boolean areContentsTheSame(DomainTreatment oldItem, DomainTreatment newItem) {
            // Since this matches the identity check, an item with the same id and code but other
            // changed fields is not rebound.
            return Intrinsics.areEqual(
                    oldItem.getId(), newItem.getId())
                    && Intrinsics.areEqual(
                    oldItem.getTreatmentCode(),
                    newItem.getTreatmentCode());
        }

        @Override
        public boolean areItemsTheSame(DomainTreatment oldItem, DomainTreatment newItem) {
            // Intrinsics.areEqual treats two null ids or two null codes as equal.
            return Intrinsics.areEqual(
                    oldItem.getId(),
                    newItem.getId())
                    && Intrinsics.areEqual(
                    oldItem.getTreatmentCode(),
                    newItem.getTreatmentCode());
        }
    };

    /**
     * Returns the same instance on every call.
     */
    public static DiffUtil.ItemCallback<DomainTreatment> getItemCallback() {
        return ITEM_CALLBACK;
    }
}
