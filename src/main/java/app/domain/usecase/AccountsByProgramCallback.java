package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.Account;

import java.util.List;

/**
 * Implementers must also provide whatever BravelixCallback declares.
 */
public interface AccountsByProgramCallback extends BravelixCallback {

    /**
     * Receives the active accounts, again whenever they change.
     */
    void onAccountsLoaded(List<Account> accounts);
}
