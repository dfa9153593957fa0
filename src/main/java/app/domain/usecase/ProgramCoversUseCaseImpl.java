/*
 * Loads program covers from the CoverRepository for a phone number and id, forwarding the list to
 * a ProgramCoversCallback. Errors are logged with Timber and then sent to onError as a
 * BravelixError.
 */
package app.domain.usecase;

import app.beneficiary.CoverRepository;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;

import io.reactivex.disposables.Disposable;

import java.util.List;
import timber.log.Timber;

/**
 * Fetches the {@link com.bravelix.common.models.ProgramCoverMapper}s for the user in question
 */
public final class ProgramCoversUseCaseImpl implements ProgramCoversUseCase {
    private final CoverRepository accountRepository;

    public ProgramCoversUseCaseImpl(CoverRepository accountRepository) {
        super();
        this.accountRepository = accountRepository;
    }

    private static final void onProgramCoversLoaded(ProgramCoversCallback callback, List it) {
        callback.onProgramCoversLoaded(it);
    }

    /**
     * The error goes to Timber before being turned into a BravelixError.
     */
    private static final void onProgramCoversError(ProgramCoversCallback callback, Throwable it) {
        Timber.e(it);
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    @Override
    public void fetchProgramCovers(Long phoneNumber, Long jsonId, ProgramCoversCallback callback, AutoDisposable autoDisposable) {
        // If either argument is null the method returns at once: no request is made, no callback
        // of any kind fires, and nothing is added to autoDisposable, so callers must not wait for
        // a result.
        if (phoneNumber != null && jsonId != null) {
            // The repository takes jsonId first and phoneNumber second, the reverse of this
            // method's order.
            Disposable disposable = this.accountRepository.fetchBeneficiaryCovers(jsonId, phoneNumber).subscribe(
                    it -> onProgramCoversLoaded(callback, it),
                    it -> onProgramCoversError(callback, it));
            DisposableExtensions.addTo(disposable, autoDisposable);
        }
    }
}
