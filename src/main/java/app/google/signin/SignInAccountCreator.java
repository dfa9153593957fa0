/*
 * Reads a SignInAccount back from a parcel written by SignInAccount.writeToParcel. It matches each
 * field id to one of four slots and passes them to the package-private constructor.
 */
package app.google.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    public final Object createFromParcel( Parcel parcel) {
        // validateObjectHeader returns the absolute offset where this object ends, so the loop
        // stops there even when more data follows in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand in for fields missing from the parcel: version 0, session 0 and
        // null accounts.
        int sessionId = 0;
        int versionCode = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;

        // Reads the fields by their id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                }
                case 3: {
                    sessionId = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 4: {
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                default: {
                    // The skip uses the length stored in the header, so ids added by a newer
                    // writer do not break this reader.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(versionCode, account, sessionId, googleSignInAccount);
    }

    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
