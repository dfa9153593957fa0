/*
 * Stores the app's settings, session data and service host names in one SharedPreferences instance
 * behind the Preferences interface. Setters write with apply, which updates memory at once and
 * saves to disk in the background, so a getter called right after a setter sees the new value.
 * When nothing is stored, host getters fall back to a host resolved for Kenya by service name, and
 * a null result becomes an empty string. Nullable Long setters store 0 for null, while setToken,
 * setPreviousUser and setCountryIso given null remove the key, so the matching getter returns its
 * default again.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravelix.core.models.CountryEnum;

import app.data.Preferences;

import hosts.HostResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps SharedPreferences for the Preferences interface. Each getter and setter is named after
 * the key it reads or writes.
 */
public final class AppPreferences implements Preferences {

    private final SharedPreferences preferences;
    /**
     * Used only to resolve the default hosts.
     */
    private final Context context;

    public AppPreferences(SharedPreferences defaultSharedPreferences, Context context) {
        Intrinsics.checkNotNullParameter(defaultSharedPreferences, "defaultSharedPreferences");
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = defaultSharedPreferences;
        this.context = context;
    }

    @Override
    public long getLastInteraction() {
        // Reads LAST_INTERACTION, which setLastInteraction writes. -1 means it has never been set.
        return preferences.getLong("LAST_INTERACTION", -1L);
    }

    @Override
    public void setProviderLastSync(long lastSync) {
        // Writes PROVIDER_LAST_SYNC, which getProviderLastSync reads back.
        preferences.edit().putLong("PROVIDER_LAST_SYNC", lastSync).apply();
    }

    @Override
    public long getProviderLastSync() {
        // Defaults to 0 when never written, unlike LAST_INTERACTION, whose default is -1.
        return preferences.getLong("PROVIDER_LAST_SYNC", 0L);
    }

    @Override
    public long getLastAccountTransactionRequest() {
        // Returns 0 when the key is absent.
        return preferences.getLong("LAST_ACCOUNT_TRANSACTION_REQUEST", 0L);
    }

    @Override
    public String getCountryIso() {
        // The default "254" is returned when the value has never been set. The value is written by
        // setCountryIso.
        return preferences.getString("COUNTRY_ISO", "254");
    }

