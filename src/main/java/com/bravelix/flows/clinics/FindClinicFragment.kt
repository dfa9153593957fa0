/*
 * Shows clinics (providers) on a Google map around the user's location and offers a search over
 * them from the toolbar. When a location fix arrives, the map is centred and the view model is
 * asked for nearby providers, which come back through the providers LiveData and go into the
 * cluster manager. Search text goes to the view model, and its paged results come back into the
 * search adapter. A cluster item tap, a search result or a pick from the filtered list all lead to
 * showProviderDetails, which places a marker and opens a details sheet. Calls through googleMap
 * and clusterManager do nothing until onMapReady, and searchMenu must be set by
 * onCreateOptionsMenu before any search or details code runs.
 */
package com.bravelix.flows.clinics

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.paging.PagedList
import com.bravelix.common.LocationUpdateCallback
import com.bravelix.common.LocationUtil
import com.bravelix.common.models.Provider
import com.bravelix.flows.ListBottomSheet.OnItemClickListener
import com.bravelix.flows.NavVisibleFragment
import com.bravelix.utils.AnalyticsEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.ClusterManager.OnClusterClickListener
import com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener
import com.google.maps.android.collections.MarkerManager
import app.databinding.FragmentFindClinicBinding
import ke.co.mtiba.member.R
import clinics.providers.ProviderAdapter
import clinics.providers.ProviderClusterRenderer
import clinics.providers.ProviderDetailsBottomSheet
import clinics.providers.ProviderDetailsBottomSheet.ProviderDetailsCallback
import clinics.providers.ProviderListBottomSheet
import clinics.providers.ProviderListener
import extensions.AnalyticsUtils
import utils.DialogCallback
import utils.DialogUtils
import app.util.orZero
import utils.StringUtils
import utils.hide
import utils.isVisible
import utils.show

