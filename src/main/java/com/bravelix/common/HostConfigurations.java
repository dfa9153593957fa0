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
    private final Preferences preferences;

    public HostConfigurations(Context context, Preferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public Completable selectCountry(CountryEnum country) {
        return Completable.fromAction(() -> {
            // UNDEFINED remains when no host country has this prefix; if several match, the last
            // one wins.
            com.bravelix.core.models.CountryEnum hostCountry = com.bravelix.core.models.CountryEnum.UNDEFINED;
            for (com.bravelix.core.models.CountryEnum candidate : com.bravelix.core.models.CountryEnum.values()) {
                if (candidate.getPrefix().equals(country.getPrefix())) {
                    hostCountry = candidate;
                }
            }
            // Only the users host is required; without it the Completable fails before anything is
            // stored.
            String securityHost = HostResolver.Resolver.resolve(context, hostCountry, "users");
            if (securityHost == null) {
                // The hosts are not marked as set up, so the country can be chosen again.
                throw new BravelixException("No service for " + country.getCountryName(), null);
            }
            // Each host goes to its own key through the setter AppPreferences pairs with it.
            preferences.setSecurityHost(securityHost);
            preferences.setProgramHost(HostResolver.Resolver.resolve(context, hostCountry, "programs"));
            preferences.setFinanceHost(HostResolver.Resolver.resolve(context, hostCountry, "finance"));
            preferences.setProviderHost(HostResolver.Resolver.resolve(context, hostCountry, "providers"));
            preferences.setClaimHost(HostResolver.Resolver.resolve(context, hostCountry, "claims"));
            preferences.setSnowplowHost(HostResolver.Resolver.resolve(context, hostCountry, "snowplow"));
            preferences.setCountryIso(country.getPrefix());
            // Set last, so that a failure in any earlier step leaves the setup unfinished.
            preferences.setHostSetup(true);
        });
    }
}
