/*
 * Drives the account screens of BraveLixActivity end to end against the backend started per test.
 * setUp first logs in through LoginActivity's view model and records a login time, then opens the
 * main activity with the "RESUMED" extra and lets the main looper run. Tests reach each screen
 * through the NavController or preference taps, and wait with Looping.await, because fragment
 * commits and backend replies only land once the main looper has run. Login status, error texts,
 * the customer care sheet's started intents and the permission flow are read back from Robolectric
 * shadows. tearDown closes the activity first and stops the backend in a finally block.
 */
package com.bravelix.flows.account;

import static com.bravelix.flows.Looping.idle;
import static com.bravelix.flows.Looping.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.data.Preferences;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;

import backend.BackendStandIn;

import com.bravelix.common.models.User;
import com.bravelix.flows.BraveLixActivity;
import com.bravelix.flows.ListBottomSheet;
import com.bravelix.flows.changepin.ChangePinViewModel;
import com.bravelix.flows.login.LoginActivity;
import com.bravelix.flows.login.LoginViewModel;
import com.bravelix.usecases.LoginUseCaseImpl;
import com.google.android.material.textfield.TextInputLayout;


import ke.co.mtiba.member.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens inside BraveLixActivity against the backend stand-in: my account, change PIN,
 * customer care and sign out, with the checks change PIN and the call option rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static final String PHONE = "254712345678";
    private static final String PIN = "1234";
    /**
     * Differs from PIN, so the login results after a change tell the old PIN from the new one.
     */
    private static final String NEW_PIN = "5678";

    private BackendStandIn backend;
    private Preferences settings;
    private ActivityController<BraveLixActivity> controller;
    private BraveLixActivity activity;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        settings = PreferencesFactory.providePreferences(RuntimeEnvironment.getApplication(),
                EncryptedPreferencesFactory.provideEncryptedPreferences(RuntimeEnvironment.getApplication()));
        // Fails the test in setUp if the backend does not accept PHONE with PIN, since every test
        // needs a logged-in session.
        assertEquals(LoginUseCaseImpl.LoginStatus.SUCCESS, login(PHONE, PIN));
        // The login screen records the time of a login; the main activity's session check reads it.
        settings.setLastLoginTime(System.currentTimeMillis());
        // With "RESUMED" set, the main graph starts on benefits rather than setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BraveLixActivity.class).putExtra("RESUMED", true);
        controller = Robolectric.buildActivity(BraveLixActivity.class, intent).setup();
        activity = controller.get();
        // Runs what the activity posted while starting, so the tests begin from a settled screen.
        idle();
    }

    @After
    public void tearDown() {
        try {
            // The controller is null when setUp failed before building it; the backend is still
            // stopped in finally.
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            backend.stop();
        }
    }

    // ---- the jobs --------------------------------------------------------------------------------

    @Test
    public void myAccountShowsTheOwnRecordAndTheFamilyAndOpensSettings() throws Exception {
        nav().navigate(R.id.navigation_account);
        // The navigation commits on the main looper, so the screen's views exist only once it has run.
        await(() -> activity.findViewById(R.id.accountName) != null && "Jane Doe".equals(text(R.id.accountName)));
        assertEquals("254712345678", text(R.id.accountPhone));
        assertEquals("1990-05-01", text(R.id.accountDateOfBirth));
        assertEquals("12345678", text(R.id.accountIdNumber));
        LinearLayout family = activity.findViewById(R.id.familyList);
        // Two rows, in this order, are the dependents the backend returns for PHONE.
        assertEquals(2, family.getChildCount());
        assertEquals("John Doe", String.valueOf(((TextView) family.getChildAt(0).findViewById(R.id.dependentName)).getText()));
        assertEquals("Amani Doe", String.valueOf(((TextView) family.getChildAt(1).findViewById(R.id.dependentName)).getText()));

        // Goes through the activity's options-menu handling; it is true only if the item was found
        // and handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.navigation_settings));
        idle();
        assertEquals(R.id.navigation_settings, nav().getCurrentDestination().getId());
    }

    @Test
    public void changePinTakesEffectForTheNextLogin() throws Exception {
        openChangePin();
        submitPins(PIN, NEW_PIN, NEW_PIN);
        // Waiting for the return to settings means the backend has answered the change before the
        // logins below.
        await(() -> nav().getCurrentDestination().getId() == R.id.navigation_settings);

        // The old PIN is now refused; the backend keeps the change across the logins.
        assertEquals(LoginUseCaseImpl.LoginStatus.INVALID_USERNAME_OR_PASSWORD, login(PHONE, PIN));
        assertEquals(LoginUseCaseImpl.LoginStatus.SUCCESS, login(PHONE, NEW_PIN));
    }

    @Test
    public void customerCareOffersEmailCallAndSocialLinksAsIntents() throws Exception {
        // With CALL_PHONE granted, the call row starts ACTION_CALL at once instead of asking for
        // the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ShadowActivity shadow = shadowOf(activity);

        Intent chooser = pickCustomerCareOption(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent as its EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:" + activity.getString(R.string.customer_care_email), email.getDataString());

        Intent call = pickCustomerCareOption(1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + activity.getString(R.string.customer_care_number), call.getDataString());

        Intent facebook = pickCustomerCareOption(2);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(activity.getString(R.string.facebook_link), facebook.getDataString());

        Intent twitter = pickCustomerCareOption(3);
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals(activity.getString(R.string.twitter_link), twitter.getDataString());
        // Each pick drained earlier starts and popped exactly one, so null here means no row
        // started a second activity.
        assertNull(shadow.getNextStartedActivity());

        // Turned while the sheet is shown, the screen is made again with its sheet.
        openCustomerCare();
        // recreate() replaces the activity instance, so the field is refreshed before sheet()
        // searches the new fragment manager.
        controller.recreate();
        activity = controller.get();
        idle();
        assertNotNull(sheet());
    }

    @Test
    public void signOutClearsTheSessionAndOpensLogin() throws Exception {
        PreferenceFragmentCompat screen = openSettings();
        screen.findPreference(activity.getString(R.string.pref_key_sign_out)).performClick();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("sign out started nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Long.valueOf(1001L).equals is false for null too, so a ref removed entirely also passes
        // as cleared.
        assertFalse("the user ref is cleared", Long.valueOf(1001L).equals(settings.getUserRef()));
    }

    // ---- the checks ------------------------------------------------------------------------------

    @Test
    public void changePinRefusesBlankShortAndDifferingPinsAndShowsAWrongCurrentPin() throws Exception {
        openChangePin();

        submitPins("", NEW_PIN, NEW_PIN);
        // The expected text is "enter", a space, then the hint lowercased with Locale.ROOT, so the
        // comparison does not depend on the device locale.
        assertEquals(activity.getString(R.string.enter) + " "
                + activity.getString(R.string.change_pin_current_hint).toLowerCase(java.util.Locale.ROOT), error(R.id.textInputLayout));

        // Matching but two-digit PINs reach the length check, not the mismatch check.
        submitPins(PIN, "12", "12");
        assertEquals(activity.getString(R.string.password_length), error(R.id.textInputLayout2));

        // The confirmation differs from the new PIN by its last digit only.
        submitPins(PIN, NEW_PIN, "5679");
        assertEquals(activity.getString(R.string.new_pin_missmatch), error(R.id.textInputLayout3));
        assertEquals(R.id.navigation_change_pin, nav().getCurrentDestination().getId());

        Fragment changePin = currentFragment();
        // The fragment is the owner, so this returns the instance stored for that fragment; the
        // wait below reads its text LiveData.
        ChangePinViewModel viewModel = new ViewModelProvider(changePin).get(ChangePinViewModel.class);
        // "0000" passes every local check, so the request reaches the backend, which refuses it.
        submitPins("0000", NEW_PIN, NEW_PIN);
        await(() -> viewModel.getText().getValue() != null);
        assertEquals("The current PIN is wrong", viewModel.getText().getValue());
        assertTrue("the save button is enabled again", activity.findViewById(R.id.submitButton).isEnabled());
        assertEquals(R.id.navigation_change_pin, nav().getCurrentDestination().getId());
        // The refused change left the old PIN valid on the backend.
        assertEquals("the old PIN still holds", LoginUseCaseImpl.LoginStatus.SUCCESS, login(PHONE, PIN));
    }

    @Test
    public void aDeniedCallPermissionDialsNothingAndSaysWhy() throws Exception {
        // With the permission denied, tapping the call row must ask for the permission instead of
        // dialling.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        ShadowActivity shadow = shadowOf(activity);

        clickCustomerCareRow(1);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertNotNull("the call permission was not asked for", request);
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Robolectric runs the real request, which starts the system's permission screen; that start is not a call.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // Robolectric does not answer the request, so the denial is delivered by hand with the
        // request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();

        // The permission screen's intent was popped at 476, so any start left here would be a
        // call.
        assertNull("a call was placed", shadow.getNextStartedActivity());
        assertTrue("the denial is not shown", isShown(activity.getString(R.string.call_permissions_error)));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Logs in as the login screen does, through its view model; returns the status it reports. */
    private Object login(String phone, String pin) throws InterruptedException {
        // Only created, not started or resumed; that is enough to reach its view model. It is
        // destroyed in finally even when the wait fails.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).create();
        try {
            LoginViewModel viewModel = new ViewModelProvider(login.get()).get(LoginViewModel.class);
            viewModel.login(new User(phone, pin));
            // An error path sets only the text LiveData, so the wait ends on whichever arrives
            // first.
            await(() -> viewModel.getLoginStatus().getValue() != null || viewModel.getText().getValue() != null);
            Object status = viewModel.getLoginStatus().getValue();
            // Gives the LoginStatus if set, otherwise the message text. Callers compare with
            // LoginStatus values, so a text result fails their asserts.
            return status != null ? status : viewModel.getText().getValue();
        } finally {
            login.destroy();
        }
    }

    private NavController nav() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    private Fragment currentFragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination on screen, or null while no
        // destination fragment is set.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private PreferenceFragmentCompat openSettings() throws InterruptedException {
        nav().navigate(R.id.navigation_settings);
        // The screen is returned only once its view exists, so findPreference and performClick act
        // on a shown screen.
        await(() -> currentFragment() instanceof PreferenceFragmentCompat && currentFragment().getView() != null);
        return (PreferenceFragmentCompat) currentFragment();
    }

    private void openChangePin() throws InterruptedException {
        PreferenceFragmentCompat screen = openSettings();
        screen.findPreference(activity.getString(R.string.pref_key_change_pin)).performClick();
        // The destination changes before the fragment's views attach, so the submit button is
        // waited for as well.
        await(() -> nav().getCurrentDestination().getId() == R.id.navigation_change_pin
                && activity.findViewById(R.id.submitButton) != null);
    }

    private void submitPins(String current, String newPin, String confirmation) throws InterruptedException {
        ((TextView) activity.findViewById(R.id.currentPin)).setText(current);
        ((TextView) activity.findViewById(R.id.newPin)).setText(newPin);
        ((TextView) activity.findViewById(R.id.confirmPin)).setText(confirmation);
        // The click runs synchronously; the idle then lets posted results land before callers read
        // errors.
        activity.findViewById(R.id.submitButton).performClick();
        idle();
    }

    private String error(int layoutId) {
        CharSequence error = ((TextInputLayout) activity.findViewById(layoutId)).getError();
        // Null when the layout shows no error.
        return error == null ? null : error.toString();
    }

    private String text(int id) {
        // String.valueOf keeps a null text from throwing; it becomes the string "null".
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** Opens customer care from settings and taps the row at the position; returns the intent started. */
    private Intent pickCustomerCareOption(int position) throws InterruptedException {
        clickCustomerCareRow(position);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("row " + position + " started nothing", started);
        return started;
    }

    private void clickCustomerCareRow(int position) throws InterruptedException {
        openCustomerCare();
        // Anything started before the tap is not what the tap started.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
        RecyclerView list = sheet().getView().findViewById(R.id.recycler);
        // Four rows: email, call, Facebook, Twitter, at positions 0 to 3.
        assertEquals(4, list.getAdapter().getItemCount());
        // A view holder exists only for laid-out rows. The list is measured at 1080 wide and at
        // most 1920 high, then laid out, only when the row has none yet.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
        }
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps customer care on the settings screen and waits for its sheet. */
    private void openCustomerCare() throws InterruptedException {
        // The settings screen is reused when already shown, as on the second open after the picks;
        // otherwise it is navigated to first.
        Preference customerCare = (currentFragment() instanceof PreferenceFragmentCompat ? (PreferenceFragmentCompat) currentFragment() : openSettings())
                .findPreference(activity.getString(R.string.pref_key_customer_Care));
        customerCare.performClick();
        // Waits for the sheet's view as well, since clickCustomerCareRow reads the list from it.
        await(() -> sheet() != null && sheet().getView() != null);
    }

    private ListBottomSheet sheet() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first added sheet found is returned, or null after the loop when none is.
            if (fragment instanceof ListBottomSheet && fragment.isAdded()) {
                return (ListBottomSheet) fragment;
            }
        }
        return null;
    }

    /** Whether the text is on screen: in a toast, a dialog or the activity's own window. */
    private boolean isShown(String text) {
        // String.valueOf turns "no toast yet" into "null", which does not match a real message.
        if (text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()))) {
            return true;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is searched; an earlier dialog still open is not.
        if (dialog != null && dialog.getWindow() != null && contains(dialog.getWindow().getDecorView(), text)) {
            return true;
        }
        return contains(activity.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
        // Matches the whole text exactly, not a substring.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first over every descendant, stopping at the first match.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
