/*
 * Kotlin zero-argument function whose shared INSTANCE always returns false; BaseBraveLixFragment
 * uses it as the fallback navigate-up answer.
 */
package com.bravelix.flows;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NavigateUpFalseSupplier extends Lambda implements Function0 {
    public static final NavigateUpFalseSupplier INSTANCE = new NavigateUpFalseSupplier();

    public NavigateUpFalseSupplier() {
        super(0);
    }

    public final boolean isEnabled() {
        return false;
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
