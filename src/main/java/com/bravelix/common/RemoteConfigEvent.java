package com.bravelix.common;

import ke.co.mtiba.member.R;

/**
 * What the published remote configuration means for the installed version: the login screen shows
 * getMessage() with getMsgExtra() (the dialog title or the snackbar action) for an update.
 */
public enum RemoteConfigEvent {
    /** The installed version is older than the oldest one allowed to log in. */
    NEW_VERSION_FORCED_UPDATE(R.string.update_required_message, R.string.update_required_title),
    /** A newer version is published, but the installed one may still log in. */
    NEW_VERSION_AVAILABLE(R.string.update_available_message, R.string.update_available_action),
    /** Nothing to show. */
    UP_TO_DATE(0, 0);

    /**
     * 0 is no resource id, so UP_TO_DATE must never be looked up as a string.
     */
    private final int message;
    private final int msgExtra;

    RemoteConfigEvent(int message, int msgExtra) {
        this.message = message;
        this.msgExtra = msgExtra;
    }

    public int getMessage() {
        return message;
    }

    public int getMsgExtra() {
        return msgExtra;
    }
}
