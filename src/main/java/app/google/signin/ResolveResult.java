package app.google.signin;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * The result of resolving an account, as ResolveResultCreator reads it from a parcel: the version,
 * the account accessor's binder, the connection result and two flags (ids 1 to 5).
 */
public final class ResolveResult {
    final int versionCode;
    final IBinder accountAccessor;
    final ConnectionResult connectionResult;
    final boolean firstFlag;
    final boolean secondFlag;

    /**
     * The arguments follow parcel ids 1 to 5 in order. Both flags share a type, so swapping them
     * would still compile.
     */
    ResolveResult(int versionCode, IBinder accountAccessor, ConnectionResult connectionResult, boolean firstFlag, boolean secondFlag) {
        this.versionCode = versionCode;
        this.accountAccessor = accountAccessor;
        this.connectionResult = connectionResult;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
