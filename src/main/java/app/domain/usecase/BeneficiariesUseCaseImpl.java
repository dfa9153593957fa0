/*
 * Fetches the beneficiary list from the BeneficiaryRepository and reports it, or a BravelixError,
 * to a BeneficiariesCallback. The subscription is handed to the caller's AutoDisposable, and no
 * thread switching happens here.
 */
package app.domain.usecase;

import app.beneficiaries.BeneficiaryRepository;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BeneficiariesUseCaseImpl implements BeneficiariesUseCase {
    /**
     * Set once in the constructor and used for every fetch.
     */
    private final BeneficiaryRepository beneficiaryRepository;

    public BeneficiariesUseCaseImpl(BeneficiaryRepository beneficiaryRepository) {
        super();
        this.beneficiaryRepository = beneficiaryRepository;
    }

    /**
     * Passes the emitted list through unchanged.
     */
    private static final void onBeneficiariesLoaded(BeneficiariesCallback callback, List it) {
        callback.onBeneficiariesLoaded(it);
    }

    /**
     * Wraps the message in a BravelixError with no code; a null message becomes an empty string.
     */
    private static final void onBeneficiariesError(BeneficiariesCallback callback, Throwable it) {
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    @Override
    public void fetchBeneficiaries(BeneficiariesCallback callback, AutoDisposable autoDisposable) {
        // Each call subscribes immediately, so calling twice creates two separate subscriptions,
        // each registered with autoDisposable.
        Disposable disposable = this.beneficiaryRepository.fetchBeneficiaries().subscribe(
                it -> onBeneficiariesLoaded(callback, it),
                it -> onBeneficiariesError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
