/*
 * Returns LockScreenViewModel's class name as a key, throwing if it is null.
 */
package com.bravelix.flows.auth;


public final class LockScreenViewModelKeyProvider
{

    public static String getViewModelKey()
    {
        return dagger.internal.Preconditions.checkNotNullFromProvides(LockScreenViewModelName.getClassName());
    }
}
