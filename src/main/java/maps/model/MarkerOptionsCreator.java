/*
 * Reads MarkerOptions back from a safe-parcel by walking field headers up to the object's end and
 * storing ids 2 to 15 into locals while skipping any other id. The locals are then passed to the
 * package-private MarkerOptions constructor. The ids and types mirror MarkerOptions.writeToParcel.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MarkerOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        LatLng position = null;
        String title = null;
        String snippet = null;
        // Kept as the raw binder; the MarkerOptions constructor wraps it again as a
        // BitmapDescriptor.
        IBinder icon = null;
        // These starting values apply only to fields absent from the parcel, and some are not the
        // public constructor's values: a parcel without ids 6, 7 and 9 yields anchor (0, 0) and
        // visible false.
        float anchorU = 0.0f;
        float anchorV = 0.0f;
        float infoWindowAnchorU = 0.5f;
        float infoWindowAnchorV = 0.0f;
        boolean flat = false;
        boolean visible = false;
        boolean draggable = false;
        float rotation = 0.0f;
        float alpha = 1.0f;
        float zIndex = 0.0f;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Each case continues the loop, so only ids outside 2 to 15 reach skipUnknownField,
            // and a repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    position = SafeParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    continue;
                case 3:
                    title = SafeParcelReader.createString(parcel, header);
                    continue;
                case 4:
                    snippet = SafeParcelReader.createString(parcel, header);
                    continue;
                case 5:
                    icon = SafeParcelReader.readIBinder(parcel, header);
                    continue;
                case 6:
                    anchorU = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 7:
                    anchorV = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 8:
                    flat = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 9:
                    visible = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 10:
                    draggable = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 11:
                    rotation = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 12:
                    infoWindowAnchorU = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 13:
                    infoWindowAnchorV = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 14:
                    alpha = SafeParcelReader.readFloat(parcel, header);
                    continue;
                case 15:
                    zIndex = SafeParcelReader.readFloat(parcel, header);
                    continue;
            }
            // Advances past the field's payload using the size in its header, so a field this
            // reader does not know still leaves the position on the next header.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws if the last field overran the end computed from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2 to 15 in order, which is also the constructor's
        // parameter order.
        return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, flat, visible, draggable, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new MarkerOptions[size];
    }
}
