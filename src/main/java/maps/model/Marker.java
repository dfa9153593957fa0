/*
 * Wraps a remote marker delegate, forwarding every getter and setter to it and rethrowing any
 * RemoteException as the unchecked MapsRuntimeException. Equality and hash code are also answered
 * by the delegate. Two Marker objects around the same remote marker therefore compare equal, and
 * every equals or hashCode call is a remote call that can throw.
 */
package maps.model;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;

import delegates.MarkerDelegate;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class Marker {
    /**
     * Non-null after construction, as the constructor's check enforces.
     */
    private final MarkerDelegate delegate;

    @RecentlyNonNull
    public LatLng getPosition() {
        try {
            return delegate.getPosition();
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    public Marker(final MarkerDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @RecentlyNullable
    public String getSnippet() {
        try {
            return delegate.getSnippet();
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    @RecentlyNullable
    public  String getTitle() {
        try {
            return delegate.getTitle();
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    public  boolean isInfoWindowShown() {
        try {
            return delegate.isInfoWindowShown();
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    public void remove() {
        try {
            delegate.remove();
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    @Override
    public boolean equals(final Object other) {
        // This also covers null, since instanceof is false for null, and it returns without any
        // remote call.
        if (!(other instanceof Marker)) {
            return false;
        }
        try {
            // Compares the two delegates remotely, not the wrapper objects.
            return delegate.isSameMarker(((Marker) other).delegate);
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }

    }

    public void setIcon(final BitmapDescriptor icon) {
        try {
            // A null icon is sent to the delegate as null instead of being unwrapped, since
            // calling getDelegate on null would throw.
            if(icon == null){
                delegate.setIcon(null);
                return;
            }
            delegate.setIcon(icon.getDelegate());
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    public void setPosition(@RecentlyNonNull final LatLng latLng) {
        // Rejects null locally, before any remote call, with an IllegalArgumentException rather
        // than MapsRuntimeException.
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        try {
            delegate.setPosition(latLng);
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    public  void setTitle(final String title) {
        try {
            delegate.setTitle(title);
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            // Delegated so that the hash agrees with the delegate-based equals; because of the
            // remote call, a Marker used as a map or set key can throw on insertion or lookup.
            return delegate.hashCodeValue();
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    public void setSnippet(final String snippet) {
        try {
            delegate.setSnippet(snippet);
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    public void showInfoWindow() {
        try {
            delegate.showInfoWindow();
        } catch (final RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

}
