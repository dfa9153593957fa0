package com.bravelix;

import app.di.BaseApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import events.AppEventListener;

import initializer.ApplicationInitializer;

import app.logging.ServiceRegistry;

/**
 * A class that extends application instance. This is where any initialization is done for the application process.
 */
public final class MemberApp extends BaseApplication {

    /**
     * Runs once per application process, before any activity is created.
     */
    @Override
    public void onCreate() {
        // The base class setup runs first. The listener, the initializer and crash collection are
        // added after it.
        super.onCreate();
        // The listener is registered before initialize runs, so events raised during
        // initialization reach it.
        ServiceRegistry.INSTANCE.addListener(new AppEventListener());
        ApplicationInitializer.initialize(this);
        // Turns on crash collection for every build at runtime, overriding any manifest default.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }
}
