package com.bravelix.flows.treatment;

import dagger.internal.Preconditions;

import app.inject.ComponentProvider;

/**
 * A class that defines a binding key for a ViewModel.
 */
public final class TreatmentHistoryViewModelKey
        implements ComponentProvider {
    public static String getViewModelKey() {
        // Fails with an exception if the provided name is null, rather than returning null.
        return Preconditions.checkNotNullFromProvides(TreatmentHistoryViewModelName.getClassName());
    }
}
