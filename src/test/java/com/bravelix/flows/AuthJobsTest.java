package com.bravelix.flows;

import static com.bravelix.flows.Looping.await;
import static com.bravelix.flows.Looping.awaitStarted;
import static com.bravelix.flows.Looping.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.data.Preferences;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;

import backend.BackendStandIn;

import com.bravelix.common.RemoteConfigRepository;
import com.bravelix.flows.auth.PasswordActivity;
import com.bravelix.flows.forgotpassword.ForgotPinActivity;
import com.bravelix.flows.login.LoginActivity;
import com.bravelix.flows.splash.OnBoardingActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;

import ke.co.mtiba.member.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The auth jobs driven as a member does them, from the activity that starts each, against the backend stand-in
 * (seed member 254712345678, PIN 1234, primary beneficiary Jane).
 */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * This must match the member the backend seeds.
     */
    private static final String PHONE = "254712345678";
    private static final String PIN = "1234";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // The provider is installed before anything touches the encrypted settings, whose keys
        // come from the Android keystore. Robolectric has no keystore of its own.
        AndroidKeyStoreProvider.install();
        // The backend starts on a fixed port for every test and is stopped in tearDown, so the
        // next test can bind that port again.
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        // The device: no fingerprint enrolled, unless a test enrols one.
        enrolFingerprint(false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // Job 1: a stored, unexpired token with a session key opens the main screen; an expired one goes to login.
    // Robolectric marks a window visible (as the window manager does on a device) only under native graphics; the
    // splash's animation plays, and so routes, only in a visible window.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splashRoutesAStoredSessionByTheAgeOfItsToken() throws Exception {
        Preferences settings = settings();
        settings.setHostSetup(true);
        settings.setLoginHash("stored-session-key");
        // The expiry is an hour ahead, in seconds, as JWT exp is.
        settings.setToken(token(System.currentTimeMillis() / 1000 + 3600));
        assertEquals(BraveLixActivity.class.getName(), routeFromSplash());

        // Expired past the splash's two-minute leeway (JWT.isExpired(120) still accepts a token up to 120 s past its expiry).
        settings.setToken(token(System.currentTimeMillis() / 1000 - 3600));
        assertEquals(LoginActivity.class.getName(), routeFromSplash());
    }

    // Job 2: a wrong PIN is refused with its message; online login through the security service, then offline
    // login by the stored hash.
    @Test
    public void memberLogsInOnlineAndThenOffline() throws Exception {
        // The backend refuses this PIN, so login must show the message and start nothing.
        LoginActivity refused = submitLogin(PHONE, "9999").get();
        TextView message = awaitValue(() -> refused.findViewById(com.google.android.material.R.id.snackbar_text));
        assertEquals(refused.getString(R.string.invalid_username_or_password), message.getText().toString());
        assertNull(shadowOf(refused).getNextStartedActivity());

        assertEquals(BraveLixActivity.class.getName(), logIn(PHONE, PIN));
        assertNotNull("online login stores the hash", settings().getLoginHash());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the network off, this second login must take the offline path. It can only match
        // because the online login above stored the hash.
        shadowOf(manager).setDefaultNetworkActive(false);
        assertEquals(BraveLixActivity.class.getName(), logIn(PHONE, PIN));
    }

    // Job 2: the fingerprint offer comes once; declining it still logs in.
    @Test
    public void fingerprintIsOfferedOnceAfterLogin() throws Exception {
        // Enrolment is set before logging in, because the offer comes after login.
        enrolFingerprint(true);
        ActivityController<LoginActivity> controller = submitLogin(PHONE, PIN);
        LoginActivity login = controller.get();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        assertEquals(BraveLixActivity.class.getName(), awaitStarted(login).getComponent().getClassName());
        // The first login screen is torn down so the second login runs on a fresh activity.
        controller.pause().stop().destroy();

        // After the reset, any dialog the second login showed would be the latest one.
        ShadowDialog.reset();
        assertEquals("no second offer", BraveLixActivity.class.getName(), logIn(PHONE, PIN));
        assertNull(ShadowDialog.getLatestDialog());
    }

    // Job 2's update gate: below the published minimum version, login is disabled behind a dialog that cannot be cancelled.
    @Test
    public void aForcedUpdateBlocksLogin() throws Exception {
        // With both values at the largest long, any installed version is below the minimum. The
        // finally block puts back 0 and 0 so the gate does not stay up for later tests.
        RemoteConfigRepository.publish(Long.MAX_VALUE, Long.MAX_VALUE);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.findViewById(R.id.login).isEnabled());
        } finally {
            RemoteConfigRepository.publish(0, 0);
        }
    }

    // Check of job 2: an empty phone number or PIN shows the field's error and sends nothing.
    @Test
    public void emptyPhoneOrPinShowsAnErrorAndStaysOnLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputEditText username = login.findViewById(R.id.username);
        TextInputEditText pin = login.findViewById(R.id.pin);

        username.setText(PHONE);
        // With only the PIN empty, only the PIN field shows an error.
        login.findViewById(R.id.login).performClick();
        assertNotNull(layoutOf(pin).getError());
        assertNull(layoutOf(username).getError());

        username.setText("");
        pin.setText(PIN);
        login.findViewById(R.id.login).performClick();
        assertNotNull(layoutOf(username).getError());
        // The progress bar stays hidden because no request was sent.
        assertEquals(View.GONE, login.findViewById(R.id.progressBar).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    // Job 3 and its checks: a wrong PIN shows the error; the right one, with a fifth digit pressed after it, opens benefits.
    @Test
    public void lockScreenUnlocksWithThePinOnly() throws Exception {
        assertEquals(BraveLixActivity.class.getName(), logIn(PHONE, PIN));
        PasswordActivity lock = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        TextView salutation = lock.findViewById(R.id.salutation);
        await(() -> salutation.getText().toString().contains("Jane"));

        // Four wrong digits must show the error and start nothing.
        dial(lock, "4321");
        await(() -> lock.findViewById(R.id.invalidPin).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(lock).getNextStartedActivity());

        // A fifth digit pressed after the correct four must not stop the unlock.
        dial(lock, "12345");
        Intent next = awaitStarted(lock);
        assertEquals(BraveLixActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    // Job 4: forgot PIN from login, and back to login.
    @Test
    public void forgotPinLeadsBackToLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPin).performClick();
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPinActivity.class.getName(), forgot.getComponent().getClassName());

        ForgotPinActivity screen = Robolectric.buildActivity(ForgotPinActivity.class, forgot).setup().get();
        screen.findViewById(R.id.back).performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    // Job 20: sign out from the lock screen clears the session and returns to login.
    @Test
    public void signOutFromTheLockScreenClearsTheSession() throws Exception {
        assertEquals(BraveLixActivity.class.getName(), logIn(PHONE, PIN));
        assertNotNull(settings().getPreviousUser());

        PasswordActivity lock = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        lock.findViewById(R.id.signOut).performClick();
        Intent next = shadowOf(lock).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The mask checks just these two flags, so any other flag on the intent is ignored.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertNull("the session key is gone", settings().getPreviousUser());
        // Without the session key, offline login has nothing to match.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setDefaultNetworkActive(false);
        // logIn gives null when login starts no activity.
        assertEquals(null, logIn(PHONE, PIN));
    }

    /** Types the phone number and PIN, taps log in, and returns the activity login opened (null if none). */
    private static String logIn(String phone, String pin) throws InterruptedException {
        ActivityController<LoginActivity> controller = submitLogin(phone, pin);
        Intent next = awaitStarted(controller.get());
        controller.pause().stop().destroy();
        // The result is null when login opened no activity.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens the login screen, types the phone number and PIN and taps log in. */
    private static ActivityController<LoginActivity> submitLogin(String phone, String pin) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextInputEditText) controller.get().findViewById(R.id.username)).setText(phone);
        ((TextInputEditText) controller.get().findViewById(R.id.pin)).setText(pin);
        controller.get().findViewById(R.id.login).performClick();
        return controller;
    }

    /**
     * The test fails here if the splash started nothing.
     */
    private static String routeFromSplash() throws InterruptedException {
        OnBoardingActivity splash = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        Intent next = awaitStarted(splash);
        assertNotNull("the splash started no activity", next);
        return next.getComponent().getClassName();
    }

    /** Taps the dial-pad keys of the digits, the way the grid's cells do. */
    private static void dial(PasswordActivity lock, String digits) {
        GridView pad = lock.findViewById(R.id.dialPad);
        for (char digit : digits.toCharArray()) {
            // Digits 1 to 9 sit at grid positions 0 to 8, and 0 sits at position 10. For example,
            // '5' taps position 4 and '0' taps position 10.
            int value = digit - '0';
            int position = value == 0 ? 10 : value - 1;
            pad.getAdapter().getView(position, null, pad).performClick();
        }
    }

    private static void enrolFingerprint(boolean enrolled) {
        Context app = RuntimeEnvironment.getApplication();
        // This is the shadow of the platform's BiometricManager. setCanAuthenticate decides
        // whether the app sees an enrolled fingerprint.
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(enrolled);
    }

    private static TextInputLayout layoutOf(TextInputEditText field) {
        // The error belongs to the enclosing TextInputLayout, which may sit more than one level
        // up.
        View parent = (View) field.getParent();
        while (!(parent instanceof TextInputLayout)) {
            parent = (View) parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    /** The app's own settings store, the one its graph reads. */
    private static Preferences settings() {
        Context app = RuntimeEnvironment.getApplication();
        // These are the same factories the graph uses, so what is written here is what the
        // activities read.
        return PreferencesFactory.providePreferences(app, EncryptedPreferencesFactory.provideEncryptedPreferences(app));
    }

    /** An unsigned token carrying only its expiry, which is all the splash reads. */
    private static String token(long expiresAtSeconds) {
        // JWT parts are base64url without padding. NO_WRAP keeps each part on a single line.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String header = Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags);
        String body = Base64.encodeToString(("{\"sub\":\"" + PHONE + "\",\"exp\":" + expiresAtSeconds + "}").getBytes(StandardCharsets.UTF_8), flags);
        // The fixed third part only keeps the token in three dot-separated parts, since the header
        // declares no algorithm.
        return header + "." + body + ".c2lnbmF0dXJl";
    }
}
