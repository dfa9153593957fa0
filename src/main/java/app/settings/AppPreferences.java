package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravelix.core.models.CountryEnum;

import app.data.Preferences;

import hosts.HostResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps SharedPreferences for the Preferences interface. Getter and setter names do not match the
 * keys they use: a setter and the getter that seems to pair with it often touch different keys.
 * Always check the key string, not the method name.
 */
public final class AppPreferences implements Preferences {

    private final SharedPreferences preferences;
    private final Context context;

    public AppPreferences(SharedPreferences defaultSharedPreferences, Context context) {
        Intrinsics.checkNotNullParameter(defaultSharedPreferences, "defaultSharedPreferences");
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = defaultSharedPreferences;
        this.context = context;
    }

    @Override
    public long getLastFetched() {
        // Reads LAST_INTERACTION, which setCreatedAt writes. -1 means it has never been set.
        return preferences.getLong("LAST_INTERACTION", -1L);
    }

    @Override
    public void setLastUpdated(long lastSync) {
        // Writes PROVIDER_LAST_SYNC, which getRetryCount reads back.
        preferences.edit().putLong("PROVIDER_LAST_SYNC", lastSync).apply();
    }

    @Override
    public long getRetryCount() {
        return preferences.getLong("PROVIDER_LAST_SYNC", 0L);
    }

    @Override
    public long getVersion() {
        return preferences.getLong("LAST_ACCOUNT_TRANSACTION_REQUEST", 0L);
    }

    @Override
    public String getDisplayName() {
        // The default "254" is returned when the value has never been set. The value is written by
        // setSessionKey.
        return preferences.getString("COUNTRY_ISO", "254");
    }

    @Override
    public String getUserId() {
        // The fallback host is resolved for KENYA on every call, even when a stored value exists,
        // because the default argument is evaluated first.
        String resolve = preferences.getString("SNOWPLOW_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "snowplow"));
        // Returns "" rather than null when nothing resolves.
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setUserId(String snowPlow) {
        Intrinsics.checkNotNullParameter(snowPlow, "snowPlow");
        preferences.edit().putString("SNOWPLOW_HOST", snowPlow).apply();
    }

    @Override
    public Long getDeadline() {
        // An unset value reads back as -1, but setDeadline(null) stores 0, so these two cases can
        // be told apart.
        return preferences.getLong("USER_REF", -1L);
    }

    @Override
    public void setDeadline(Long userRef) {
        preferences.edit().putLong("USER_REF", userRef != null ? userRef : 0L).apply();
    }

    @Override
    public long getExpiresAt() {
        return preferences.getLong("LAST_BENEFICIARY_REQUEST", 0L);
    }

    @Override
    public void setExpiresAt(Long beneficiaryId) {
        // Writes LOGGED_IN_BENEFICIARY_ID. getExpiresAt reads LAST_BENEFICIARY_REQUEST, not this
        // key.
        preferences.edit().putLong("LOGGED_IN_BENEFICIARY_ID", beneficiaryId != null ? beneficiaryId : 0L).apply();
    }

    @Override
    public long getCreatedAt() {
        return preferences.getLong("LAST_ACCOUNT_REQUEST", 0L);
    }

    @Override
    public void setCreatedAt(long lastInteraction) {
        preferences.edit().putLong("LAST_INTERACTION", lastInteraction).apply();
    }

    @Override
    public void setFetchedAt(long lastRequest) {
        preferences.edit().putLong("LAST_ACCOUNT_REQUEST", lastRequest).apply();
    }

    @Override
    public String getNickname() {
        // Reads SECURITY_HOST, which setTheme writes. setNickname writes FINANCE_HOST, and
        // getAvatarUrl reads that key.
        String resolve = preferences.getString("SECURITY_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "users"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setNickname(String financeHost) {
        Intrinsics.checkNotNullParameter(financeHost, "financeHost");
        preferences.edit().putString("FINANCE_HOST", financeHost).apply();
    }

    @Override
    public String getEmail() {
        // Reads TOKEN, which setRegion writes. Returns null when it has never been set.
        return preferences.getString("TOKEN", null);
    }

    @Override
    public void setEmail(String programHost) {
        Intrinsics.checkNotNullParameter(programHost, "programHost");
        preferences.edit().putString("PROGRAM_HOST", programHost).apply();
    }

    @Override
    public String getAvatarUrl() {
        String resolve = preferences.getString("FINANCE_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "finance"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public String getLocale() {
        String resolve = preferences.getString("PROGRAM_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "programs"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setLocale(String claimHost) {
        Intrinsics.checkNotNullParameter(claimHost, "claimHost");
        preferences.edit().putString("CLAIM_HOST", claimHost).apply();
    }

    @Override
    public String getToken() {
        // Reads CLAIM_HOST, which setLocale writes.
        String resolve = preferences.getString("CLAIM_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "claims"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setPageSize(int page) {
        // LAST_TREATMENT_PAGE is written here and never read in this class.
        preferences.edit().putInt("LAST_TREATMENT_PAGE", page).apply();
    }

    @Override
    public String getTheme() {
        String resolve = preferences.getString("PROVIDER_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "providers"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setTheme(String securityHost) {
        Intrinsics.checkNotNullParameter(securityHost, "securityHost");
        preferences.edit().putString("SECURITY_HOST", securityHost).apply();
    }

    @Override
    public void setRegion(String token) {
        preferences.edit().putString("TOKEN", token).apply();
    }

    @Override
    public String getSessionKey() {
        return preferences.getString("PREVIOUS_USER", null);
    }

    @Override
    public void setLanguage(String previousUser) {
        preferences.edit().putString("PREVIOUS_USER", previousUser).apply();
    }

    @Override
    public void setAccessToken(String providerHost) {
        Intrinsics.checkNotNullParameter(providerHost, "providerHost");
        preferences.edit().putString("PROVIDER_HOST", providerHost).apply();
    }

    @Override
    public void setSessionKey(String countryIso) {
        preferences.edit().putString("COUNTRY_ISO", countryIso).apply();
    }

    @Override
    public void setDarkMode(boolean useFingerprint) {
        preferences.edit().putBoolean("USE_FINGERPRINT", useFingerprint).apply();
    }

    @Override
    public boolean isLoggedIn() {
        // Reads USE_FINGERPRINT_REQUESTED, which setSyncEnabled writes.
        return preferences.getBoolean("USE_FINGERPRINT_REQUESTED", false);
    }

    @Override
    public void setSyncEnabled(boolean requested) {
        preferences.edit().putBoolean("USE_FINGERPRINT_REQUESTED", requested).apply();
    }

    @Override
    public void setLoggedIn(boolean hostSetup) {
        preferences.edit().putBoolean("HOST_SETUP", hostSetup).apply();
    }

    @Override
    public boolean isSyncEnabled() {
        // Reads HOST_SETUP, which setLoggedIn writes.
        return preferences.getBoolean("HOST_SETUP", false);
    }

    @Override
    public boolean isAutoSyncOn() {
        // Reads USE_FINGERPRINT, which setDarkMode writes.
        return preferences.getBoolean("USE_FINGERPRINT", false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
    }
}
