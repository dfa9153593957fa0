package com.bravelix.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Stand-in for the remote configuration service (an outside service that publishes which app
 * versions may still log in). Its published values live in this process: publish(...) sets them,
 * as the service's console would, and fetchRemoteConfig compares them with the installed version
 * and posts the event that drives the login screen's update gate.
 */
public final class RemoteConfigRepository {
    /** The installed version, as the login screen reports it ("Version 27 is up to date"). */
    static final long INSTALLED_VERSION = 27;

    private static long minimumVersion = INSTALLED_VERSION;
    private static long latestVersion = INSTALLED_VERSION;

    private final MutableLiveData<RemoteConfigEvent> remoteConfigEvents = new MutableLiveData<>();

    /**
     * Publishes the oldest version allowed to log in and the newest version in the store.
     */
    public static synchronized void publish(long minimum, long latest) {
        minimumVersion = minimum;
        latestVersion = latest;
    }

    public LiveData<RemoteConfigEvent> getRemoteConfigEvents() {
        return remoteConfigEvents;
    }

    /**
     * Reads the published values and posts what they mean for the installed version.
     */
    public void fetchRemoteConfig() {
        long minimum;
        long latest;
        synchronized (RemoteConfigRepository.class) {
            minimum = minimumVersion;
            latest = latestVersion;
        }
        if (INSTALLED_VERSION < minimum) {
            remoteConfigEvents.postValue(RemoteConfigEvent.NEW_VERSION_FORCED_UPDATE);
        } else if (INSTALLED_VERSION < latest) {
            remoteConfigEvents.postValue(RemoteConfigEvent.NEW_VERSION_AVAILABLE);
        } else {
            remoteConfigEvents.postValue(RemoteConfigEvent.UP_TO_DATE);
        }
    }

    /**
     * The form the login view model calls, left from a fetch with a defaulted cache time; the
     * stand-in keeps no cache, so it fetches whatever the arguments.
     */
    public static void fetchRemoteConfig$default(RemoteConfigRepository repository, Long cacheExpiration, int mask, Object unused) {
        repository.fetchRemoteConfig();
    }
}
