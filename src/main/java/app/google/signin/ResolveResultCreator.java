package app.google.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveResultCreator implements Parcelable.Creator {
    public final Object createFromParcel( Parcel parcel) {
        // Reads fields until end. Ids 1 to 5 each fill one local, and any other id is skipped.
        int end = t4.b_2.A(parcel);
        int versionCode = 0;
        // Both flags default to false and the references to null when their ids are absent.
        boolean firstFlag = false;
        boolean secondFlag = false;
        r4.b_2 result = null;
        IBinder iBinder = null;
        // Reads the fields by their id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = t4.b_2.t(parcel);
            int fieldId = t4.b_2.l(header);
            // Id 2 holds the binder, id 3 the result, id 4 the first flag and id 5 the second. The
            // writing side must use the same numbering.
            if (fieldId == 1) {
                versionCode = t4.b_2.v(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    result = (r4.b_2) t4.b_2.e(parcel, header, r4.b_2.CREATOR);
                } else if (fieldId != 4) {
                    if (fieldId != 5) {
                        t4.b_2.z(parcel, header);
                    } else {
                        secondFlag = t4.b_2.m(parcel, header);
                    }
                } else {
                    firstFlag = t4.b_2.m(parcel, header);
                }
            } else {
                iBinder = t4.b_2.u(parcel, header);
            }
        }
        // Verifies that the whole declared length was consumed before the object is built.
        t4.b_2.k(parcel, end);
        return new ResolveResult(versionCode, iBinder, result, firstFlag, secondFlag);
    }

    public final Object[] newArray(int size) {
        return new ResolveResult[size];
    }
}
