/*
 * Reports whether the device has an active network carried over Wi-Fi, cellular or Ethernet, using
 * the connectivity service it looks up once at construction.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Whether the device has a network to reach the backend on, from Android's connectivity service.
 */
public class ConnectionManager {
    private final ConnectivityManager connectivityManager;

    public ConnectionManager(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final boolean isConnected() {
        Network network = connectivityManager.getActiveNetwork();
        // With no active network the capabilities lookup is skipped, and null capabilities make
        // the result false.
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        return capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Gives the same answer as isConnected: it checks only the transport, not whether a request
     * would succeed.
     */
    public final boolean isOnline() {
        return isConnected();
    }
}
