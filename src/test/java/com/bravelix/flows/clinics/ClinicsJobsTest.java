/*
 * Robolectric tests that drive the clinics tab of BraveLixActivity against a BackendStandIn
 * started on its default port before each test. setUp signs the member in by calling the login
 * service directly and storing the returned token in the app's preferences. Each test then opens
 * the activity, selects the clinics tab and waits for FindClinicFragment. Helpers open the search
 * panel, type or submit queries, and find bottom sheets among the activity's resumed fragments.
 * Checks read the visible texts of view trees, the markers and camera moves recorded by
 * StandInMap, and the intents recorded on the shadow activity.
 */
package com.bravelix.flows.clinics;

import static com.bravelix.flows.Looping.idle;
import static com.bravelix.flows.Looping.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidkeystore.AndroidKeyStoreProvider;

import app.network.SecurityServiceApi;
import app.data.Preferences;
import app.di.providers.PreferencesFactory;
import app.di.providers.EncryptedPreferencesFactory;
import app.di2.GsonFactory;
import app.di2.NetworkModule;
import app.di2.SecurityRetrofitFactory;
import app.di2.RetrofitModule;
import app.di2.SecurityEndpointFactory;
import app.network.HttpClientFactory;
import app.network.HttpLoggingInterceptorFactory;
import app.network.interceptor.AuthInterceptor;
import app.network.interceptor.NetworkInterceptor;

import backend.BackendStandIn;

import clinics.providers.ProviderAdapter;
import clinics.providers.ProviderDetailsBottomSheet;
import clinics.providers.ProviderListBottomSheet;

import com.bravelix.common.models.User;
import com.bravelix.flows.BraveLixActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.StandInMap;
import com.google.android.gms.maps.StandInMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import ke.co.mtiba.member.R;

import okhttp3.OkHttpClient;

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

