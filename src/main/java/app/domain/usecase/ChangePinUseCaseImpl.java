/*
 * Sends a change-PIN request through the SecurityService after stamping it with the user reference
 * saved in Preferences. The request runs on the io scheduler, and its outcome arrives on the
 * Android main thread, either as onPinChanged or as a BravelixError through onError.
 */
package app.domain.usecase;

import app.data.Preferences;
import app.service.SecurityService;
import app.util.DisposableExtensions;
import com.bravelix.common.AutoDisposable;
import com.bravelix.common.BravelixException;
import com.bravelix.common.models.ChangePinRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;


public final class ChangePinUseCaseImpl implements ChangePinUseCase {
    private final SecurityService securityService;
    private final Preferences domainSettingRepository;

    private static final void onChangePinSuccess(ChangePinCallback callback) {
        callback.onPinChanged();
    }

    /**
     * A Throwable with a null message is reported with an empty string.
     */
    private static final void onChangePinError(ChangePinCallback callback, Throwable it) {
        String message = it.getMessage();
        if (message == null) message = "";
        callback.onError(new BravelixException.BravelixError(message, null, 2, null));
    }

    public ChangePinUseCaseImpl(SecurityService securityService, Preferences domainSettingRepository) {
        super();
        this.securityService = securityService;
        this.domainSettingRepository = domainSettingRepository;
    }

    @Override
    public void changePin(ChangePinRequest changePinRequest, AutoDisposable autoDisposable, ChangePinCallback callback) {
        // Mutates the caller's request object: any userRef it already held is overwritten with the
        // saved one before the request is sent.
        changePinRequest.setUserRef(this.domainSettingRepository.getSavedUserRef());
        // subscribeOn(io) moves the work off the caller's thread, and observeOn(mainThread) lets
        // the callback touch the UI. The stream completes without a value, so success is handled
        // by a no-argument action.
        Disposable disposable = this.securityService.changePin(changePinRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> onChangePinSuccess(callback),
                it -> onChangePinError(callback, it));
        DisposableExtensions.addTo(disposable, autoDisposable);
    }
}
