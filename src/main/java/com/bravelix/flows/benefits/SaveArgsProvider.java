/*
 * Called by the nav args lazy with no arguments, it returns the fragment's arguments bundle
 * unchanged, or throws IllegalStateException naming the fragment when that bundle is null, so the
 * failure appears on the first argument read.
 */
package com.bravelix.flows.benefits;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments bundle to the nav args lazy.
public final class SaveArgsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    public SaveArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
