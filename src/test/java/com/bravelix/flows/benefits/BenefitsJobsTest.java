package com.bravelix.flows.benefits;

import static com.bravelix.flows.Looping.await;
import static com.bravelix.flows.Looping.awaitStarted;
import static com.bravelix.flows.Looping.awaitValue;
import static com.bravelix.flows.Looping.idle;
import androidkeystore.AndroidKeyStoreProvider;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.data.Preferences;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;

import backend.BackendStandIn;

import com.bravelix.flows.BraveLixActivity;
import com.bravelix.flows.benefits.insurance.InsuranceBenefitDetailFragment;
import com.bravelix.flows.login.LoginActivity;
import com.bravelix.flows.setup.SetupFragment;
import com.bravelix.utils.EventStatus;
import com.google.android.material.tabs.TabLayout;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.event.Event;
import com.snowplowanalytics.snowplow.event.SelfDescribing;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import insurance.cover.CoverDetailFragment;

import java.util.List;
import java.util.Map;


import ke.co.mtiba.member.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The benefits jobs (5 to 10 of JOBS.md) driven as a member does them inside BraveLixActivity, against the
 * backend stand-in: seed member 254712345678 (Jane) has the savings wallet "Health Wallet" (balance 12500,
 * three transactions) and the policy "Gold Cover" of Acme Ltd (POL-2024-0001) for Jane, John and the child Amani.
 */
@RunWith(RobolectricTestRunner.class)
public class BenefitsJobsTest {

    private static final String PHONE = "254712345678";
    private static final String PIN = "1234";
    private static final String WALLET = "Health Wallet";
    /**
     * The policy row's title joins the policy name and the company in brackets.
     */
    private static final String POLICY = "Gold Cover (Acme Ltd)";

    private BackendStandIn backend;
    private ActivityController<BraveLixActivity> controller;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        // No fingerprint enrolled, so login goes straight on without offering it.
        Context context = RuntimeEnvironment.getApplication();
        ShadowBiometricManager biometrics = Shadow.extract(context.getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        // Setup fails unless logging in through the login screen opened the main activity.
        assertEquals(BraveLixActivity.class.getName(), logIn());
    }

