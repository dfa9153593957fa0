package initializer;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * The application's one-time setup, run from MemberApp.onCreate: it starts Firebase, which crash
 * collection (FirebaseCrashlytics.getInstance()) needs. The options are given here instead of a
 * google-services file; they name a local project only, and the manifest keeps Firebase's data
 * collection off, so nothing is sent from this machine.
 */
public final class ApplicationInitializer {
    private ApplicationInitializer() {
    }

    /**
     * After the first default app exists, repeated calls do nothing. This must run before any
     * FirebaseCrashlytics.getInstance().
     */
    public static void initialize(Context context) {
        // Firebase starts once per process; a second default app would be refused.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setProjectId("member-app-local")
                    .setApplicationId("1:000000000000:android:0000000000000000")
                    .setApiKey("local-only")
                    .build());
        }
    }
}
