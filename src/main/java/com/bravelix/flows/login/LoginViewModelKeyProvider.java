package com.bravelix.flows.login;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the LoginViewModel class name as a key after the Preconditions.d check.
 */
public final class LoginViewModelKeyProvider {
  public static String getKey() {

    return Preconditions.checkNotNullFromProvides(LoginViewModelName.getClassName());
  }
}
