/*
 * Writes the injected preferences and tracker straight into a fragment's protected fields. The
 * fragment's getters throw until these setters have been called.
 */
package com.bravelix.flows;

import com.bravelix.common.CpSnowplowTracker;

import app.data.Preferences;

public final class BaseBraveLixFragmentSetters {
  public static void setDomainSettingRepository(BaseBraveLixFragment baseBraveLixFragment,
      Preferences domainSettingRepository) {
    baseBraveLixFragment.domainSettingRepository = domainSettingRepository;
  }

  public static void setTracker(BaseBraveLixFragment baseBraveLixFragment, CpSnowplowTracker tracker) {
    baseBraveLixFragment.tracker = tracker;
  }
}
