package connectivity;

import android.content.Context;

import app.network.ConnectionManager;

/**
 * The connection check under the name login and the cover repository use.
 */
public class ConnectivityHelper extends ConnectionManager {

    public ConnectivityHelper(Context context) {
        super(context);
    }
}