    @After
    public void tearDown() {
        // A test may have destroyed the activity already, and goOffline clears the backend; both
        // are skipped when null.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    // Job 5: the welcome screen greets the primary beneficiary by name and moves on to benefits.
    @Test
    public void welcomeGreetsThePrimaryBeneficiaryAndMovesOnToBenefits() throws Exception {
        // Without RESUMED, the main screen starts on the setup (welcome) screen.
        controller = Robolectric.buildActivity(BraveLixActivity.class).setup();
        BraveLixActivity app = controller.get();
        awaitScreen(app, SetupFragment.class);
        View welcome = screen(app).requireView();
        await(() -> text(welcome, R.id.user).contains("Jane"));
        assertTrue(text(welcome, R.id.welcome).contains(app.getString(R.string.app_name)));

        // Welcome moves on by itself after a delay; await runs the looper until the delay passes.
        awaitScreen(app, BenefitsFragment.class);
    }

    // Job 6: benefits lists the accounts by program; the list is kept in ObjectBox and shows without the backend.
    @Test
    public void benefitsListTheAccountsByProgramAndKeepThemWithoutTheBackend() throws Exception {
        BraveLixActivity app = openBenefits();
        View benefits = screen(app).requireView();
        assertTrue(text(benefits, R.id.primaryName).contains("Jane"));
        // The balance shows with two decimals: 12500 as "12500.00".
        awaitBalance(app, "12500.00");
        View policy = awaitRow(app, POLICY);
        assertFalse(text(policy, R.id.membershipNumber).isEmpty());

        // The first screen is destroyed before going offline, so the second open can show only
        // what the first stored.
        controller.pause().stop().destroy();
        controller = null;
        goOffline();
        app = openBenefits();
        assertNotNull(awaitRow(app, WALLET));
        assertNotNull(awaitRow(app, POLICY));
    }

    // Job 7: the savings wallet shows its balance and its transactions from the finance service.
    @Test
    public void walletShowsTheBalanceAndTheTransactions() throws Exception {
        BraveLixActivity app = openWallet();
        View wallet = screen(app).requireView();
        await(() -> text(wallet, R.id.balance).contains("12500.00"));
        assertEquals(WALLET, text(wallet, R.id.titleView));
        RecyclerView transactions = wallet.findViewById(R.id.savings);
        // The seed wallet has three transactions.
        await(() -> transactions.getAdapter() != null && transactions.getAdapter().getItemCount() == 3);
    }

    // Job 8: a top-up goes to the programs service, the app returns to benefits, and the wallet shows the new balance.
    @Test
    public void topUpReturnsToBenefitsAndTheWalletShowsTheNewBalance() throws Exception {
        BraveLixActivity app = openSave();
        View save = screen(app).requireView();
        assertTrue(text(save, R.id.titleView).contains(WALLET));
        // The accounts are otherwise served from ObjectBox for ten minutes; let the next read go to the service.
        settings().setLastAccountRequest(0L);
        ((TextInputEditText) save.findViewById(R.id.amount)).setText("500");
        save.findViewById(R.id.next).performClick();

        awaitScreen(app, BenefitsFragment.class);
        awaitBalance(app, "13000.00");
        awaitRow(app, WALLET).performClick();
        awaitScreen(app, SavingBenefitDetailFragment.class);
        View detail = screen(app).requireView();
        await(() -> text(detail, R.id.balance).contains("13000.00"));
    }

    // Checks of job 8: an empty or non-numeric amount shows the field's error and stays on the screen.
    @Test
    public void topUpRejectsAnEmptyOrNonNumericAmount() throws Exception {
        BraveLixActivity app = openSave();
        View save = screen(app).requireView();
        TextInputEditText amount = save.findViewById(R.id.amount);

        // An empty amount only needs some error; its wording is not checked.
        amount.setText("");
        save.findViewById(R.id.next).performClick();
        idle();
        assertNotNull(layoutOf(amount).getError());
        assertTrue(screen(app) instanceof SaveFragment);

        // The error is cleared between tries, so each assert sees only the new error.
        layoutOf(amount).setError(null);
        // Two decimal points make it no number.
        amount.setText("1.2.3");
        save.findViewById(R.id.next).performClick();
        idle();
        assertEquals(app.getString(R.string.invalid_amount), String.valueOf(layoutOf(amount).getError()));
        // The progress bar stays hidden, so no request went out for an invalid amount.
        assertEquals(View.GONE, save.findViewById(R.id.progressBar).getVisibility());
        assertTrue(screen(app) instanceof SaveFragment);

        // An amount the service refuses: the button is back, and the event is tracked as failed.
        layoutOf(amount).setError(null);
        amount.setText("0");
        save.findViewById(R.id.next).performClick();
        // The button is enabled again only once the service has answered.
        await(() -> save.findViewById(R.id.next).isEnabled());
        List<Event> events = Snowplow.getDefaultTracker().trackedEvents;
        // The last tracked event is this top-up's; its data carries event_status.
        Map<?, ?> saved = (Map<?, ?>) ((SelfDescribing) events.get(events.size() - 1)).eventData.data;
        assertEquals(EventStatus.FAILED.name(), saved.get("event_status"));
        assertTrue(screen(app) instanceof SaveFragment);
    }

    // Job 9: the policy shows its number and period and one tab per member.
    @Test
    public void policyShowsItsNumberPeriodAndOneTabPerMember() throws Exception {
        BraveLixActivity app = openPolicy();
        View policy = screen(app).requireView();
        await(() -> text(policy, R.id.policyNumber).contains("POL"));
        assertFalse(text(policy, R.id.policyPeriod).isEmpty());
        TabLayout tabs = policy.findViewById(R.id.tabLayout);
        // There are three members: Jane first, then John, then the child Amani at index 2.
        await(() -> tabs.getTabCount() == 3);
        assertTrue(String.valueOf(tabs.getTabAt(0).getText()).contains("Jane"));
        assertTrue(String.valueOf(tabs.getTabAt(2).getText()).contains("Amani"));
    }

    // Job 10 and its rules: a member's covers and details; a child's national id is hidden; offline the
    // balances come from the ObjectBox cache.
    @Test
    public void coverBalancesShowPerMemberHideAChildsIdAndReadTheCacheOffline() throws Exception {
        BraveLixActivity app = openPolicy();
        View jane = awaitCoverPage(app, 0);
        RecyclerView covers = jane.findViewById(R.id.covers);
        // Jane's page has two covers.
        await(() -> covers.getAdapter() != null && covers.getAdapter().getItemCount() == 2);
        assertEquals("12345678", text(jane, R.id.nationalId));
        assertEquals(View.VISIBLE, jane.findViewById(R.id.nationalId).getVisibility());

        ((ViewPager2) screen(app).requireView().findViewById(R.id.viewPager2)).setCurrentItem(2, false);
        View amani = awaitCoverPage(app, 2);
        assertEquals(View.GONE, amani.findViewById(R.id.nationalId).getVisibility());
        assertEquals(View.GONE, amani.findViewById(R.id.label_national_id).getVisibility());

        controller.pause().stop().destroy();
        controller = null;
        goOffline();
        app = openPolicy();
        // After a restart with no backend, the covers can only come from the ObjectBox cache.
        RecyclerView cached = awaitCoverPage(app, 0).findViewById(R.id.covers);
        await(() -> cached.getAdapter() != null && cached.getAdapter().getItemCount() == 2);
    }

    // Exit confirmation: back on benefits asks first and only the positive answer leaves the app.
    @Test
    public void backOnBenefitsAsksBeforeLeaving() throws Exception {
        BraveLixActivity app = openBenefits();
        app.onBackPressed();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(app.isFinishing());
        // Only the positive button finishes the app; the dialog alone left it running.
        dialog.findViewById(R.id.positiveButton).performClick();
        assertTrue(app.isFinishing());
    }

    // ---- how the member gets there ---------------------------------------------------------------

    /** Opens the app as a resumed session does, straight on benefits, and waits for the list. */
    private BraveLixActivity openBenefits() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BraveLixActivity.class).putExtra("RESUMED", true);
        controller = Robolectric.buildActivity(BraveLixActivity.class, intent).setup();
        BraveLixActivity app = controller.get();
        awaitScreen(app, BenefitsFragment.class);
        View benefits = screen(app).requireView();
        // The primary's name shows only once the accounts have loaded, so callers find a filled
        // list.
        await(() -> text(benefits, R.id.primaryName).contains("Jane"));
        return app;
    }

    private BraveLixActivity openWallet() throws InterruptedException {
        BraveLixActivity app = openBenefits();
        awaitRow(app, WALLET).performClick();
        awaitScreen(app, SavingBenefitDetailFragment.class);
        return app;
    }

    private BraveLixActivity openSave() throws InterruptedException {
        BraveLixActivity app = openWallet();
        View wallet = screen(app).requireView();
        // The save button shows the wallet name only once the details have loaded; clicking
        // earlier may do nothing.
        await(() -> text(wallet, R.id.save).contains(WALLET));
        wallet.findViewById(R.id.save).performClick();
        awaitScreen(app, SaveFragment.class);
        return app;
    }

    private BraveLixActivity openPolicy() throws InterruptedException {
        BraveLixActivity app = openBenefits();
        awaitRow(app, POLICY).performClick();
        awaitScreen(app, InsuranceBenefitDetailFragment.class);
        return app;
    }

    /** No backend and no network: what shows now comes from the device. */
    private void goOffline() {
        // The field is cleared so tearDown does not stop the backend twice.
        backend.stop();
        backend = null;
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network, the screens have to fall back to what the device stored.
        shadowOf(manager).setDefaultNetworkActive(false);
    }

    /** Logs in through the login screen and returns the activity it opened. */
    private static String logIn() throws InterruptedException {
        // setup() gives the login screen its views, so the fields can be filled and clicked.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextInputEditText) login.get().findViewById(R.id.username)).setText(PHONE);
        ((TextInputEditText) login.get().findViewById(R.id.pin)).setText(PIN);
        login.get().findViewById(R.id.login).performClick();
        // Null when the login started nothing within the wait; setUp's assert then fails.
        Intent next = awaitStarted(login.get());
        login.pause().stop().destroy();
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---- looking at the screens ------------------------------------------------------------------

    /** The destination the navigation host shows now. */
    private static Fragment screen(BraveLixActivity app) {
        NavHostFragment host = (NavHostFragment) app.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void awaitScreen(BraveLixActivity app, Class<? extends Fragment> type) throws InterruptedException {
        // Both the type and the view are required, since the fragment can be there before its
        // view.
        await(() -> type.isInstance(screen(app)) && screen(app).getView() != null);
    }

    /** The benefits row whose title is the given text, once the list shows it. */
    private static View awaitRow(BraveLixActivity app, String title) throws InterruptedException {
        return awaitValue(() -> rowNow(app, title));
    }

    private static View rowNow(BraveLixActivity app, String title) {
        Fragment benefits = screen(app);
        if (!(benefits instanceof BenefitsFragment) || benefits.getView() == null) {
            return null;
        }
        RecyclerView list = benefits.getView().findViewById(R.id.benefits);
        // Only rows attached as children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits until the wallet's row on benefits shows the balance. */
    private static void awaitBalance(BraveLixActivity app, String balance) throws InterruptedException {
        await(() -> {
            View row = rowNow(app, WALLET);
            return row != null && text(row, R.id.balance).contains(balance);
        });
    }

    /** The view of the cover page for the member at the given tab, once its details are filled in. */
    private static View awaitCoverPage(BraveLixActivity app, int position) throws InterruptedException {
        return awaitValue(() -> {
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which is the
            // position by default.
            Fragment page = screen(app).getChildFragmentManager().findFragmentByTag("f" + position);
            if (!(page instanceof CoverDetailFragment) || page.getView() == null) {
                return null;
            }
            // An empty membership number means the page's details are not bound yet.
            return text(page.getView(), R.id.membershipNumber).isEmpty() ? null : page.getView();
        });
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            // This is an exact match, unlike text(...).contains used elsewhere.
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    private static TextInputLayout layoutOf(TextInputEditText field) {
        View parent = (View) field.getParent();
        // It walks up past any wrapper frames. It throws if no TextInputLayout is above the field.
        while (!(parent instanceof TextInputLayout)) {
            parent = (View) parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    /** The app's own settings store, the one its graph reads. */
    private static Preferences settings() {
        // It is built from the application context, so the test and the app read the same stored
        // values.
        Context app = RuntimeEnvironment.getApplication();
        return PreferencesFactory.providePreferences(app, EncryptedPreferencesFactory.provideEncryptedPreferences(app));
    }
}
