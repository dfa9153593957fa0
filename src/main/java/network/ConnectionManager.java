package network;

import android.content.Context;

/**
 * The connection check under the name the repository providers use.
 */
public class ConnectionManager extends app.network.ConnectionManager {

    public ConnectionManager(Context context) {
        super(context);
    }
}
