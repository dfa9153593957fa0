package app.google.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccount extends t4.a_2 {
    public static final Parcelable.Creator<SignInAccount> CREATOR = new SignInAccountCreator();
    private final GoogleSignInAccount googleAccount;
    private final Account account;
    private final int sessionId;
    private final int versionCode;

    /**
     * Keeps the raw versionCode exactly as read from a parcel.
     */
    SignInAccount(int versionCode, Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.googleAccount = googleSignInAccount;
    }

    public SignInAccount(Account account, int sessionId, GoogleSignInAccount googleSignInAccount) {
        // New instances always carry version 2.
        this(2, account, sessionId, googleSignInAccount);
    }

    /**
     * Writes ids 1 to 4 inside a length header closed by c_2.b. These ids must stay in step with
     * SignInAccountCreator's switch.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = t4.c_2.a(parcel);
        t4.c_2.n(parcel, 1, this.versionCode);
        t4.c_2.r(parcel, 2, this.account, flags, false);
        t4.c_2.n(parcel, 3, this.sessionId);
        t4.c_2.r(parcel, 4, this.googleAccount, flags, false);
        t4.c_2.b(parcel, header);
    }
}
