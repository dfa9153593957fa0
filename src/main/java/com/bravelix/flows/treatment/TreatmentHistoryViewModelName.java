package com.bravelix.flows.treatment;

/**
 * A class that defines a binding key for a ViewModel.
 */
public final class TreatmentHistoryViewModelName {
    public static String getClassName() {
        // Must match the fully qualified ViewModel class name exactly, because it is used as a
        // lookup key.
        return "com.bravelix.flows.treatment.TreatmentHistoryViewModel";
    }
}
