package com.bravelix.common;

import android.content.Context;

import com.bravelix.common.models.CountryEnum;

import app.data.Preferences;

import hosts.HostResolver;

import io.reactivex.Completable;

/**
 * First-run setup: stores the chosen country and the base address of its six backend services,
 * then marks the hosts as set up so the splash screen goes on to login next time.
 */
public final class HostConfigurations {
    private final Context context;
    private final Preferences domainSettingRepository;

    public HostConfigurations(Context context, Preferences domainSettingRepository) {
        this.context = context;
        this.domainSettingRepository = domainSettingRepository;
    }

    public Completable selectCountry(CountryEnum country) {
        return Completable.fromAction(() -> {
            com.bravelix.core.models.CountryEnum hostCountry = com.bravelix.core.models.CountryEnum.UNDEFINED;
            for (com.bravelix.core.models.CountryEnum candidate : com.bravelix.core.models.CountryEnum.values()) {
                if (candidate.getPrefix().equals(country.getPrefix())) {
                    hostCountry = candidate;
                }
            }
            String securityHost = HostResolver.Resolver.resolve(context, hostCountry, "users");
            if (securityHost == null) {
                throw new BravelixException("No service for " + country.getCountryName(), null);
            }
            // Each host goes to its own key through the setter AppPreferences pairs with it.
            domainSettingRepository.setSecurityHost(securityHost);
            domainSettingRepository.setProgramHost(HostResolver.Resolver.resolve(context, hostCountry, "programs"));
            domainSettingRepository.setFinanceHost(HostResolver.Resolver.resolve(context, hostCountry, "finance"));
            domainSettingRepository.setProviderHost(HostResolver.Resolver.resolve(context, hostCountry, "providers"));
            domainSettingRepository.setClaimHost(HostResolver.Resolver.resolve(context, hostCountry, "claims"));
            domainSettingRepository.setSnowplowHost(HostResolver.Resolver.resolve(context, hostCountry, "snowplow"));
            domainSettingRepository.setCountryIso(country.getPrefix());
            domainSettingRepository.setHostSetup(true);
        });
    }
}
