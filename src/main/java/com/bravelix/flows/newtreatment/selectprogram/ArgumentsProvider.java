/*
 * Wraps a fragment so its argument bundle is fetched on demand through a no-argument Function0,
 * reading getArguments again each time invoke runs.
 */
package com.bravelix.flows.newtreatment.selectprogram;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the fragment's arguments to the navigation args lazy.
public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment fragment;

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        // With no arguments set, invoke throws IllegalStateException naming the fragment instead
        // of returning null.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
