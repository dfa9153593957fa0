package extensions;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bravelix.common.CpSnowplowTracker;
import com.bravelix.utils.AnalyticsEvent;
import com.bravelix.utils.ScreenNames;
import com.snowplowanalytics.snowplow.Snowplow;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens' analytics calls. Each event goes to the app's Snowplow tracker with its parameters
 * and its name under "event_name"; before the tracker exists nothing is sent.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    /** Puts one parameter and returns the same map, so calls can be chained. */
    public static HashMap<String, String> addParam(HashMap<String, String> params, String key, String value) {
        params.put(key, value);
        return params;
    }

    /** Sends {@code event} with {@code params}; null params sends the event alone. */
    public static void logEvent(Fragment fragment, AnalyticsEvent event, HashMap<String, String> params) {
        send(event.getEventName(), params);
    }

    public static void logEvent(Activity activity, String eventName, HashMap<String, String> params) {
        send(eventName, params);
    }

    /** Sends an event with a single parameter, {@code "value"}. */
    public static void logEvent(Fragment fragment, String eventName, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put("value", value);
        send(eventName, params);
    }

    /** Tracks the screen of this fragment or activity, named from its class. */
    public static void trackScreenView(Fragment fragment) {
        // Uses the runtime class, so a subclass is tracked as UNKNOWN unless it is listed itself.
        trackScreen(fragment.getClass().getSimpleName());
    }

    public static void trackScreenView(Activity activity) {
        trackScreen(activity.getClass().getSimpleName());
    }

    private static void trackScreen(String className) {
        CpSnowplowTracker tracker = tracker();
        if (tracker != null) {
            // A class missing from ScreenNames is tracked as UNKNOWN, not skipped.
            tracker.trackScreen(ScreenNames.Companion.fromClassName(className));
        }
    }

    private static void send(String eventName, Map<String, String> params) {
        CpSnowplowTracker tracker = tracker();
        if (tracker == null) {
            return;
        }
        // Object values fit the tracker's map type; params are copied in, so the caller's map is
        // not changed.
        HashMap<String, Object> event = new HashMap<>();
        if (params != null) {
            event.putAll(params);
        }
        // Put last, so a parameter named "event_name" is overwritten by the real event name.
        event.put("event_name", eventName);
        tracker.track(event);
    }

    private static CpSnowplowTracker tracker() {
        TrackerController controller = Snowplow.getDefaultTracker();
        // Makes a new CpSnowplowTracker on each call and caches nothing, so a tracker created
        // later is picked up.
        return controller == null ? null : new CpSnowplowTracker(controller, null);
    }
}
