package app.api;

import android.content.Context;

/**
 * The connection check as the dependency graph holds it.
 */
public class ConnectivityHelper extends app.network.ConnectivityHelper {

    public ConnectivityHelper(Context context) {
        super(context);
    }
}
