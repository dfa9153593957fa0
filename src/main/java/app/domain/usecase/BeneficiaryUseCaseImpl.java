/*
 * Loads the current beneficiary from the BeneficiaryRepository and reports it to a
 * BeneficiaryCallback. Failures take one of two paths: a NotFoundException keeps its own code in
 * the resulting BravelixError, while any other Throwable is reported with a null code.
 */
package app.domain.usecase;

import app.beneficiaries.BeneficiaryRepository;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.NotFoundException;
import com.bravelix.common.models.Beneficiary;

import io.reactivex.disposables.Disposable;


public final class BeneficiaryUseCaseImpl implements BeneficiaryUseCase {
    private final BeneficiaryRepository beneficiaryRepository;

    public BeneficiaryUseCaseImpl(BeneficiaryRepository beneficiaryRepository) {
        super();
        this.beneficiaryRepository = beneficiaryRepository;
    }

    private static final void onBeneficiaryLoaded(BeneficiaryCallback callback, Beneficiary it) {
        callback.onBeneficiaryLoaded(it);
    }

    private static final void onBeneficiaryError(BeneficiaryCallback callback, Throwable it) {
        // Only NotFoundException carries a code here. For example, a NotFoundException with code
        // 404 and message "missing" reaches onError as BravelixError("missing", 404).
        if (it instanceof NotFoundException) {
            Integer code = ((NotFoundException) it).getCode();
            String message = it.getMessage();
            // In both branches a Throwable without a message is reported with an empty string.
            if (message == null) message = "";
            callback.onError(new BravelixException.BravelixError(message, code));
        } else {
            String message = it.getMessage();
            if (message == null) message = "";
            callback.onError(new BravelixException.BravelixError(message, null, 2, null));
        }
    }

    @Override
    public void fetchBeneficiary(BeneficiaryCallback callback, AutoDisposable autoDisposable) {
        // No id is passed, so the repository decides which beneficiary is loaded. The subscription
        // goes to autoDisposable.
        Disposable disposable = this.beneficiaryRepository.fetchBeneficiary().subscribe(
                it -> onBeneficiaryLoaded(callback, it),
                it -> onBeneficiaryError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
