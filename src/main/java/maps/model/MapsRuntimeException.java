/*
 * Wraps a RemoteException as unchecked, so map wrappers can rethrow remote failures without
 * declaring them.
 */
package maps.model;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

/** Unchecked wrapper for a RemoteException. */
public final class MapsRuntimeException extends RuntimeException {
    public MapsRuntimeException(@RecentlyNonNull RemoteException cause) {
        super(cause);
    }
}
