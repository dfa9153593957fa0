/*
 * Tops up a phone number through the ProgramRepository and tells a TopUpCallback when it finishes,
 * or passes a BravelixError to onError. The work is subscribed on the io scheduler and results are
 * observed on the Android main thread.
 */
package app.domain.usecase;

import app.program.ProgramRepository;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


import kotlin.Unit;

public final class TopUpUseCaseImpl implements TopUpUseCase {
    private final ProgramRepository programService;

    /**
     * The Unit value carries nothing and is ignored.
     */
    private static final void onTopUpSuccess(TopUpCallback callback, Unit it) {
        callback.onTopUpCompleted();
    }

    /**
     * A Throwable with no message reaches onError with an empty string.
     */
    private static final void onTopUpError(TopUpCallback callback, Throwable it) {
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    public TopUpUseCaseImpl(ProgramRepository programService) {
        super();
        this.programService = programService;
    }

    @Override
    public void topUpAccount(float amount, String phoneNumber, Integer accountNumber, AutoDisposable autoDisposable, TopUpCallback callback) {
        // topUpMobile takes phone number, amount and account number, a different order from this
        // method's amount-first signature. observeOn is written before subscribeOn, which still
        // works because subscribeOn affects the upstream subscription wherever it sits.
        Disposable disposable = this.programService.topUpMobile(phoneNumber, amount, accountNumber).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                it -> onTopUpSuccess(callback, it),
                it -> onTopUpError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