    @Override
    public String getSnowplowHost() {
        // The resolver runs on every call, even when a host is stored, because the default
        // argument is evaluated before getString. A stored value always wins. If nothing is stored
        // and the resolver gives null, the method returns "".
        String resolve = preferences.getString("SNOWPLOW_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "snowplow"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setSnowplowHost(String snowPlow) {
        // A null host throws here instead of being stored.
        Intrinsics.checkNotNullParameter(snowPlow, "snowPlow");
        preferences.edit().putString("SNOWPLOW_HOST", snowPlow).apply();
    }

    @Override
    public Long getSavedUserRef() {
        // An unset value reads back as -1, but setUserRef(null) stores 0, so these two cases can
        // be told apart.
        return preferences.getLong("USER_REF", -1L);
    }

    @Override
    public void setUserRef(Long userRef) {
        // A null ref is stored as 0, e.g. setUserRef(null) followed by getSavedUserRef() gives 0.
        preferences.edit().putLong("USER_REF", userRef != null ? userRef : 0L).apply();
    }

    @Override
    public long getLastBeneficiaryRequest() {
        // Returns 0 when never written.
        return preferences.getLong("LAST_BENEFICIARY_REQUEST", 0L);
    }

    @Override
    public void setLoggedInBeneficiaryId(Long beneficiaryId) {
        // Writes LOGGED_IN_BENEFICIARY_ID. getLastBeneficiaryRequest reads LAST_BENEFICIARY_REQUEST,
        // not this key.
        preferences.edit().putLong("LOGGED_IN_BENEFICIARY_ID", beneficiaryId != null ? beneficiaryId : 0L).apply();
    }

    @Override
    public long getLastAccountRequest() {
        // Returns 0 when never written.
        return preferences.getLong("LAST_ACCOUNT_REQUEST", 0L);
    }

    @Override
    public void setLastInteraction(long lastInteraction) {
        // Until this runs once, getLastInteraction reports -1.
        preferences.edit().putLong("LAST_INTERACTION", lastInteraction).apply();
    }

    @Override
    public void setLastAccountRequest(long lastRequest) {
        preferences.edit().putLong("LAST_ACCOUNT_REQUEST", lastRequest).apply();
    }

    @Override
    public String getSecurityHost() {
        // Reads SECURITY_HOST, which setSecurityHost writes.
        String resolve = preferences.getString("SECURITY_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "users"));
        // An empty result means no host was stored and the resolver returned null for the "users"
        // service.
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setFinanceHost(String financeHost) {
        Intrinsics.checkNotNullParameter(financeHost, "financeHost");
        preferences.edit().putString("FINANCE_HOST", financeHost).apply();
    }

    @Override
    public String getToken() {
        // Reads TOKEN, which setToken writes. Returns null when it has never been set.
        return preferences.getString("TOKEN", null);
    }

    @Override
    public void setProgramHost(String programHost) {
        Intrinsics.checkNotNullParameter(programHost, "programHost");
        preferences.edit().putString("PROGRAM_HOST", programHost).apply();
    }

    @Override
    public String getFinanceHost() {
        // Falls back to the resolver's "finance" host. The country passed is always Kenya,
        // whatever COUNTRY_ISO holds.
        String resolve = preferences.getString("FINANCE_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "finance"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public String getProgramHost() {
        // Same fallback, with "programs" as the service name.
        String resolve = preferences.getString("PROGRAM_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "programs"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setClaimHost(String claimHost) {
        Intrinsics.checkNotNullParameter(claimHost, "claimHost");
        preferences.edit().putString("CLAIM_HOST", claimHost).apply();
    }

    @Override
    public String getClaimHost() {
        // Reads CLAIM_HOST, which setClaimHost writes.
        String resolve = preferences.getString("CLAIM_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "claims"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setLastTreatmentPage(int page) {
        // Written with putInt, so it must be read with getInt. Reading it with getLong would throw
        // a ClassCastException.
        preferences.edit().putInt("LAST_TREATMENT_PAGE", page).apply();
    }

    @Override
    public String getProviderHost() {
        // Same fallback, with "providers" as the service name.
        String resolve = preferences.getString("PROVIDER_HOST", HostResolver.Resolver.resolve(this.context, CountryEnum.KENYA, "providers"));
        return resolve == null ? "" : resolve;
    }

    @Override
    public void setSecurityHost(String securityHost) {
        Intrinsics.checkNotNullParameter(securityHost, "securityHost");
        preferences.edit().putString("SECURITY_HOST", securityHost).apply();
    }

    @Override
    public void setToken(String token) {
        // Passing null removes TOKEN, so getToken returns null again, the same as for a token that
        // was never set.
        preferences.edit().putString("TOKEN", token).apply();
    }

    @Override
    public String getPreviousUser() {
        // Returns null when the key was never set, or after setPreviousUser(null), which removes
        // the key.
        return preferences.getString("PREVIOUS_USER", null);
    }

    @Override
    public void setPreviousUser(String previousUser) {
        preferences.edit().putString("PREVIOUS_USER", previousUser).apply();
    }

    @Override
    public void setProviderHost(String providerHost) {
        Intrinsics.checkNotNullParameter(providerHost, "providerHost");
        preferences.edit().putString("PROVIDER_HOST", providerHost).apply();
    }

    @Override
    public void setCountryIso(String countryIso) {
        // A null country removes the key, so getCountryIso falls back to "254".
        preferences.edit().putString("COUNTRY_ISO", countryIso).apply();
    }

    @Override
    public void setUseFingerprint(boolean useFingerprint) {
        // This flag, USE_FINGERPRINT_REQUESTED and HOST_SETUP all read back false until they are
        // written.
        preferences.edit().putBoolean("USE_FINGERPRINT", useFingerprint).apply();
    }

    @Override
    public boolean isFingerprintRequested() {
        // Reads USE_FINGERPRINT_REQUESTED, which setFingerprintRequested writes.
        return preferences.getBoolean("USE_FINGERPRINT_REQUESTED", false);
    }

    @Override
    public void setFingerprintRequested(boolean requested) {
        preferences.edit().putBoolean("USE_FINGERPRINT_REQUESTED", requested).apply();
    }

    @Override
    public void setHostSetup(boolean hostSetup) {
        preferences.edit().putBoolean("HOST_SETUP", hostSetup).apply();
    }

    @Override
    public boolean isHostSetup() {
        // Reads HOST_SETUP, which setHostSetup writes.
        return preferences.getBoolean("HOST_SETUP", false);
    }

    @Override
    public boolean isFingerprintEnabled() {
        // Reads USE_FINGERPRINT, which setUseFingerprint writes.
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
