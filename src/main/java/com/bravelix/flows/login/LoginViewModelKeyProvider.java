package com.bravelix.flows.login;

import dagger.internal.Preconditions;
import xa.a_2;

/**
 * Provides the LoginViewModel class name as a key after the Preconditions.d check.
 */
public final class LoginViewModelKeyProvider implements a_2 {
  public static String getKey() {

    return Preconditions.d(LoginViewModelName.getClassName());
  }
}