class FindClinicFragment : NavVisibleFragment(R.layout.fragment_find_clinic),
    OnMapReadyCallback {

    /**
     * Holds the marker placed by showProviderDetails or the last marker tapped through the cluster
     * manager. It is removed when the details sheet is dismissed or a filtered item is picked.
     */
    private var currentMarker: Marker? = null
    /**
     * Latest fix from LocationUtil, and null until the first onLocationChanged. It is used for the
     * distance in the details sheet and for re-centring after dismissal.
     */
    private var lastLocation: Location? = null
    /**
     * Assigned only in onCreateOptionsMenu; every method that expands or collapses the search
     * relies on the menu having been created first.
     */
    private lateinit var searchMenu: MenuItem
    private lateinit var searchViewClinicAdapter: ProviderAdapter
    /**
     * Kept across the CALL_PHONE permission request so that onCallPermissionResult knows which
     * number to dial.
     */
    private var selectedProvider: Provider? = null
    /**
     * Replaced on each search submit; its click listener dismisses the sheet through this field.
     */
    private lateinit var filteredProvidersBottomSheet: ProviderListBottomSheet
    /**
     * Both stay null until onMapReady, so calls made through ?. before then do nothing.
     */
    private var googleMap: GoogleMap? = null
    private var clusterManager: ClusterManager<Provider>? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * The view model is scoped to this fragment's own ViewModelStore through the two small
     * function classes, with the default factory because factoryProducer is null.
     */
    private val viewModel: ClinicsViewModel by createViewModelLazy(
        ClinicsViewModel::class,
        ViewModelStoreProvider(FragmentOwnerProvider(this)),
        factoryProducer = null
    )

    /**
     * Registered in a property initializer so that registration happens at construction, before
     * the fragment starts, as the Activity Result API requires.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onLocationPermissionsResult(it)
        }
    /**
     * A cluster tap zooms to fit its members and an item tap opens details. Both handlers return
     * true, which consumes the click.
     */
    private val clusterClickListener =
        OnClusterClickListener<Provider> { zoomToProviders(it) }
    private val clusterItemClickListener =
        OnClusterItemClickListener<Provider> { onProviderSelected(it) }

    val callPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onCallPermissionResult(it)
        }

    /**
     * The binding is set first because every later step reads it. The map is requested
     * asynchronously, so onMapReady may run after location or provider data has already arrived.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setBinding(FragmentFindClinicBinding.inflate(inflater, container, false))
        viewModel.bindLifecycle(lifecycle)
        requestLocationPermission()
        mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment?.getMapAsync(this)
        // Needed so that onCreateOptionsMenu is called and searchMenu gets assigned.
        setHasOptionsMenu(true)
        observeViewModel()
        binding.searchButton.setOnClickListener { onSearchClicked(it) }
        binding.gpsButton.setOnClickListener { onGpsClicked(it) }
        setupSearchAdapter()
        return binding.root
    }

    /**
     * Replaces every cluster item with the new list, then re-clusters. It does nothing while
     * clusterManager is null.
     */
    private fun renderProviders(providers: List<Provider>) {
        clusterManager?.apply {
            clearItems()
            providers.forEach { addItem(it) }
            cluster()
        }
    }

    private fun onSearchClicked(view: View) {
        searchMenu.expandActionView()
    }

    /**
     * Location updates start only if every requested permission was granted; otherwise the
     * rationale dialog is shown, and its OK button can ask again.
     */
    private fun onLocationPermissionsResult(grantStatuses: Map<String, Boolean>) {
        val areAllLocationPermissionsGranted = grantStatuses.all { it.value }
        if (areAllLocationPermissionsGranted) {
            startLocationUpdates()
        } else {
            showPermissionRationale()
        }
    }

    private fun onGpsClicked(view: View) {
        startLocationUpdates()
    }

    /**
     * Each call creates a new LocationUtil bound to this fragment's lifecycle.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        LocationUtil(
            requireActivity(),
            lifecycle,
            object : LocationUpdateCallback {
                // The gpsView notice is visible only while GPS is reported as disabled.
                override fun onGpsStatusChanged(isEnabled: Boolean) {
                    if (isEnabled) {
                        binding.gpsView.hide()
                    } else {
                        binding.gpsView.show()
                    }
                }

                // Each fix stores the location, passes it to the search adapter, centres the map
                // at zoom 9.5 and turns on the my-location layer. The nearby providers that are
                // then requested arrive later through onProvidersLoaded.
                override fun onLocationChanged(lastLocation: Location) {
                    this@FindClinicFragment.lastLocation = lastLocation
                    searchViewClinicAdapter.setUserLocation(lastLocation)
                    centerMapOn(lastLocation)
                    googleMap?.isMyLocationEnabled = true
                    viewModel.loadNearbyProviders(lastLocation.latitude, lastLocation.longitude)
                }
            })
    }

    private fun observeViewModel() {
        viewModel.providers.observe(viewLifecycleOwner, this::onProvidersLoaded)
        viewModel.pagedProviders.observe(viewLifecycleOwner, this::onSearchResults)
    }

    /**
     * The progress bar is hidden once the first provider list arrives.
     */
    private fun onProvidersLoaded(providers: List<Provider>) {
        binding.progressBar.hide()
        renderProviders(providers)
    }

    private fun onProviderSelected(provider: Provider): Boolean {
        showProviderDetails(provider)
        return true
    }

    /**
     * With an empty result the empty state is shown and the recent label hidden. A non-empty
     * result only hides the empty state, so the recent label keeps the state onSearchQueryChanged
     * gave it.
     */
    private fun onSearchResults(providers: PagedList<Provider>) {
        searchViewClinicAdapter.submitList(providers)
        if (providers.size == 0) {
            binding.emptyState.show()
            binding.recent.hide()
        } else {
            binding.emptyState.hide()
        }
    }

    /**
     * Builds bounds that include every member of the cluster and animates to them with 100 px
     * padding. newLatLngBounds can throw if the map has not been laid out yet, so the exception is
     * caught.
     */
    private fun zoomToProviders(cluster: Cluster<Provider>): Boolean {
        val builder = LatLngBounds.builder()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()
        try {
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Picking a search result bumps its search count, shows its details, closes the search UI and
     * sends a tracking event. Null picks are ignored.
     */
    private fun setupSearchAdapter() {
        searchViewClinicAdapter = ProviderAdapter(object :
            ProviderListener {
            override fun onProviderSelected(provider: Provider?) {
                if (provider != null) {
                    incrementSearchCount(provider)
                    showProviderDetails(provider)
                    binding.layoutClinics.hide()
                    searchMenu.collapseActionView()
                    // A missing provider id is sent as "0" here, while the other events in this
                    // file send a raw toString.
                    val params = hashMapOf<String, Any>(
                        "event_name" to AnalyticsEvent.EVENT_SEARCH_PROVIDER.eventName,
                        "provider_id" to provider.id.orZero().toString()
                    )
                    tracker.track(params)
                }
            }
        })
        binding.recyclerView.adapter = searchViewClinicAdapter
    }

    /**
     * Expanding the search item shows the results layout and collapsing hides it. Both handlers
     * return true so that the expand or collapse goes ahead.
     */
    private fun setupSearchView(searchView: SearchView) {
        searchMenu.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                binding.layoutClinics.show()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                binding.layoutClinics.hide()
                return true
            }
        })
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // After the query is applied, the adapter's current list is read straight away. The
            // filtered sheet therefore shows the results last delivered by pagedProviders, not
            // results still being loaded for this query.
            override fun onQueryTextSubmit(query: String?): Boolean {
                onSearchQueryChanged(query)
                navigateBack()
                searchView.clearFocus()
                binding.layoutClinics.hide()
                showFilteredProviders(searchViewClinicAdapter.currentList)
                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                onSearchQueryChanged(query)
                return true
            }
        })
    }

    /**
     * The results layout is made visible for any typing. A query that StringUtils.isBlank treats
     * as blank sets view type 1, calls searchProviders with no argument and shows the
     * recent-searches label. Any other query sets view type 0 and searches for that text.
     */
    private fun onSearchQueryChanged(query: String?) {
        if (!binding.layoutClinics.isVisible()) {
            binding.layoutClinics.show()
        }
        if (StringUtils.isBlank(query)) {
            searchViewClinicAdapter.setViewType(1)
            viewModel.searchProviders()
            binding.recent.text = getString(R.string.recent_searches)
            binding.recent.show()
        } else {
            searchViewClinicAdapter.setViewType(0)
            viewModel.searchProviders(query)
            binding.recent.hide()
        }
    }

    /**
     * A null or empty list shows nothing; otherwise a new sheet is built on each call and shown on
     * the activity's fragment manager.
     */
    private fun showFilteredProviders(currentList: PagedList<Provider>?) {
        if (currentList != null && !currentList.isEmpty()) {
            filteredProvidersBottomSheet =
                ProviderListBottomSheet(currentList, object : OnItemClickListener {
                    // The cast holds because the sheet was built from a PagedList of Provider.
                    override fun onItemClick(item: Any) {
                        filteredProvidersBottomSheet.dismiss()
                        currentMarker?.remove()
                        val provider = item as Provider
                        showProviderDetails(provider)
                        incrementSearchCount(provider)
                    }
                })
            val fragmentManager = requireActivity().supportFragmentManager
            filteredProvidersBottomSheet.show(fragmentManager, filteredProvidersBottomSheet.getTag())
        }
    }

    /**
     * The search UI is closed first. If the provider has a location, a marker with its name and
     * address is added, its info window opened and the camera animated to zoom 17.
     */
    private fun showProviderDetails(provider: Provider) {
        searchMenu.collapseActionView()
        binding.layoutClinics.hide()
        val location = provider.location()
        if (location != null) {
            val latLng = LatLng(location.latitude, location.longitude)
            currentMarker = googleMap?.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .title(StringUtils.orEmpty(provider.name))
                    .snippet(provider.physicalAddress)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
            )
            currentMarker?.showInfoWindow()
            val cameraPosition = CameraPosition.Builder()
                .target(latLng)      // Centers the map on the provider
                .zoom(17f)           // Sets the zoom
                .build()
            googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
        // The distance is in metres, from Location.distanceTo. It stays null when either the
        // provider's location or the user's fix is missing.
        var distance: Float? = null
        provider.location()?.let {
            distance = lastLocation?.distanceTo(it)
        }
        val bottomSheet =
            ProviderDetailsBottomSheet(provider, object : ProviderDetailsCallback {
                // Dismissing the sheet removes the marker and snaps back to the user's fix at zoom
                // 9.5, if there is one.
                override fun onDetailsDismissed() {
                    currentMarker?.remove()
                    lastLocation?.let { centerMapOn(it) }
                }

                override fun onDirectionsClicked(location: Location) {
                    // For example, latitude -1.5 and longitude 36.8 give "geo:-1.5,36.8", which
                    // ACTION_VIEW hands to any app that handles geo URIs.
                    val url = "geo:" + location.latitude + "," + location.longitude
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    requireActivity().startActivity(intent)
                    AnalyticsUtils.logEvent(
                        this@FindClinicFragment,
                        AnalyticsEvent.EVENT_OPEN_CLINIC_IN_MAPS,
                        AnalyticsUtils.addParam(
                            HashMap(),
                            "provider_id",
                            provider.id.toString()
                        )
                    )
                }

                // The provider is stored before anything else so that the permission callback can
                // dial it. With CALL_PHONE already granted it dials at once; otherwise the request
                // result is handled by onCallPermissionResult.
                override fun onBookClicked(provider: Provider) {
                    selectedProvider = provider
                    AnalyticsUtils.logEvent(
                        this@FindClinicFragment,
                        AnalyticsEvent.EVENT_CALL_CLINIC,
                        AnalyticsUtils.addParam(
                            HashMap(),
                            "provider_id",
                            provider.id.toString()
                        )
                    )
                    if (DialogUtils.hasPermission(
                            requireActivity(),
                            Manifest.permission.CALL_PHONE
                        )
                    ) {
                        dialPhone(provider.phoneNumber)
                    } else {
                        callPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
                    }
                }
            }, distance)
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheet.tag)
    }

    /**
     * The dialog text is built from string resources, with the app name filled into the location
     * description.
     */
    private fun showPermissionRationale() {
        DialogUtils.createDialog(
            requireActivity(),
            getString(R.string.permission_request_title),
            getString(R.string.location_permission_description, getString(R.string.app_name)),
            getString(R.string.action_ok),
            getString(R.string.cancel),
            object : DialogCallback {
                override fun onButtonClick(which: Int) {
                    // OK asks for the permission again; cancel goes on without location.
                    if (which == R.id.positiveButton) {
                        locationPermissionLauncher.launch(locationPermissions)
                    } else {
                        binding.progressBar.hide()
                    }
                }
            }).show()
    }

    /**
     * There are three cases: show the rationale, start updates when both permissions are already
     * held, or request them.
     */
    private fun requestLocationPermission() {
        when {
            // Only the fine-location permission decides whether the rationale is shown. When the
            // rationale is shown, the request is launched from its OK button.
            shouldShowRequestPermissionRationale(locationPermissions[0]) ->
                showPermissionRationale()
            hasLocationPermission() ->
                startLocationUpdates()
            else ->
                locationPermissionLauncher.launch(locationPermissions)
        }
    }

    /**
     * The ClusterManager uses a MarkerManager that records the tapped marker as currentMarker and
     * opens its info window before the normal dispatch. The map's camera-idle, marker-click and
     * info-window listeners are routed to the cluster manager, so panning re-clusters and taps
     * reach the cluster and item listeners.
     */
    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        if (map != null) {
            googleMap = map
            clusterManager =
                ClusterManager<Provider>(requireContext(), googleMap, object : MarkerManager(map) {
                    override fun onMarkerClick(clickedMarker: Marker): Boolean {
                        currentMarker = clickedMarker
                        clickedMarker.showInfoWindow()
                        return super.onMarkerClick(clickedMarker)
                    }
                }).apply { renderer = ProviderClusterRenderer(requireContext(), map, this) }
            map.setOnCameraIdleListener(clusterManager)
            map.setOnMarkerClickListener(clusterManager)
            map.setOnInfoWindowClickListener(clusterManager)
            clusterManager?.setOnClusterClickListener(clusterClickListener)
            clusterManager?.setOnClusterItemClickListener(clusterItemClickListener)
            map.uiSettings?.isZoomControlsEnabled = true
            map.uiSettings?.isCompassEnabled = true
        }
    }

    /**
     * Returns true only when both the fine and the coarse permission are granted.
     */
    private fun hasLocationPermission() =
        locationPermissions.all {
            ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Moves the camera without animation, to zoom 9.5 on the given location.
     */
    private fun centerMapOn(location: Location) {
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                9.5f
            )
        )
    }

    /**
     * This is the only place searchMenu is assigned; the SearchView listeners are attached here
     * too.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        searchMenu = menu.findItem(R.id.action_search)
        setupSearchView(searchMenu.actionView as SearchView)
    }

    /**
     * ACTION_CALL places the call directly and needs CALL_PHONE. A null number is ignored.
     */
    private fun dialPhone(phone: String?) {
        if (phone != null) {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        }
    }

    /**
     * When the permission is granted, the number of the provider stored by onBookClicked is
     * dialled; a denial shows an error message.
     */
    private fun onCallPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            selectedProvider?.let { dialPhone(it.phoneNumber) }
        } else {
            showMessage(getString(R.string.call_permissions_error))
        }
    }

    /**
     * The count is changed on the same object, then the provider is handed to the view model.
     */
    private fun incrementSearchCount(provider: Provider) {
        provider.searchCount++
        viewModel.updateProvider(provider)
    }

    /**
     * Casts the base class's viewBinding, which onCreateView sets through setBinding.
     */
    private val binding: FragmentFindClinicBinding
        get() = viewBinding as FragmentFindClinicBinding

    companion object {

        /**
         * The order matters: requestLocationPermission checks the rationale only for index 0, the
         * fine-location permission.
         */
        private val locationPermissions =
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
    }

    /**
     * The destroy call is passed on to the map fragment before the fragment's own teardown.
     */
    override fun onDestroy() {
        mapFragment?.onDestroy()
        super.onDestroy()
    }
}
