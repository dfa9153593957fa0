/*
 * Fetches the full account list from the CoverRepository and hands it to an
 * AccountsByProgramCallback, turning any failure into a BravelixError. fetchAccounts subscribes
 * once, sends the emitted list straight to onAccountsLoaded and registers the subscription with
 * the supplied AutoDisposable.
 */
package app.domain.usecase;

import app.beneficiary.CoverRepository;
import app.util.DisposableExtensions;
import usecase.AccountsUseCase;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.ProgramType;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Fetches all accounts from a {@link CoverRepository} instance
 */
public final class AccountsByProgramUseCaseImpl implements AccountsUseCase {
    /**
     * Source of the account list; set once in the constructor.
     */
    private final CoverRepository accountRepository;

    private static final void onAccountsLoaded(AccountsByProgramCallback callback, List it) {
        callback.onAccountsLoaded(it);
    }

    /**
     * Every error becomes a BravelixError with no code; a Throwable without a message is reported
     * with an empty string.
     */
    private static final void onAccountsError(AccountsByProgramCallback callback, Throwable it) {
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    public AccountsByProgramUseCaseImpl(CoverRepository accountRepository) {
        super();
        this.accountRepository = accountRepository;
    }

    @Override
    public void fetchAccounts(ProgramType programType, AccountsByProgramCallback callback, AutoDisposable autoDisposable) {
        // No scheduler is set, so callback threading follows the repository's stream. The emitted
        // list reaches the callback as the same reference, neither filtered nor copied.
        Disposable disposable = this.accountRepository.fetchAccounts().subscribe(
                it -> onAccountsLoaded(callback, it),
                it -> onAccountsError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
