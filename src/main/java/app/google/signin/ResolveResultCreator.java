/*
 * Rebuilds a ResolveResult from a safe-parcel. The object header gives the end offset, and each
 * field header carries an id that picks the reader. Ids 1 to 5 fill the version code, the account
 * accessor binder, the ConnectionResult and two booleans. Fields not in the parcel keep their
 * defaults of 0, null or false.
 */
package app.google.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveResultCreator implements Parcelable.Creator {
    public final Object createFromParcel( Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        ConnectionResult result = null;
        IBinder accountAccessor = null;
        // Reads the fields by their id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId == 3) {
                    result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                } else if (fieldId != 4) {
                    if (fieldId != 5) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                accountAccessor = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        // Throws when the read position does not land exactly on end, so a malformed object fails
        // before a ResolveResult is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveResult(versionCode, accountAccessor, result, firstFlag, secondFlag);
    }

    public final Object[] newArray(int size) {
        return new ResolveResult[size];
    }
}
