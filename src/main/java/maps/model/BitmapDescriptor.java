package maps.model;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Immutable holder for a remote descriptor object. Marker and MarkerOptions read it to pass the
 * icon on.
 */
public final class BitmapDescriptor {

    private final IObjectWrapper delegate;

    /** Wraps the given remote descriptor object. */
    public BitmapDescriptor(@RecentlyNonNull IObjectWrapper delegate) {
        // Fails at construction on null, so getDelegate never returns null.
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    /** Returns the wrapped remote descriptor object. */
    @RecentlyNonNull
    public final IObjectWrapper getDelegate() {
        return delegate;
    }
}
