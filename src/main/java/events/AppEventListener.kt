package events

import app.logging.ServiceRegistry
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Forwards the app's log messages and errors to crash reporting (Firebase Crashlytics). */
class AppEventListener : ServiceRegistry.Listener {

    override fun log(message: String) {
        // Requires ApplicationInitializer to have run. Crashlytics holds log lines until an error
        // report carries them.
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun reportError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
