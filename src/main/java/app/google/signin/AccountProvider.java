package app.google.signin;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

/**
 * The account accessor that AccountAccessor asks over a binder: getAccount gives the remote account.
 */
public interface AccountProvider {

    /**
     * This call crosses the binder, so it can throw RemoteException if the other process is gone.
     */
    Account getAccount() throws RemoteException;

    /** The binder side that a local accessor extends. */
    class Stub extends Binder {
    }
}
