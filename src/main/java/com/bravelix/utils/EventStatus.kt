package com.bravelix.utils

/** Outcome sent with an event as "event_status". */
enum class EventStatus {
    SUCCESS,
    FAILED;

    /**
     * Matching is case-sensitive, so "success" gives FAILED; the result is a name string, not the
     * enum.
     */
    companion object {
        /** The event status of a result named SUCCESS is SUCCESS; any other result FAILED. */
        fun fromStatusName(statusName: String): String =
            if (statusName == SUCCESS.name) SUCCESS.name else FAILED.name
    }
}
