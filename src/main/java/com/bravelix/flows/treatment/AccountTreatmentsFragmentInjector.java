package com.bravelix.flows.treatment;

/**
 * Injects an account treatments page; the fragment component implements it (app.di.FragmentEntryPoints) and
 * HiltInjectedFragment calls it on first attach.
 */
public interface AccountTreatmentsFragmentInjector {
    /**
     * Takes the fragment whose members are to be filled; the fragment component supplies the
     * implementation.
     */
    void injectAccountTreatmentsFragment(AccountTreatmentsFragment accountTreatmentsFragment);
}
