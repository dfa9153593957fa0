package com.bravelix.flows.treatment;

import static com.bravelix.flows.Looping.await;
import static com.bravelix.flows.Looping.awaitStarted;
import static com.bravelix.flows.Looping.awaitValue;
import static com.bravelix.flows.Looping.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidkeystore.AndroidKeyStoreProvider;

import app.billing.DomainTreatment;
import app.databinding.ReceiptBinding;

import backend.BackendStandIn;

import com.bravelix.flows.BraveLixActivity;
import com.bravelix.flows.benefits.BenefitsFragment;
import com.bravelix.flows.login.LoginActivity;
import com.bravelix.flows.newtreatment.ConfirmTreatmentFragment;
import com.bravelix.flows.newtreatment.searchprovider.SearchProviderFragment;
import com.bravelix.flows.newtreatment.selectcover.SelectCoverFragment;
import com.bravelix.flows.newtreatment.selectpatient.SelectPatientFragment;
import com.bravelix.flows.newtreatment.selectprogram.SelectProgramFragment;
import com.bravelix.storage.database.BraveLixDatabase;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import ke.co.mtiba.member.R;

import programselect.SelectProgramArgs;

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

/**
 * The treatment jobs (14 to 16 of JOBS.md) as a member does them inside BraveLixActivity, against the backend
 * stand-in: seed member 254712345678 (Jane, primary) with her spouse John and their child Amani on the savings
 * wallet "Health Wallet" (12 treatments, more than one page of 10) and the policy "Gold Cover"; the clinic
 * "Nairobi Clinic" has till number 123456.
 */
@RunWith(RobolectricTestRunner.class)
public class TreatmentJobsTest {

    private static final String PHONE = "254712345678";
    private static final String PIN = "1234";
    private static final String TILL = "123456";
    private static final String CLINIC = "Nairobi Clinic";
    /** Where the seed's treatment TRX3010 (Jane's, on the wallet) was given. */
    private static final String TRX3010_CLINIC = "Westlands Health Centre";
    private static final String WALLET = "Health Wallet";
    private static final String POLICY = "Gold Cover";
    /** The policy as the program list labels it: the program and its proposer. */
    private static final String POLICY_LABEL = "Gold Cover (Acme Ltd)";
    /**
     * Thirteen seed codes. A created treatment is recognised as a code missing from this list, so
     * any treatment added to the seed must be listed here too.
     */
    private static final List<String> SEED_CODES = Arrays.asList("TRX3001", "TRX3002", "TRX3003", "TRX3004", "TRX3005",
            "TRX3006", "TRX3007", "TRX3008", "TRX3009", "TRX3010", "TRX3011", "TRX3012", "TRX3013");

    private BackendStandIn backend;
    private ActivityController<BraveLixActivity> controller;
    private ActivityController<TreatmentDetailActivity> detail;

    @Before
    public void setUp() throws Exception {
        // The platform registers the Android Keystore before the app starts; Robolectric does not create the manifest's installer.
        AndroidKeyStoreProvider.install();
        // The backend is started before logIn, which signs in against it.
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        // No fingerprint enrolled, so login goes straight on without offering it.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        // setUp goes on only if the login opens the main screen. A null here means the login
        // started nothing.
        assertEquals(BraveLixActivity.class.getName(), logIn());
    }

