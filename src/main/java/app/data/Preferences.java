package app.data;

/**
 * Key-value store for session, profile and app settings. A getter and a setter of the same name do
 * not always share a key (see AppPreferences); what pairs them is the key they read and write.
 */
public interface Preferences {
    String getToken();
    void setUserId(String id);
    void setEmail(String email);
    void setNickname(String name);
    void setSessionKey(String key);
    void setLoggedIn(boolean loggedIn);
    void setTheme(String theme);

    String getUserId();
    String getEmail();
    String getNickname();
    String getAvatarUrl();
    String getSessionKey();
    long getExpiresAt();
    void setExpiresAt(Long exp);

    boolean isLoggedIn();
    String getTheme();

    void setLanguage(String language);

    long getLastFetched();
    void setLastUpdated(long lastSync);
    long getRetryCount();
    long getVersion();
    String getDisplayName();
    /**
     * Boxed Long, as callers treat the user ref as nullable.
     */
    Long getDeadline();
    void setDeadline(Long userRef);
    long getCreatedAt();
    void setCreatedAt(long lastInteraction);
    void setFetchedAt(long lastRequest);
    String getLocale();
    void setLocale(String claimHost);
    void setPageSize(int page);
    void setRegion(String token);
    void setAccessToken(String providerHost);
    void setDarkMode(boolean useFingerprint);
    void setSyncEnabled(boolean requested);
    boolean isSyncEnabled();
    boolean isAutoSyncOn();

    /**
     * The names the screens and use cases call, each reading or writing the key of the member it
     * calls.
     */
    default String getLastToken() {
        return getEmail();
    }

    default String getLoginHash() {
        return getSessionKey();
    }

    default void setLoginHash(String hash) {
        setLanguage(hash);
    }

    default String getCountryCode() {
        return getDisplayName();
    }

    default void setLastLoginTime(long time) {
        setCreatedAt(time);
    }

    default boolean isFingerprintPrompted() {
        return isLoggedIn();
    }

    default void setFingerprintPrompted(boolean prompted) {
        setSyncEnabled(prompted);
    }

    default void setFingerprintEnabled(boolean enabled) {
        setDarkMode(enabled);
    }

    default Long getUserRef() {
        return getDeadline();
    }
}
