package app.network;

import android.content.Context;

/**
 * The connection check under the name the use-case wiring uses.
 */
public class ConnectivityHelper extends connectivity.ConnectivityHelper {

    public ConnectivityHelper(Context context) {
        super(context);
    }
}
