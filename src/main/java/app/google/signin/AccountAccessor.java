package app.google.signin;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;
import android.util.Log;

public class AccountAccessor extends AccountProvider.Stub {

    /**
     * Returns the remote account, or null when there is no provider or
     * the remote call fails.
     */
    public static Account getAccount(AccountProvider accountProvider) {
        Account account;
        if (accountProvider != null) {
            // The remote call runs with this process's identity, not the caller's.
            long callingUid = Binder.clearCallingIdentity();
            try {
                account = accountProvider.getAccount();
            } catch (RemoteException unused) {
                Log.w("AccountAccessor", "Remote account accessor probably died");
                account = null;
            } finally {
                // Restoring in finally puts the caller's identity back even if getAccount throws.
                Binder.restoreCallingIdentity(callingUid);
            }
        } else {
            account = null;
        }

        return account;
    }
}
