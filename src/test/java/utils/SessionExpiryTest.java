package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The expiry rule as BraveLixActivity.checkSession asks it (an idle session of 5 minutes goes to
 * the lock screen) and as CoverRepositoryImpl asks it for its 10-minute caches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionExpiryTest {

    /**
     * This reads the wall clock, so each case keeps a minute of margin from the limit instead of
     * testing the exact boundary.
     */
    private static long minutesAgo(long minutes) {
        return System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(minutes);
    }

    @Test
    public void sessionUsedWithinFiveMinutesStaysOpen() {
        assertFalse(TimeUtils.isExpired(System.currentTimeMillis(), 5));
        assertFalse(TimeUtils.isExpired(minutesAgo(4), 5));
    }

    @Test
    public void sessionIdleForMoreThanFiveMinutesIsExpired() {
        // Six minutes idle is past the 5-minute limit.
        assertTrue(TimeUtils.isExpired(minutesAgo(6), 5));
    }

    @Test
    public void sessionWithNoStoredInteractionIsExpired() {
        // 0 means no interaction was stored. It lies decades back, so the session is always
        // expired.
        assertTrue(TimeUtils.isExpired(0L, 5));
    }

    @Test
    public void cachedAccountsExpireAfterTenMinutes() {
        assertFalse(TimeUtils.isExpired(minutesAgo(9), 10L));
        assertTrue(TimeUtils.isExpired(minutesAgo(11), 10L));
    }
}
