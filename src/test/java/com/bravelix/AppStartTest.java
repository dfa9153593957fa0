package com.bravelix;

import static com.bravelix.flows.Looping.awaitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.DaggerAppComponent;

import com.bravelix.flows.login.LoginActivity;
import com.bravelix.flows.splash.OnBoardingActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** App start as Android does it: MemberApp from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Robolectric creates no manifest content providers, so the keystore stand-in's installer does not run by itself. */
    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void memberAppBuildsItsGraphAndTurnsOnCrashCollection() {
        MemberApp app = (MemberApp) RuntimeEnvironment.getApplication();

        // The application built from the manifest is MemberApp, and its component is the generated
        // Dagger graph.
        assertTrue(app.generatedComponent() instanceof DaggerAppComponent);
        assertNotNull(FirebaseCrashlytics.getInstance());
        // The manifest's default is off; the app turns crash collection on over it, and Crashlytics keeps that choice.
        assertFalse(FirebaseApp.getInstance().isDataCollectionDefaultEnabled());
        assertTrue(app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)
                .getBoolean("firebase_crashlytics_collection_enabled", false));
    }

    // Robolectric marks a window visible (as the window manager does on a device) only under native graphics; the
    // splash's animation plays, and so routes, only in a visible window.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherRoutesAFirstRunToLogin() throws InterruptedException {
        MemberApp app = (MemberApp) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher the way the system does, from the manifest's MAIN/LAUNCHER filter.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(OnBoardingActivity.class.getName(), launcher.activityInfo.name);

        // setup() drives the splash through create, start and resume.
        OnBoardingActivity splash = Robolectric.buildActivity(OnBoardingActivity.class, main).setup().get();
        // The graph filled the splash's injected fields before onCreate.
        assertNotNull(splash.getDomainSettingRepository());
        assertNotNull(splash.getHostConfigurations());

        Intent next = awaitStarted(splash);
        assertNotNull("the splash started no activity", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Only these two flags are checked, others may be set. Together they replace the task, so
        // Back from login cannot return to the splash.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(splash.isFinishing());
    }
}
