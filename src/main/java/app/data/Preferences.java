package app.data;

/**
 * Key-value store for session, host and app settings. Each getter and setter is named after the
 * key it reads or writes (see AppPreferences).
 */
public interface Preferences {
    String getClaimHost();
    void setSnowplowHost(String snowPlow);
    void setProgramHost(String programHost);
    void setFinanceHost(String financeHost);
    void setCountryIso(String countryIso);
    void setHostSetup(boolean hostSetup);
    void setSecurityHost(String securityHost);

    String getSnowplowHost();
    String getToken();
    String getSecurityHost();
    String getFinanceHost();
    String getPreviousUser();
    long getLastBeneficiaryRequest();
    void setLoggedInBeneficiaryId(Long beneficiaryId);

    boolean isFingerprintRequested();
    String getProviderHost();

    void setPreviousUser(String previousUser);

    long getLastInteraction();
    void setProviderLastSync(long lastSync);
    long getProviderLastSync();
    long getLastAccountTransactionRequest();
    String getCountryIso();
    /**
     * Boxed Long, as callers treat the user ref as nullable.
     */
    Long getSavedUserRef();
    void setUserRef(Long userRef);
    long getLastAccountRequest();
    void setLastInteraction(long lastInteraction);
    void setLastAccountRequest(long lastRequest);
    String getProgramHost();
    void setClaimHost(String claimHost);
    void setLastTreatmentPage(int page);
    void setToken(String token);
    void setProviderHost(String providerHost);
    void setUseFingerprint(boolean useFingerprint);
    void setFingerprintRequested(boolean requested);
    boolean isHostSetup();
    boolean isFingerprintEnabled();

    /**
     * The names the screens and use cases call, each reading or writing the key of the member it
     * calls.
     */
    default String getLastToken() {
        return getToken();
    }

    default String getLoginHash() {
        return getPreviousUser();
    }

    default void setLoginHash(String hash) {
        setPreviousUser(hash);
    }

    default String getCountryCode() {
        return getCountryIso();
    }

    default void setLastLoginTime(long time) {
        setLastInteraction(time);
    }

    default boolean isFingerprintPrompted() {
        return isFingerprintRequested();
    }

    default void setFingerprintPrompted(boolean prompted) {
        setFingerprintRequested(prompted);
    }

    default void setFingerprintEnabled(boolean enabled) {
        setUseFingerprint(enabled);
    }

    default Long getUserRef() {
        return getSavedUserRef();
    }
}
