/*
 * Adapts a no-argument Kotlin function to AppBarConfiguration's navigate-up listener. The function
 * must return a Boolean, which is unboxed as the result.
 */
package com.bravelix.flows;

import kotlin.jvm.functions.Function0;

import androidx.navigation.ui.AppBarConfiguration;

public final class NavigateUpCallbackWrapper implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 callback;

    public NavigateUpCallbackWrapper(Function0 callback) {
        this.callback = callback;
    }

    public boolean onNavigateUp() {
        return ((Boolean) this.callback.invoke()).booleanValue();
    }
}
