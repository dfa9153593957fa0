/*
 * Zero-argument Kotlin function that always returns the fragment it was built with;
 * ChangePinFragment passes it as the owner producer.
 */
package com.bravelix.flows.changepin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