    @After
    public void tearDown() throws Exception {
        // The activities are destroyed before the backend stops, and the tables are cleared last.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (backend != null) {
            backend.stop();
        }
        // The app keeps one database for the process, so each test leaves its tables empty (Room writes off the main thread).
        BraveLixDatabase database = BraveLixDatabase.getInstance();
        if (database != null) {
            Thread clear = new Thread(database::clearAllTables);
            clear.start();
            // join() waits for the clear to finish, so the next test starts on empty tables.
            clear.join();
        }
    }

    // Job 14 with a savings program: till number, patient, program, confirmation; the new treatment shows in the history, and a second one starts on the till number.
    @Test
    public void startTreatmentOnTheWalletEndsWithTheTreatmentInTheHistory() throws Exception {
        BraveLixActivity app = openSelectProgram();
        pickRow(app, R.id.programs, WALLET);
        // With a savings program, Next goes straight to the confirmation, with no cover step.
        screen(app).requireView().findViewById(R.id.next).performClick();

        awaitScreen(app, ConfirmTreatmentFragment.class);
        View confirm = screen(app).requireView();
        assertEquals(CLINIC, text(confirm, R.id.providerText));
        assertTrue(text(confirm, R.id.patientText).contains("Jane"));
        assertEquals(WALLET, text(confirm, R.id.programText));
        // The cover line is hidden when no cover was chosen.
        assertEquals(View.GONE, confirm.findViewById(R.id.coverText).getVisibility());
        confirm.findViewById(R.id.confirmButton).performClick();

        awaitScreen(app, TreatmentHistoryFragment.class);
        awaitNewTreatment(app, WALLET);

        // The finished flow leaves the back stack, so a second treatment starts again on the till number.
        app.findViewById(R.id.navigation_search_provider).performClick();
        awaitScreen(app, SearchProviderFragment.class);
    }

    // Job 14 with an insurance program: the cover step comes in between and the request carries the cover.
    @Test
    public void startTreatmentOnThePolicyWithACoverEndsWithTheTreatmentInTheHistory() throws Exception {
        BraveLixActivity app = openSelectProgram();
        pickRow(app, R.id.programs, POLICY);
        screen(app).requireView().findViewById(R.id.next).performClick();

        awaitScreen(app, SelectCoverFragment.class);
        RecyclerView covers = screen(app).requireView().findViewById(R.id.covers);
        // Both the item count and a laid-out row are awaited, because the row is tapped next.
        await(() -> covers.getAdapter() != null && covers.getAdapter().getItemCount() > 0 && covers.getChildCount() > 0);
        String coverName = text(covers.getChildAt(0), R.id.name);
        covers.getChildAt(0).performClick();
        // The selection registers before Next is tapped.
        idle();
        screen(app).requireView().findViewById(R.id.next).performClick();

        awaitScreen(app, ConfirmTreatmentFragment.class);
        View confirm = screen(app).requireView();
        assertEquals(POLICY_LABEL, text(confirm, R.id.programText));
        assertEquals(coverName, text(confirm, R.id.coverText));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.coverText).getVisibility());
        confirm.findViewById(R.id.confirmButton).performClick();

        awaitScreen(app, TreatmentHistoryFragment.class);
        DomainTreatment created = awaitNewTreatment(app, POLICY);
        // The created treatment's provider is the clinic found by the till number.
        assertEquals(CLINIC, created.getProviderName());
    }

    // Checks of job 14: Next with no patient chosen, then Next with no program chosen, each keeps the screen and asks.
    @Test
    public void nextWithNoPatientOrNoProgramChosenStaysAndAsks() throws Exception {
        BraveLixActivity app = openSelectPatient();
        RecyclerView patients = screen(app).requireView().findViewById(R.id.patients);
        // The rows shown depend on the screen's height: count the listed patients, once a row shows.
        await(() -> patients.getChildCount() > 0 && patients.getAdapter().getItemCount() == 3);
        screen(app).requireView().findViewById(R.id.next).performClick();
        idle();
        // Next with no patient chosen does not navigate.
        assertTrue(screen(app) instanceof SelectPatientFragment);
        await(() -> hasText(app.getWindow().getDecorView(), app.getString(R.string.select_patient)));

        pickRow(app, R.id.patients, "Jane");
        screen(app).requireView().findViewById(R.id.next).performClick();
        awaitScreen(app, SelectProgramFragment.class);
        RecyclerView programs = screen(app).requireView().findViewById(R.id.programs);
        // Jane has two programs: the wallet and the policy.
        await(() -> programs.getChildCount() > 0 && programs.getAdapter().getItemCount() == 2);
        screen(app).requireView().findViewById(R.id.next).performClick();
        idle();
        assertTrue(screen(app) instanceof SelectProgramFragment);
        await(() -> hasText(app.getWindow().getDecorView(), app.getString(R.string.select_program)));

        // Back to the patients and Next again: the patient's memberships are sent once.
        app.onBackPressed();
        awaitScreen(app, SelectPatientFragment.class);
        pickRow(app, R.id.patients, "Jane");
        screen(app).requireView().findViewById(R.id.next).performClick();
        awaitScreen(app, SelectProgramFragment.class);
        // After going back and pressing Next again, the request's membership numbers must hold no
        // duplicates. A set of the same size as the list proves that.
        List<?> memberships = SelectProgramArgs.fromBundle(screen(app).requireArguments()).getRequest().getMembershipNumbers();
        assertFalse(memberships.isEmpty());
        assertEquals(new HashSet<>(memberships).size(), memberships.size());
    }

    // Job 15: one tab per account; the wallet's tab pages all its treatments (12, more than one page) from the claims
    // service, and the policy's tab its one, dated as the member reads it; the bar shows the screen's title once.
    @Test
    public void historyShowsOneTabPerAccountAndPagesTheTreatments() throws Exception {
        BraveLixActivity app = openHistory();
        TabLayout tabs = screen(app).requireView().findViewById(R.id.tabLayout);
        // One tab per account: the wallet and the policy.
        await(() -> tabs.getTabCount() == 2);
        PagingDataAdapter<DomainTreatment, ?> wallet = awaitTreatments(app, WALLET);
        // Twelve rows with a page size of 10 means the second page has been loaded too.
        await(() -> wallet.getItemCount() == 12);
        assertEquals("TRX3012", wallet.snapshot().get(0).getTreatmentCode());
        PagingDataAdapter<DomainTreatment, ?> policy = awaitTreatments(app, POLICY);
        await(() -> policy.getItemCount() == 1);
        assertEquals("TRX3013", policy.snapshot().get(0).getTreatmentCode());
        // The subtitle is the patient's name, then " - ", then the date.
        assertEquals("John Doe - 20 Feb 2024", text(treatmentRow(app, "John Doe"), R.id.subtitle));
        // The action bar title is left blank while the screen's own title view shows it, so the
        // title appears once.
        assertEquals("", String.valueOf(app.getSupportActionBar().getTitle()));
        assertEquals(app.getString(R.string.treatments), text(screen(app).requireView(), R.id.titleView));
    }

    // Job 16 and the privacy rule: the member's own and her child's treatments open the receipt, fetched by code;
    // her spouse's treatment shows the confidential-details message and opens nothing.
    @Test
    public void receiptOpensForOwnAndChildTreatmentsAndSpouseDetailsStayConfidential() throws Exception {
        BraveLixActivity app = openHistory();
        PagingDataAdapter<DomainTreatment, ?> wallet = awaitTreatments(app, WALLET);
        // At least three rows loaded. treatmentRow scrolls further if a patient's row is not yet
        // shown.
        await(() -> wallet.getItemCount() >= 3);

        treatmentRow(app, "John Doe").performClick();
        await(() -> hasText(app.getWindow().getDecorView(), app.getString(R.string.confidential_details)));
        // The spouse's row starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        treatmentRow(app, "Amani Doe").performClick();
        Intent child = awaitStarted(app);
        assertNotNull(child);
        assertEquals("TRX3012", child.getStringExtra("treatment_code"));

        treatmentRow(app, "Jane Doe").performClick();
        Intent own = awaitStarted(app);
        assertNotNull(own);
        assertEquals(TreatmentDetailActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("TRX3010", own.getStringExtra("treatment_code"));

        // The receipt screen is built from the intent the app started, so it gets the same
        // treatment code.
        detail = Robolectric.buildActivity(TreatmentDetailActivity.class, own).setup();
        // The receipt's binding is read from the first child of the content view.
        ReceiptBinding receipt = DataBindingUtil.getBinding(((ViewGroup) detail.get().findViewById(android.R.id.content)).getChildAt(0));
        assertNotNull(receipt);
        // The receipt is fetched by code after the screen starts, so its fields are awaited.
        await(() -> TRX3010_CLINIC.contentEquals(receipt.providerText.getText()));
        assertTrue(String.valueOf(receipt.patientText.getText()).contains("Jane"));
        assertTrue(String.valueOf(receipt.totalLabel.getText()).contains("TRX3010"));
        await(() -> receipt.treatmentItems.getAdapter() != null && receipt.treatmentItems.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, receipt.errorMessage.getVisibility());
    }

    // ---- how the member gets there ---------------------------------------------------------------

    /** Opens the app as a resumed session does, on benefits. */
    private BraveLixActivity openApp() throws InterruptedException {
        // The RESUMED extra opens the app as a resumed session, which lands on benefits without
        // logging in again.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BraveLixActivity.class).putExtra("RESUMED", true);
        controller = Robolectric.buildActivity(BraveLixActivity.class, intent).setup();
        BraveLixActivity app = controller.get();
        awaitScreen(app, BenefitsFragment.class);
        return app;
    }

    /** The start-treatment item of the bottom navigation opens the till-number screen, which finds the clinic and goes on to the patients. */
    private BraveLixActivity openSelectPatient() throws InterruptedException {
        BraveLixActivity app = openApp();
        app.findViewById(R.id.navigation_search_provider).performClick();
        awaitScreen(app, SearchProviderFragment.class);
        View search = screen(app).requireView();
        ((TextInputEditText) search.findViewById(R.id.tillNumber)).setText(TILL);
        search.findViewById(R.id.search).performClick();
        awaitScreen(app, SelectPatientFragment.class);
        return app;
    }

    private BraveLixActivity openSelectProgram() throws InterruptedException {
        BraveLixActivity app = openSelectPatient();
        pickRow(app, R.id.patients, "Jane");
        screen(app).requireView().findViewById(R.id.next).performClick();
        awaitScreen(app, SelectProgramFragment.class);
        return app;
    }

    /** The treatments tab of the bottom navigation. */
    private BraveLixActivity openHistory() throws InterruptedException {
        BraveLixActivity app = openApp();
        app.findViewById(R.id.nav_treatment_history_list).performClick();
        awaitScreen(app, TreatmentHistoryFragment.class);
        return app;
    }

    /** Logs in through the login screen and returns the activity it opened. */
    private static String logIn() throws InterruptedException {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextInputEditText) login.get().findViewById(R.id.username)).setText(PHONE);
        ((TextInputEditText) login.get().findViewById(R.id.pin)).setText(PIN);
        login.get().findViewById(R.id.login).performClick();
        Intent next = awaitStarted(login.get());
        // The login activity is destroyed here, so only the controllers kept in fields need
        // tearing down.
        login.pause().stop().destroy();
        // Null when the login starts nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---- looking at the screens ------------------------------------------------------------------

    private static Fragment screen(BraveLixActivity app) {
        NavHostFragment host = (NavHostFragment) app.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void awaitScreen(BraveLixActivity app, Class<? extends Fragment> type) throws InterruptedException {
        // The screen must have a view, so callers can call requireView on it.
        await(() -> type.isInstance(screen(app)) && screen(app).getView() != null);
    }

    /** Taps the row of the screen's list that shows the text, once it shows. */
    private static void pickRow(BraveLixActivity app, int listId, String text) throws InterruptedException {
        View row = awaitValue(() -> {
            RecyclerView list = screen(app).requireView().findViewById(listId);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (hasText(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
            return null;
        });
        row.performClick();
        // The selection applies before the caller's next tap.
        idle();
    }

    /** Shows the history tab of the account and returns its page's list adapter once it is set. */
    @SuppressWarnings("unchecked")
    private static PagingDataAdapter<DomainTreatment, ?> awaitTreatments(BraveLixActivity app, String account) throws InterruptedException {
        View history = screen(app).requireView();
        TabLayout tabs = history.findViewById(R.id.tabLayout);
        int position = awaitValue(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // The account name is matched as a case-insensitive substring, so a tab label that
                // adds to the name still matches.
                if (String.valueOf(tabs.getTabAt(i).getText()).toLowerCase(Locale.ROOT).contains(account.toLowerCase(Locale.ROOT))) {
                    return i;
                }
            }
            return null;
        });
        ((ViewPager2) history.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        return awaitValue(() -> {
            View page = page(app, position);
            if (page == null) {
                return null;
            }
            RecyclerView list = page.findViewById(R.id.treatments);
            return (PagingDataAdapter<DomainTreatment, ?>) list.getAdapter();
        });
    }

    private static View page(BraveLixActivity app, int position) {
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which by default is
        // the position.
        Fragment page = screen(app).getChildFragmentManager().findFragmentByTag("f" + position);
        // Null for a page that is not yet made, or has no view yet.
        return page instanceof AccountTreatmentsFragment ? page.getView() : null;
    }

    /** The treatment the flow created: the account's tab lists a code the seed does not have. */
    private static DomainTreatment awaitNewTreatment(BraveLixActivity app, String account) throws InterruptedException {
        PagingDataAdapter<DomainTreatment, ?> adapter = awaitTreatments(app, account);
        return awaitValue(() -> {
            // snapshot() holds only the items loaded so far, so the new treatment is awaited as
            // paging goes on.
            for (DomainTreatment treatment : adapter.snapshot().getItems()) {
                if (!SEED_CODES.contains(treatment.getTreatmentCode())) {
                    return treatment;
                }
            }
            return null;
        });
    }

    /** The shown row of the current history tab whose patient is the given one. */
    private static View treatmentRow(BraveLixActivity app, String patient) throws InterruptedException {
        ViewPager2 pager = screen(app).requireView().findViewById(R.id.viewPager);
        return awaitValue(() -> {
            View page = page(app, pager.getCurrentItem());
            if (page == null) {
                return null;
            }
            RecyclerView list = page.findViewById(R.id.treatments);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // The subtitle starts with the patient's name, as in "John Doe - 20 Feb 2024".
                if (text(row, R.id.subtitle).startsWith(patient)) {
                    return row;
                }
            }
            // Not shown yet: scroll on, as the member would.
            list.scrollBy(0, list.getHeight() / 2);
            return null;
        });
    }

    /** Whether a text view under the view shows the text (ignoring case, as names may be reformatted). */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            // Lower-casing with Locale.ROOT keeps the match independent of the device's default
            // locale.
            return String.valueOf(((TextView) view).getText()).toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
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
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
