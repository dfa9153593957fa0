package com.bravelix.flows.login;

import app.data.Preferences;
import com.snowplowanalytics.snowplow.controller.TrackerController;

/**
 * Assigns injected dependencies straight to LoginActivity fields, which therefore cannot be
 * private.
 */
public final class LoginActivityFieldInjector {
  public static void setSettingRepository(LoginActivity activity, Preferences settingRepository) {
    activity.domainSettingRepository = settingRepository;
  }

  public static void setAppRepository(LoginActivity activity, TrackerController appRepository) {
    activity.appSettings = appRepository;
  }
}
