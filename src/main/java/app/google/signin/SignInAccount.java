/*
 * Holds a sign-in result as a safe-parcelable value: an Android Account, a session id and a
 * GoogleSignInAccount. writeToParcel writes it, and SignInAccountCreator, registered as CREATOR,
 * reads it back through the package-private constructor.
 */
package app.google.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInAccount extends AbstractSafeParcelable {
    /**
     * Android looks up this static field by name when it unparcels the type.
     */
    public static final Parcelable.Creator<SignInAccount> CREATOR = new SignInAccountCreator();
    private final GoogleSignInAccount googleAccount;
    private final Account account;
    private final int sessionId;
    private final int versionCode;

    SignInAccount(int versionCode, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.googleAccount = googleSignInAccount;
    }

    public SignInAccount(Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        // New instances are stamped with version code 2, while the package-private constructor
        // keeps whatever version the parcel carried.
        this(2, account, sessionId, googleSignInAccount);
    }

    /**
     * Writes ids 1 to 4 inside a length header closed by
     * SafeParcelWriter.finishObjectHeader. These ids must stay in step with
     * SignInAccountCreator's switch.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With writeNull false, a null account writes no field at all, so the reader leaves it
        // null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.sessionId);
        SafeParcelWriter.writeParcelable(parcel, 4, this.googleAccount, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
