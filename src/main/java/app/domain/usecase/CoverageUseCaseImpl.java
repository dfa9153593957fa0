/*
 * Loads a beneficiary balance for a program and account pair from the CoverRepository. The balance
 * goes to a CoverageCallback's onBalanceLoaded, and any failure goes to onError as a
 * BravelixError.
 */
package app.domain.usecase;

import app.beneficiary.CoverRepository;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.BeneficiaryBalance;

import io.reactivex.disposables.Disposable;


public final class CoverageUseCaseImpl implements CoverageUseCase {
    /**
     * Supplies coverage data; set once in the constructor.
     */
    private final CoverRepository accountRepository;

    private static final void onCoverageLoaded(CoverageCallback callback, BeneficiaryBalance it) {
        callback.onBalanceLoaded(it);
    }

    /**
     * Maps every failure to a BravelixError with no code; a null message becomes an empty string.
     */
    private static final void onCoverageError(CoverageCallback callback, Throwable it) {
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    public CoverageUseCaseImpl(CoverRepository accountRepository) {
        super();
        this.accountRepository = accountRepository;
    }

    @Override
    public void fetchCoverage(long programId, long accountId, AutoDisposable autoDisposable, CoverageCallback callback) {
        // programId and accountId are passed to getCoverage in the same order. No scheduler is
        // set, so callbacks run where the repository's stream emits, and the subscription is
        // registered with autoDisposable.
        Disposable disposable = this.accountRepository.getCoverage(programId, accountId).subscribe(
                it -> onCoverageLoaded(callback, it),
                it -> onCoverageError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
