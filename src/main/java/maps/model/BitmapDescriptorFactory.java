/*
 * Builds BitmapDescriptor wrappers from bitmaps or resource ids by calling a delegate held in
 * static state, so initialize must run before either factory method. Remote failures surface as
 * the unchecked MapsRuntimeException.
 */
package maps.model;

import android.graphics.Bitmap;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import delegates.BitmapDescriptorFactoryDelegate;

public final class BitmapDescriptorFactory {

    private  static BitmapDescriptorFactoryDelegate factory;

    /** Sets the delegate that creates the descriptors. */
    public static void initialize(BitmapDescriptorFactoryDelegate delegate) {
        // Only allow it be initialized once.
        if(factory != null) return;
        // Only the first non-null delegate is kept; later calls return above without looking at
        // their argument, and a null first argument throws here and leaves the factory unset.
        factory = Preconditions.checkNotNull(delegate, "delegate must not be null");
    }

    /** Creates a descriptor from the given bitmap. */
    @RecentlyNonNull
    public static BitmapDescriptor fromBitmap(@RecentlyNonNull Bitmap image) {
        // This check runs before the delegate lookup, so a null image fails with this message even
        // if the factory was never initialized.
        Preconditions.checkNotNull(image, "image must not be null");
        try {
            return new BitmapDescriptor(requireFactory().fromBitmap(image));
        } catch (RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    /** Creates a descriptor from the given resource id. */
    @RecentlyNonNull
    public static BitmapDescriptor fromResource(int resourceId) {
        try {
            return new BitmapDescriptor(requireFactory().fromResource(resourceId));
        } catch (RemoteException e) {
            throw new MapsRuntimeException(e);
        }
    }

    private static BitmapDescriptorFactoryDelegate requireFactory() {
        return Preconditions.checkNotNull(factory, "IBitmapDescriptorFactory is not initialized");
    }

}
