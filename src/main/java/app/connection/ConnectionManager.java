package app.connection;

import android.content.Context;

/**
 * The connection check as the dependency graph builds it.
 */
public class ConnectionManager extends network.ConnectionManager {

    public ConnectionManager(Context context) {
        super(context);
    }
}
