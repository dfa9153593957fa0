package utils

import java.util.concurrent.TimeUnit

/**
 * Uses the wall clock, so a timestamp ahead of the device clock never counts as expired.
 */
object TimeUtils {

    /**
     * True when more than [minutes] minutes have passed since [timestamp] (milliseconds since the
     * epoch). A timestamp never stored (0) is long past, so it counts as expired.
     */
    @JvmStatic
    fun isExpired(timestamp: Long, minutes: Long): Boolean =
        System.currentTimeMillis() - timestamp > TimeUnit.MINUTES.toMillis(minutes)
}
