package app.data;

/**
 * Key-value store for session, profile and app settings. Each setter pairs with the getter of the
 * same name.
 */
public interface Preferences {
    String getToken();
    void setToken(String token);
    void setUserId(String id);
    void setEmail(String email);
    void setNickname(String name);
    void setAvatarUrl(String url);
    void setSessionKey(String key);
    void setLoggedIn(boolean loggedIn);
    void setTheme(String theme);

    String getUserId();
    String getEmail();
    String getNickname();
    String getAvatarUrl();
    String getSessionKey();
    /**
     * Boxed Long, so an expiry may be absent, unlike the primitive long ids and times below.
     */
    Long getExpiresAt();
    void setExpiresAt(Long exp);

    boolean isLoggedIn();
    String getTheme();

    String getRefreshToken();
    void setRefreshToken(String token);
    String getLanguage();
    void setLanguage(String language);

    boolean isOnboardingComplete();
    void setOnboardingComplete(boolean complete);
    boolean isNotificationsEnabled();
    void setNotificationsEnabled(boolean enabled);

    /**
     * The account, service provider and beneficiary ids are primitive longs, so there is always a
     * value even before one is stored.
     */
    long getAccountId();
    void setAccountId(long id);
    long getServiceProviderId();
    void setServiceProviderId(long id);
    long getBeneficiaryId();
    void setBeneficiaryId(long id);
    long getLastSyncTime();
    long getLastLoginTime();

    /**
     * Only setters are declared for the selected program id and login attempts.
     */
    void setSelectedProgramId(Long id);
    void setLoginAttempts(int attempts);
}
