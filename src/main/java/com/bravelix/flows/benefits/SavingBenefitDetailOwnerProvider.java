/*
 * Returns the fragment it was built with on every call, so the store lookup resolves to this
 * fragment's own ViewModelStore instead of a parent's.
 */
package com.bravelix.flows.benefits;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model store owner.
public final class SavingBenefitDetailOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public SavingBenefitDetailOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
