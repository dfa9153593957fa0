package com.bravelix.flows.auth;

import xa.a_2;

/**
 * The view model key is built from LockScreenViewModel's class-name string.
 */
public final class LockScreenViewModelKeyProvider
    implements a_2
{

    public static String getViewModelKey()
    {
        return dagger.internal.d_2.d(LockScreenViewModelName.getClassName());
    }
}
