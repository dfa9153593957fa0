package com.bravelix.flows.treatment;

/**
 * Callback for selection of an account treatments page.
 */
public interface TreatmentItemListener {
    void onItemSelected(AccountTreatmentsFragment item);
}
