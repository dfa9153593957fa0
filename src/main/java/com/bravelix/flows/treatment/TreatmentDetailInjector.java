/*
 * HiltInjectedActivity casts its generated component to this interface to inject
 * TreatmentDetailActivity.
 */
package com.bravelix.flows.treatment;

public interface TreatmentDetailInjector {
    void inject(TreatmentDetailActivity detailActivity);
}
