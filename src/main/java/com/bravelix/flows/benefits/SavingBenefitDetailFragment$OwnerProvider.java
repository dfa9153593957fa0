package com.bravelix.flows.benefits;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model store owner.
public final class SavingBenefitDetailFragment$OwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment this_viewModels;

    public SavingBenefitDetailFragment$OwnerProvider(Fragment $receiver) {
        super(0);
        this.this_viewModels = $receiver;
    }

    /**
     * Returns the fragment itself, so the view model is scoped to this fragment.
     */
    @Override
    public final Fragment invoke() {
        return this.this_viewModels;
    }
}
