/*
 * Static setters that assign the preferences repository and tracker controller straight into a
 * LoginActivity's package-visible fields.
 */
package com.bravelix.flows.login;

import app.data.Preferences;
import com.snowplowanalytics.snowplow.controller.TrackerController;

public final class LoginActivityFieldInjector {
  public static void setDomainSettingRepository(LoginActivity activity, Preferences domainSettingRepository) {
    activity.domainSettingRepository = domainSettingRepository;
  }

  public static void setTrackerController(LoginActivity activity, TrackerController trackerController) {
    activity.trackerController = trackerController;
  }
}
