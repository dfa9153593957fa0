package com.bravelix.flows;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** Waiting in the job tests: runs the main looper (delays, results posted from the network threads) until a condition holds. */
public final class Looping {

    private Looping() {
    }

    public static void idle() {
        // Each call moves the main looper's clock on by 100 ms and runs whatever falls due, so
        // posted delays come due over a few rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the activity starts another; null when it starts none. */
    public static Intent awaitStarted(Activity activity) throws InterruptedException {
        // At most 300 rounds: about 30 s of looper time and a little over 3 s of real sleep before
        // giving up with null.
        for (int i = 0; i < 300; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The real sleep gives the network threads time to post their results to the main
            // looper.
            Thread.sleep(10);
        }
        return null;
    }

    /**
     * The value is checked before idling, so one already there returns without moving the clock.
     * After 300 rounds the test fails instead of returning null.
     */
    public static <T> T awaitValue(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            T found = value.get();
            if (found != null) {
                return found;
            }
            idle();
            Thread.sleep(10);
        }
        T found = value.get();
        assertNotNull(found);
        return found;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Same bound as awaitValue; a condition still false after 300 rounds fails the test.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
