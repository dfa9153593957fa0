package com.bravelix.flows.login;

import app.data.Preferences;
import repository.AppRepository;

/**
 * Assigns injected dependencies straight to LoginActivity fields, which therefore cannot be
 * private.
 */
public final class LoginActivityFieldInjector {
  public static void injectSettingRepository(LoginActivity activity, Preferences settingRepository) {
    activity.settingRepository = settingRepository;
  }

  public static void injectAppRepository(LoginActivity activity, AppRepository appRepository) {
    activity.appRepository = appRepository;
  }
}
