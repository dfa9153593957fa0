/*
 * Static setters that assign injected Preferences and HostConfigurations to an
 * OnBoardingActivity's public fields, which its routing and country-selection code read after
 * injection.
 */
package com.bravelix.flows.splash;

import app.data.Preferences;

import com.bravelix.common.HostConfigurations;

public final class OnBoardingFieldInjector {
    public static void setDomainSettingRepository(OnBoardingActivity instance, Preferences domainSettingRepository) {
        instance.domainSettingRepository = domainSettingRepository;
    }

    public static void setHostConfigurations(OnBoardingActivity instance,
            HostConfigurations hostConfigurations) {
        instance.hostConfigurations = hostConfigurations;
    }
}
