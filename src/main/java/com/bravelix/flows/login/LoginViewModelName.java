/*
 * Returns LoginViewModel's fully qualified class name, which LoginViewModelKeyProvider uses.
 */
package com.bravelix.flows.login;

public final class LoginViewModelName {
  public static String getClassName() {

    return "com.bravelix.flows.login.LoginViewModel";
  }
}
