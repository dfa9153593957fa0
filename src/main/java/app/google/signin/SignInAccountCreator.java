package app.google.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountCreator implements Parcelable.Creator {
    public final Object createFromParcel( Parcel parcel) {
        // end marks where this object's data stops in the parcel. Reading continues until the
        // position reaches it.
        int end = t4.b_2.A(parcel);
        // Fields missing from the parcel keep these defaults: zero for the ints and null for the
        // accounts.
        int sessionId = 0;
        int versionCode = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;

        // Reads the fields by their id; unknown ids are skipped.
        while (parcel.dataPosition() < end) {
            int header = t4.b_2.t(parcel);
            // The field ids must match the ids that SignInAccount.writeToParcel uses.
            switch (t4.b_2.l(header)) {
                case 1: {
                    versionCode = t4.b_2.v(parcel, header);
                    break;
                }
                case 2: {
                    account = t4.b_2.e(parcel, header, Account.CREATOR);
                    break;
                }
                case 3: {
                    sessionId = t4.b_2.v(parcel, header);
                    break;
                }
                case 4: {
                    googleSignInAccount = t4.b_2.e(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                default: {
                    t4.b_2.z(parcel, header);
                    break;
                }
            }
        }
        // Checks that reading stopped exactly at end, so a malformed length is caught here.
        t4.b_2.k(parcel, end);
        return new SignInAccount(versionCode, account, sessionId, googleSignInAccount);
    }

    public final Object[] newArray(int size) {
        // Needed by Parcelable.Creator for typed arrays. The slots start out null.
        return new SignInAccount[size];
    }
}
