/*
 * Registers itself on the lifecycle passed in, and from then on pairs every start with a stop. On
 * start it listens for provider-change broadcasts, reports the current on/off state once, then
 * asks the fused client for fixes. On stop it undoes both. Fixes arrive through locationCallback
 * and on/off changes through providersReceiver, and both end in the same callback.
 */
package com.bravelix.common

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Location updates for a screen, over the Play services fused location client: while [lifecycle]
 * is started it reports whether location is on (at start and on every change) and each new fix to
 * [callback]. The caller must hold a location permission.
 */
class LocationUtil(
    private val activity: FragmentActivity,
    lifecycle: Lifecycle,
    private val callback: LocationUpdateCallback
) : DefaultLifecycleObserver {

    private val client = LocationServices.getFusedLocationProviderClient(activity)

    /**
     * High accuracy with a desired interval of UPDATE_INTERVAL_MILLIS, that is 10 000 ms, or one
     * fix each ten seconds.
     */
    private val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build()

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // A result with no last location is dropped, so onLocationChanged is never handed
            // null.
            result.lastLocation?.let { callback.onLocationChanged(it) }
        }
    }

    private val providersReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The intent's extras are not read; the on/off state is read again from
            // LocationManager on every broadcast.
            reportLocationEnabled()
        }
    }

    init {
        // If the lifecycle has already started, AndroidX brings a new observer up to the current
        // state, so onStart still runs.
        lifecycle.addObserver(this)
    }

    @SuppressLint("MissingPermission")
    override fun onStart(owner: LifecycleOwner) {
        // onStart and onStop alternate, so registering here and unregistering in onStop never
        // registers the receiver twice.
        ContextCompat.registerReceiver(
            activity,
            providersReceiver,
            IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // Reported before updates are requested, so the screen learns whether location is on
        // before any fix can arrive.
        reportLocationEnabled()
        client.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    override fun onStop(owner: LifecycleOwner) {
        // Both listeners are removed on every stop, so no fix or broadcast reaches the callback
        // while the screen is stopped.
        client.removeLocationUpdates(locationCallback)
        activity.unregisterReceiver(providersReceiver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    private fun reportLocationEnabled() {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // LocationManagerCompat gives one on/off answer across Android versions.
        callback.onGpsStatusChanged(LocationManagerCompat.isLocationEnabled(manager))
    }

    private companion object {
        const val UPDATE_INTERVAL_MILLIS = 10_000L
    }
}