/**
 * The clinics jobs from the clinics tab of the main screen, as the app runs them: MemberApp from the
 * manifest, BraveLixActivity, the backend stand-in (five clinics: Nairobi Clinic, Westlands Health
 * Centre and Thika Road Clinic in Nairobi, Kisumu Medical Centre, Mombasa Hospital), the location
 * stand-in for the device's fix and the map stand-in for Google Maps. The member 254712345678 (PIN
 * 1234) is signed in before each test.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicsJobsTest {

    /**
     * The member's credentials, sent to the login service by signIn before any screen is opened.
     */
    private static final String PHONE = "254712345678";
    private static final String PIN = "1234";

    /**
     * Set in setUp and used by signIn and grant, so setUp must assign it before calling either.
     */
    private Application app;
    private BackendStandIn backend;
    /**
     * Null until openClinics runs, which is why tearDown checks it before destroying anything.
     */
    private ActivityController<BraveLixActivity> controller;
    /**
     * The activity of controller, also set by openClinics, whose shadow records permission
     * requests and started intents.
     */
    private BraveLixActivity activity;

    /**
     * The backend must be running before signIn, because signIn makes a real login call to it.
     */
    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        backend = BackendStandIn.start(BackendStandIn.DEFAULT_PORT);
        signIn();
    }

    @After
    public void tearDown() {
        // The finally block clears the device location and stops the backend even if destroying
        // the activity throws. Each test starts the backend again on the same port in setUp.
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } finally {
            // The device location is static state that one test sets, so clearing it here keeps
            // one test's fix from reaching the next.
            FusedLocationProviderClient.setDeviceLocation(null);
            backend.stop();
        }
    }

    // ---- jobs ------------------------------------------------------------------------------------

    @Test
    public void findClinicsNearMeShowsTheNearbyClinicsAsClusteredMarkers() throws InterruptedException {
        // Both location permissions are granted before the screen is made. The denied-permissions
        // test grants nothing and so sees the screen ask for them.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FindClinicFragment clinics = openClinics();
        StandInMap map = map(clinics);

        // The fix is set only after openClinics has idled, so it arrives once the map has been
        // handed over.
        FusedLocationProviderClient.setDeviceLocation(location(-1.2864, 36.8172));

        // At the member's zoom the three Nairobi clinics make one cluster; Kisumu and Mombasa are
        // far enough to be drawn on their own, labelled with their names.
        List<StandInMap.PlacedMarker> markers = awaitValue(() -> {
            // awaitValue keeps polling while the lambda returns null. It takes this list only once
            // exactly three markers are drawn and two of them carry the far-off clinics' names.
            List<StandInMap.PlacedMarker> shown = map.getMarkers();
            return shown.size() == 3 && titles(shown).containsAll(Arrays.asList("Kisumu Medical Centre", "Mombasa Hospital"))
                    ? shown : null;
        });
        for (StandInMap.PlacedMarker marker : markers) {
            assertNotNull("every marker has its drawn icon", marker.getIcon());
        }
        // The first camera move is the centring on the member's fix. It must sit within 1e-6 of
        // the coordinates set above, at zoom 9.5.
        CameraPosition centred = map.getCameraMoves().get(0);
        assertEquals(-1.2864, centred.target.latitude, 1e-6);
        assertEquals(36.8172, centred.target.longitude, 1e-6);
        assertEquals(9.5f, centred.zoom, 0.001f);
        assertTrue(map.isMyLocationEnabled());
        assertEquals(View.GONE, clinics.requireView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void searchClinicsListsMatchesAndATappedClinicJoinsTheRecentSearches() throws InterruptedException {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FindClinicFragment clinics = openClinics();
        // This is the search panel's result list, which is a different view from the sheet that a
        // submitted search opens.
        RecyclerView results = clinics.requireView().findViewById(R.id.recyclerView);

        SearchView search = openSearch(clinics);
        // Passing false only types the query without submitting it, so results fill the panel's
        // list rather than a sheet.
        search.setQuery("westlands", false);
        // The query is lower case while the title is not, so for this to pass the screen's
        // matching must ignore case.
        awaitValue(() -> texts(results).contains("Westlands Health Centre") ? results : null);
        // While the query is not blank, the recent-searches label stays hidden.
        assertEquals(View.GONE, clinics.requireView().findViewById(R.id.recent).getVisibility());

        // A tap opens the clinic's details and counts the search.
        results.getChildAt(0).performClick();
        ProviderDetailsBottomSheet details = awaitValue(() -> shown(ProviderDetailsBottomSheet.class));
        assertTrue(texts(details.requireView()).contains("Westlands Health Centre"));
        // Idling after the dismiss lets the sheet go away before the search panel is opened again.
        details.dismiss();
        idle();

        // A blank query lists the recent searches, the tapped clinic among them.
        search = openSearch(clinics);
        // Typing a letter and then clearing it gives the search view a real change to an empty
        // query, even if it reopened with a blank one.
        search.setQuery("w", false);
        search.setQuery("", false);
        TextView recent = clinics.requireView().findViewById(R.id.recent);
        // Exactly one entry is expected, because only the tapped clinic counts as a recent search.
        // The clinics merely listed by the earlier query do not.
        awaitValue(() -> recent.getVisibility() == View.VISIBLE
                && texts(results).equals(Arrays.asList("Westlands Health Centre")) ? results : null);
        assertEquals(activity.getString(R.string.recent_searches), recent.getText().toString());
    }

    @Test
    public void clinicDetailsCallTheClinicAndGiveDirections() throws InterruptedException {
        // CALL_PHONE is granted here too, so the phone tap below can start the call without
        // asking.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        FindClinicFragment clinics = openClinics();

        ProviderDetailsBottomSheet details = openDetails(clinics, "mombasa");
        List<String> shown = texts(details.requireView());
        // The phone appears with a "Call: " prefix, but the call intent below carries only the
        // number.
        assertTrue(shown.containsAll(Arrays.asList("Mombasa Hospital", "Mama Ngina Drive, Mombasa", "Call: 254700000204")));
        details.requireView().findViewById(R.id.phoneText).performClick();
        idle();
        // started drains the recorded intents until it meets an ACTION_CALL.
        Intent call = started(Intent.ACTION_CALL);
        assertNotNull("no call started", call);
        assertEquals("tel:254700000204", call.getDataString());

        // A submitted search lists its results in a sheet; a clinic from it opens its details.
        RecyclerView results = clinics.requireView().findViewById(R.id.recyclerView);
        // Typing first and waiting for the match means the submit below acts on a settled result
        // list.
        SearchView search = openSearch(clinics);
        search.setQuery("mombasa", false);
        awaitValue(() -> texts(results).contains("Mombasa Hospital") ? results : null);
        // Passing true submits the query, which opens the results in a ProviderListBottomSheet.
        search.setQuery("mombasa", true);
        ProviderListBottomSheet list = awaitValue(() -> shown(ProviderListBottomSheet.class));
        RecyclerView listed = list.requireView().findViewById(R.id.recycler);
        awaitValue(() -> texts(listed).contains("Mombasa Hospital") ? listed : null);
        listed.getChildAt(0).performClick();
        details = awaitValue(() -> shown(ProviderDetailsBottomSheet.class));
        // The map link opens a geo: view intent at the clinic's coordinates, which the next lines
        // expect to be -4.0435, 39.6682.
        details.requireView().findViewById(R.id.mapLink).performClick();
        idle();
        Intent directions = started(Intent.ACTION_VIEW);
        assertNotNull("no directions opened", directions);
        assertEquals("geo:-4.0435,39.6682", directions.getDataString());
    }

    // ---- checks ----------------------------------------------------------------------------------

    @Test
    public void deniedPermissionsAndEmptySearchesAreExplained() throws InterruptedException {
        // No permission is granted here, so opening the screen itself must record a location
        // permission request.
        FindClinicFragment clinics = openClinics();

        // Location permission denied: the rationale, and no location is asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no location permission asked", asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // The denial is fed straight into the activity's callback. denied gives one
        // PERMISSION_DENIED per requested permission, so the result array matches the request's
        // length.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                denied(asked.requestedPermissions.length));
        idle();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertNotNull("no rationale", rationale);
        assertTrue(rationale.isShowing());
        // The rationale's message is the formatted string with the app name filled in, looked for
        // among the dialog's visible texts.
        assertTrue(texts(rationale.getWindow().getDecorView()).contains(activity.getString(
                R.string.location_permission_description, activity.getString(R.string.app_name))));
        // Its OK asks again; denied again, its cancel leaves the screen without location.
        rationale.findViewById(R.id.positiveButton).performClick();
        idle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // assertNotSame shows that a new request object was recorded, meaning the OK button really
        // asked again.
        assertNotSame("OK asked nothing", asked, again);
        activity.onRequestPermissionsResult(again.requestCode, again.requestedPermissions,
                denied(again.requestedPermissions.length));
        idle();
        // After the second denial, the latest dialog is the one whose negative button gives up on
        // location.
        ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton).performClick();
        idle();
        // No camera move means no location was ever used to centre the map.
        assertTrue(map(clinics).getCameraMoves().isEmpty());

        // A query with no result: the empty state, not the recent-searches label.
        SearchView search = openSearch(clinics);
        RecyclerView results = clinics.requireView().findViewById(R.id.recyclerView);
        View emptyState = clinics.requireView().findViewById(R.id.emptyState);
        search.setQuery("mombasa", false);
        // Waiting for a real match first makes sure the empty state below comes from the new query
        // and not from an unsettled list.
        awaitValue(() -> emptyState.getVisibility() == View.GONE
                && texts(results).contains("Mombasa Hospital") ? results : null);
        search.setQuery("no such clinic", false);
        awaitValue(() -> emptyState.getVisibility() == View.VISIBLE ? emptyState : null);
        // The adapter holds no items, and the recent label stays hidden because the query is not
        // blank.
        assertEquals(0, results.getAdapter().getItemCount());
        assertEquals(View.GONE, clinics.requireView().findViewById(R.id.recent).getVisibility());

        // Call permission denied: no call, and the member is told why.
        ProviderDetailsBottomSheet details = openDetails(clinics, "mombasa");
        details.requireView().findViewById(R.id.phoneText).performClick();
        idle();
        ShadowActivity.PermissionsRequest call = shadowOf(activity).getLastRequestedPermission();
        // The phone tap asks for CALL_PHONE alone, which is why the denial below is an array of
        // one.
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(call.requestedPermissions));
        activity.onRequestPermissionsResult(call.requestCode, call.requestedPermissions, denied(1));
        String why = activity.getString(R.string.call_permissions_error);
        // The explanation is searched for anywhere in the window's visible texts, since it is not
        // tied to a view the test knows.
        awaitValue(() -> texts(activity.getWindow().getDecorView()).contains(why) ? why : null);
        // Here started drains every recorded intent and finds no ACTION_CALL among them.
        assertEquals(null, started(Intent.ACTION_CALL));
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Signs the member in as the login does: the stand-in's token and the time of the last interaction. */
    private void signIn() {
        // The keystore provider is installed before the encrypted preferences that depend on it
        // are built.
        AndroidKeyStoreProvider.install();
        Preferences settings = PreferencesFactory.providePreferences(app,
                EncryptedPreferencesFactory.provideEncryptedPreferences(app));
        // The HTTP client carries an AuthInterceptor over these same settings, and it is built
        // through the same factories that the modules use.
        OkHttpClient http = HttpClientFactory.create(HttpLoggingInterceptorFactory.create(), app,
                new AuthInterceptor(settings), new NetworkInterceptor());
        RetrofitModule retrofitModule = new RetrofitModule();
        SecurityServiceApi security = SecurityEndpointFactory.create(retrofitModule,
                SecurityRetrofitFactory.create(retrofitModule, GsonFactory.create(new NetworkModule()), http, settings));
        // blockingGet waits for the login response on this thread. A failed call throws, and the
        // test fails in setUp.
        User member = security.login(new User(PHONE, PIN)).blockingGet();
        settings.setToken(member.getToken());
        // Besides the token, the last interaction is stamped with the current time.
        settings.setLastInteraction(System.currentTimeMillis());
    }

    /**
     * Permissions are granted on the application's shadow, and this must happen before openClinics
     * for the screen to see them.
     */
    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** The main screen, then the clinics tab of its bottom navigation. */
    private FindClinicFragment openClinics() throws InterruptedException {
        // setup takes the activity through create, start and resume in one call.
        controller = Robolectric.buildActivity(BraveLixActivity.class).setup();
        activity = controller.get();
        BottomNavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.setSelectedItemId(R.id.navigation_clinics);
        // The navigation host may not be attached yet, so a null host simply keeps the wait going.
        FindClinicFragment clinics = awaitValue(() -> {
            Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            Fragment screen = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
            return screen instanceof FindClinicFragment && screen.getView() != null ? (FindClinicFragment) screen : null;
        });
        // The map is handed over on the main thread after the screen is made.
        idle();
        return clinics;
    }

    private static StandInMap map(FindClinicFragment clinics) {
        // The map fragment is a child of the clinics screen. The cast fails if something other
        // than StandInMapFragment sits in mapView.
        return ((StandInMapFragment) clinics.getChildFragmentManager().findFragmentById(R.id.mapView)).getStandInMap();
    }

    /** Opens the search panel with the screen's search button and gives the menu's search view. */
    private SearchView openSearch(FindClinicFragment clinics) throws InterruptedException {
        Toolbar toolbar = clinics.requireView().findViewById(R.id.toolbar);
        // The toolbar menu may be inflated after the view, so the search item is awaited rather
        // than read once.
        MenuItem item = awaitValue(() -> toolbar.getMenu().findItem(R.id.action_search));
        clinics.requireView().findViewById(R.id.searchButton).performClick();
        idle();
        // Both the expanded action view and the visible clinics panel confirm that the search
        // button opened the panel.
        assertTrue(item.isActionViewExpanded());
        assertEquals(View.VISIBLE, clinics.requireView().findViewById(R.id.layoutClinics).getVisibility());
        // Opening asks for the recent searches; on the first open that fills the clinics cache
        // from the service, which is awaited so that later queries read a settled cache.
        RecyclerView results = clinics.requireView().findViewById(R.id.recyclerView);
        awaitValue(() -> ((ProviderAdapter) results.getAdapter()).getCurrentList());
        return (SearchView) item.getActionView();
    }

    /** Searches for the clinic and taps the first result: its details sheet. */
    private ProviderDetailsBottomSheet openDetails(FindClinicFragment clinics, String query) throws InterruptedException {
        RecyclerView results = clinics.requireView().findViewById(R.id.recyclerView);
        SearchView search = openSearch(clinics);
        search.setQuery(query, false);
        // Only the row's texts are lowered before matching, so callers must pass the query in
        // lower case.
        awaitValue(() -> results.getChildCount() > 0
                && texts(results.getChildAt(0)).stream().anyMatch(text -> text.toLowerCase().contains(query)) ? results : null);
        // Tapping the first row opens its details; the caller's query decides which clinic that
        // is.
        results.getChildAt(0).performClick();
        return awaitValue(() -> shown(ProviderDetailsBottomSheet.class));
    }

    /** The activity the screen started with the action, if any. */
    private Intent started(String action) {
        // Each call to getNextStartedActivity takes an intent off the recorded queue. Intents
        // before the match are dropped, and a matched one is not seen again.
        for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null;
                intent = shadowOf(activity).getNextStartedActivity()) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Only the activity's top-level fragments are searched. The first one of the type that has a
     * view and is resumed wins, and null lets awaitValue keep waiting.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.isResumed()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, so it is as fresh as a new reading.
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Every entry is PERMISSION_DENIED, and count should equal the number of permissions
     * requested.
     */
    private static int[] denied(int count) {
        int[] results = new int[count];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        return results;
    }

    /**
     * Collecting into a set drops duplicate titles, so this answers membership only and not how
     * many markers share a title.
     */
    private static HashSet<String> titles(List<StandInMap.PlacedMarker> markers) {
        HashSet<String> titles = new HashSet<>();
        for (StandInMap.PlacedMarker marker : markers) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    /** The texts of the visible text views under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    /**
     * A view that is not visible is skipped along with its whole subtree. Texts are gathered depth
     * first in child order.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, so blank labels do not show up in the result.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
