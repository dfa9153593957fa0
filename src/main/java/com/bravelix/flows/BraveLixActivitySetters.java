/*
 * Writes the injected preferences object directly into a BraveLixActivity's field.
 */
package com.bravelix.flows;

import app.data.Preferences;

public final class BraveLixActivitySetters {
  public static void setDomainSettingRepository(BraveLixActivity braveLixActivity,
      Preferences domainSettingRepository) {
    braveLixActivity.domainSettingRepository = domainSettingRepository;
  }
}
