/*
 * Keeps a fragment and returns it unchanged from a no-argument invoke, so it can serve as the
 * owner producer in the view model store lookup.
 */
package com.bravelix.flows.newtreatment.selectprogram;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment itself as the view model store owner.
public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
