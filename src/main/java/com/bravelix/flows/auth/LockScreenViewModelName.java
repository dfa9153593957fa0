/*
 * Fixed fully qualified name of LockScreenViewModel; must follow any rename or move.
 */
package com.bravelix.flows.auth;

public final class LockScreenViewModelName
{

    public static String getClassName()
    {
        return "com.bravelix.flows.auth.LockScreenViewModel";
    }

}
