package delegates;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The remote factory behind maps.model.BitmapDescriptorFactory: it makes the descriptor objects
 * that a BitmapDescriptor wraps.
 */
public interface BitmapDescriptorFactoryDelegate {

    /**
     * The returned wrapper is the type that MarkerDelegate.setIcon accepts.
     */
    IObjectWrapper fromBitmap(Bitmap image) throws RemoteException;

    IObjectWrapper fromResource(int resourceId) throws RemoteException;
}
