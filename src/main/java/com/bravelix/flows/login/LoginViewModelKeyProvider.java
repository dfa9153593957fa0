package com.bravelix.flows.login;

import dagger.internal.Preconditions;

/**
 * Provides the LoginViewModel class name as a key after the Preconditions.checkNotNullFromProvides check.
 */
public final class LoginViewModelKeyProvider {
  public static String getKey() {

    return Preconditions.checkNotNullFromProvides(LoginViewModelName.getClassName());
  }
}
