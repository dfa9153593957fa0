/*
 * The interface behind a Maps marker handle, with its position, title, snippet, icon and info
 * window, plus removal. Identity comes from isSameMarker and hashCodeValue, not Java equality.
 * Icons are passed as IObjectWrapper values, the wrapped descriptors made by the bitmap descriptor
 * factory.
 */
package delegates;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

/**
 * The remote marker that maps.model.Marker is a handle to; every call may fail with a RemoteException.
 */
public interface MarkerDelegate {

    LatLng getPosition() throws RemoteException;

    String getSnippet() throws RemoteException;

    String getTitle() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    void remove() throws RemoteException;

    boolean isSameMarker(MarkerDelegate other) throws RemoteException;

    void setIcon(IObjectWrapper icon) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setTitle(String title) throws RemoteException;

    int hashCodeValue() throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    void showInfoWindow() throws RemoteException;
}
