/*
 * Loads one account by id from the CoverRepository and reports it through a Kotlin Function2
 * listener instead of a callback interface. On success the listener gets the account with a null
 * error. On failure it gets a null account with a BravelixError.
 */
package app.domain.usecase;

import app.beneficiary.CoverRepository;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Account;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccountUseCase {
    private final CoverRepository accountRepository;

    private static final void onAccountLoaded(Function2 listener, Account it) {
        listener.invoke(it, null);
    }

    /**
     * A Throwable without a message yields an empty string, so the listener never receives a null
     * message.
     */
    private static final void onAccountError(Function2 listener, Throwable it) {
        String message = it.getMessage();
        if (message == null) {
            message = "";
        }

        listener.invoke(null, new BravelixException.BravelixError(message, null, 2, null));
    }

    public AccountUseCase(CoverRepository accountRepository) {
        super();
        this.accountRepository = accountRepository;
    }

    public final void fetchAccount(long accountId, AutoDisposable autoDisposable,
            Function2<? super Account, ? super BravelixException.BravelixError, Unit> listener) {
        // No scheduler is set, so the listener runs on whatever thread the repository's stream
        // emits on. The subscription is registered with autoDisposable.
        Disposable disposable = this.accountRepository.fetchAccount(accountId).subscribe(
                it -> onAccountLoaded(listener, it),
                it -> onAccountError(listener, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
