/*
 * Each test writes a session token and a last-interaction time into the app's preferences, then
 * builds BraveLixActivity with Robolectric and inspects the result. The result checked is the next
 * activity it started, whether it is finishing, and, for a kept session, its navigation state.
 * setUp installs the keystore provider and starts the backend on the default port before every
 * test, and tearDown stops it again. settings() rebuilds the same application-scoped preferences
 * on every call, so values the test writes are the ones the activity reads, and the test can read
 * back what the activity wrote.
 */
package com.bravelix.flows;

import androidkeystore.AndroidKeyStoreProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.data.Preferences;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;

import backend.BackendStandIn;

import com.bravelix.flows.auth.PasswordActivity;
import com.bravelix.flows.login.LoginActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import ke.co.mtiba.member.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen's session check (BraveLixActivity.checkSession on resume): no token goes to login, five idle minutes
 * go to the lock screen, anything else stays on the main screen with its bottom navigation and graph.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // Runs before any settings() call, since settings() goes through
        // EncryptedPreferencesFactory.
        AndroidKeyStoreProvider.install();
        // A fixed port is used for every test, so tearDown must stop the server before the next
        // setUp binds that port again.
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void noTokenGoesToLogin() {
        // The time is now, so only the missing token can send the screen away, not idleness.
        settings().setLastInteraction(System.currentTimeMillis());

        // setup() runs create, start, postCreate, resume and visible, so the resume-time session
        // check has already run when this returns.
        BraveLixActivity main = Robolectric.buildActivity(BraveLixActivity.class).setup().get();

        // Pops the earliest start the activity recorded, or gives null when it started nothing.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("no token started no activity", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The main screen closes instead of going on with its session check.
        assertTrue(main.isFinishing());
    }

    @Test
    public void fiveIdleMinutesGoToTheLockScreen() {
        settings().setToken("a-session-token");
        // Six minutes back is past the five-minute limit. A token is set, so the idle rule decides
        // rather than the missing token.
        settings().setLastInteraction(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(6));

        BraveLixActivity main = Robolectric.buildActivity(BraveLixActivity.class).setup().get();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("an idle session started no activity", next);
        assertEquals(PasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anActiveSessionStaysOnTheMainScreenAndIsExtended() {
        settings().setToken("a-session-token");
        // Four minutes back is inside the limit; it is kept in lastUse so that the check at 229
        // can prove the stored time was rewritten.
        long lastUse = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(4);
        settings().setLastInteraction(lastUse);

        BraveLixActivity main = Robolectric.buildActivity(BraveLixActivity.class).setup().get();

        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        // Strictly greater: the resume must have stored a time later than four minutes ago, not
        // left the old one.
        assertTrue("the session's last use moved on", settings().getLastInteraction() > lastUse);

        // Opened without RESUMED (after login or from the splash), the main screen starts on setup.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = host.getNavController();
        // No "RESUMED" extra is on this intent, so this is the start destination expected without
        // it.
        assertEquals(R.id.navigation_setup, navController.getCurrentDestination().getId());
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Exactly five items, in this order; adding, removing or reordering a bottom tab breaks
        // these asserts.
        assertEquals(5, menu.size());
        assertEquals(R.id.navigation_benefits, menu.getItem(0).getItemId());
        assertEquals(R.id.nav_treatment_history_list, menu.getItem(1).getItemId());
        assertEquals(R.id.navigation_search_provider, menu.getItem(2).getItemId());
        assertEquals(R.id.navigation_clinics, menu.getItem(3).getItemId());
        assertEquals(R.id.navigation_account, menu.getItem(4).getItemId());
    }

    @Test
    public void resumedAfterTheLockScreenStartsOnBenefits() {
        settings().setToken("a-session-token");
        settings().setLastInteraction(System.currentTimeMillis());
        // The same kind of fresh session as at 221, differing only by the "RESUMED" extra, which
        // moves the start destination from setup to benefits.
        Intent resumed = new Intent(RuntimeEnvironment.getApplication(), BraveLixActivity.class).putExtra("RESUMED", true);

        BraveLixActivity main = Robolectric.buildActivity(BraveLixActivity.class, resumed).setup().get();

        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.navigation_benefits, host.getNavController().getCurrentDestination().getId());
    }

    /** The app's own settings store, the one its graph reads. */
    private static Preferences settings() {
        Context app = RuntimeEnvironment.getApplication();
        // Each call builds a new Preferences over the same application context, so it sees what
        // the activity wrote.
        return PreferencesFactory.providePreferences(app, EncryptedPreferencesFactory.provideEncryptedPreferences(app));
    }
}
