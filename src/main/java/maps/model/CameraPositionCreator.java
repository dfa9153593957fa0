/*
 * Rebuilds a CameraPosition from a safe-parcel. The object header gives the position where the
 * object ends, and field headers are then read up to that point. Field ids 2 to 5 are kept and any
 * other id is skipped.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CameraPositionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these starting values, so a parcel holding only
        // field 3 with zoom 12 yields a null target, zoom 12, tilt 0 and bearing 0.
        float tilt = 0.0f;
        float bearing = 0.0f;
        float zoom = 0.0f;
        LatLng target = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    target = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                case 3:
                    zoom = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 4:
                    tilt = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 5:
                    bearing = SafeParcelReader.readFloat(parcel, header);
                    continue;
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws if reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CameraPosition(target, zoom, tilt, bearing);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new CameraPosition[size];
    }
}
