package com.bravelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.DaggerAppComponent;

import com.bravelix.flows.login.LoginActivity;
import com.bravelix.flows.splash.OnBoardingActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** App start as Android does it: MemberApp from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Robolectric creates no manifest content providers, so the keystore stand-in's installer does not run by itself. */
    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void memberAppBuildsItsGraphAndCollectsCrashesWithoutSendingThem() {
        MemberApp app = (MemberApp) RuntimeEnvironment.getApplication();

        assertTrue(app.generatedComponent() instanceof DaggerAppComponent);
        assertNotNull(FirebaseCrashlytics.getInstance());
        assertFalse(FirebaseApp.getInstance().isDataCollectionDefaultEnabled());
    }

    // Robolectric marks a window visible (as the window manager does on a device) only under native graphics; the
    // splash's animation plays, and so routes, only in a visible window.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherRoutesAFirstRunToLogin() throws InterruptedException {
        MemberApp app = (MemberApp) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(OnBoardingActivity.class.getName(), launcher.activityInfo.name);

        OnBoardingActivity splash = Robolectric.buildActivity(OnBoardingActivity.class, main).setup().get();
        // The graph filled the splash's injected fields before onCreate.
        assertNotNull(splash.getDomainSettingRepository());
        assertNotNull(splash.getHostConfigurations());

        Intent next = awaitNextStartedActivity(shadowOf(splash));
        assertNotNull("the splash started no activity", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(splash.isFinishing());
    }

    /** Runs the main looper (animation frames, the one-second delay) until the splash starts an activity. */
    private static Intent awaitNextStartedActivity(ShadowActivity splash) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = splash.getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The animation is loaded and the host stored off the main thread.
            Thread.sleep(10);
        }
        return null;
    }
}
