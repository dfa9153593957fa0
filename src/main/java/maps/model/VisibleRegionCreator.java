/*
 * Rebuilds a VisibleRegion from a safe-parcel. Ids 2 to 5 are the near-left, near-right, far-left
 * and far-right corners, each read with LatLng.CREATOR. Id 6 is the bounds, read with
 * LatLngBounds.CREATOR as a nested object with its own header and end. Any other id is skipped.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VisibleRegionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng nearLeft = null;
        LatLng nearRight = null;
        LatLng farLeft = null;
        LatLng farRight = null;
        // Every value starts null, so a parcel missing a field passes null for it into the
        // VisibleRegion constructor.
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    nearLeft = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                case 3:
                    nearRight = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                case 4:
                    farLeft = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                case 5:
                    farRight = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                case 6:
                    // The nested read consumes the whole bounds object and leaves the position on
                    // the next field header.
                    latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    continue;
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws if parsing ended anywhere but the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, latLngBounds);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new VisibleRegion[size];
    }
}
