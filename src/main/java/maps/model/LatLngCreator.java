/*
 * Rebuilds a LatLng from a safe-parcel, taking field 2 as latitude and field 3 as longitude and
 * skipping any other field until the object's end.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LatLngCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        // An absent coordinate stays 0.0, so a parcel with only field 2 set to 51.5 gives (51.5,
        // 0.0).
        double lat = 0.0;
        double lng = 0.0;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    lat = SafeParcelReader.readDouble(parcel, header);
                    continue;
                case 3:
                    lng = SafeParcelReader.readDouble(parcel, header);
                    continue;
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Confirms that the read position matches the end found from the header, and throws
        // otherwise.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LatLng(lat, lng);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new LatLng[size];
    }
}
