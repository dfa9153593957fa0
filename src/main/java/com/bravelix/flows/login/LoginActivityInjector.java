/*
 * Contract the activity component implements so inject() can fill a LoginActivity.
 */
package com.bravelix.flows.login;

public interface LoginActivityInjector {
  void injectActivity(LoginActivity loginActivity);
}
