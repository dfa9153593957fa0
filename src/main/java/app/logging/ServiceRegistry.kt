package app.logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log and error reporting: every message and error goes to Logcat and to each listener
 * registered at start-up (crash reporting, see events.AppEventListener).
 */
object ServiceRegistry {

    /** Receives what the app logs and reports. */
    interface Listener {
        fun log(message: String)
        fun reportError(error: Throwable)
    }

    private const val TAG = "MemberApp"

    /**
     * Copy-on-write, so a listener can be added while a message is being delivered; each forEach
     * walks a fixed snapshot.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun addListener(listener: Listener) {
        // addIfAbsent keeps a listener from getting every message twice.
        listeners.addIfAbsent(listener)
    }

    fun log(message: String) {
        Log.i(TAG, message)
        listeners.forEach { it.log(message) }
    }

    fun reportError(error: Throwable) {
        Log.e(TAG, error.message, error)
        listeners.forEach { it.reportError(error) }
    }
}
