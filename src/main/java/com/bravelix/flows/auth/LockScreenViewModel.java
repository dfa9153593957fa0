package com.bravelix.flows.auth;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;

import app.data.Listener;
import app.data.Preferences;
import app.domain.usecase.BeneficiaryCallback;
import app.domain.usecase.BeneficiaryUseCase;

import com.bravelix.common.BravelixException;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.User;
import com.bravelix.common.models.UserKt;
import com.bravelix.flows.ViewModelWithState;

import io.objectbox.BoxStore;

import jb.m_2;

import ke.co.mtiba.member.R;

/**
 * Checks the entered PIN against the stored session key and loads the primary beneficiary for the
 * lock screen.
 */
public final class LockScreenViewModel extends ViewModelWithState {
    private final Preferences domainSettingRepository;
    private final BeneficiaryUseCase getPrimaryBeneficiaryUseCase;
    private final BoxStore boxStore;
    private final Listener appRepository;
    private final g0_2<Boolean> mutableLoggedIn;
    private final LiveData<Boolean> loggedIn;
    private final g0_2<Beneficiary> mutablePrimaryBeneficiary;
    private final LiveData<Beneficiary> primaryBeneficiary;

    public LockScreenViewModel(final Preferences domainSettingRepository, final BeneficiaryUseCase getPrimaryBeneficiaryUseCase, final BoxStore boxStore, final Listener appRepository) {
        super();
        jb.m_2.e(domainSettingRepository, "domainSettingRepository");
        jb.m_2.e(getPrimaryBeneficiaryUseCase, "getPrimaryBeneficiaryUseCase");
        jb.m_2.e(boxStore, "boxStore");
        jb.m_2.e(appRepository, "appRepository");
        this.domainSettingRepository = domainSettingRepository;
        this.getPrimaryBeneficiaryUseCase = getPrimaryBeneficiaryUseCase;
        this.boxStore = boxStore;
        this.appRepository = appRepository;
        final g0_2<Boolean> mutableLoggedIn = new g0_2<>();
        this.mutableLoggedIn = mutableLoggedIn;
        this.loggedIn = mutableLoggedIn;
        final g0_2<Beneficiary> mutablePrimaryBeneficiary = new g0_2<>();
        this.mutablePrimaryBeneficiary = mutablePrimaryBeneficiary;
        this.primaryBeneficiary = mutablePrimaryBeneficiary;
    }

    /**
     * These static accessors let the anonymous callback below reach private state and the
     * inherited text state.
     */
    public static final g0_2 getMutablePrimaryBeneficiary(final LockScreenViewModel $this$mutablePrimaryBeneficiary) {
        return $this$mutablePrimaryBeneficiary.mutablePrimaryBeneficiary;
    }

    public static final g0_2 getErrors(final LockScreenViewModel $this$errors) {
        return $this$errors.getMutableText();
    }

    /**
     * loggedIn becomes true only when the stored session key equals the hash of this phone number
     * and PIN, made with the system_nonce string. Changing that string resource makes every stored
     * session key stop matching.
     */
    public final void checkPin(final String phoneNumber, final String pin, final Context context) {
        m_2.e(phoneNumber, "phoneNumber");
        m_2.e(pin, "pin");
        m_2.e(context, "context");
        final User user = new User(phoneNumber, pin);
        final String string = context.getString(R.string.system_nonce);
        m_2.d(string, "context.getString(R.string.system_nonce)");
        final String hash = UserKt.getHash(user, string);
        this.mutableLoggedIn.l(m_2.a(this.domainSettingRepository.getSessionKey(), hash));
    }

    public final LiveData<Beneficiary> getPrimaryBeneficiary() {
        return this.primaryBeneficiary;
    }

    public final LiveData<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    public final void fetchPrimaryBeneficiary(final Lifecycle lifecycle) {
        m_2.e(lifecycle, "lifecycle");
        this.getDisposables().bindTo(lifecycle);
        // The disposables are bound first, so the fetch registers with disposables already tied to
        // the lifecycle.
        this.getPrimaryBeneficiaryUseCase.fetchBeneficiary(new BeneficiaryCallback() {
            @Override
            public void onBeneficiaryLoaded(final Beneficiary beneficiary) {
                // A null beneficiary is ignored, so the previous value, if any, stays published.
                if (beneficiary != null) {
                    LockScreenViewModel.getMutablePrimaryBeneficiary(LockScreenViewModel.this).n(beneficiary);
                }
            }

            @Override
            public void onError(final BravelixException.BravelixError bravelixError) {
                m_2.e(bravelixError, "error");
                final Integer code = bravelixError.getCode();
                // A 404 is not reported. An error with no code, or any other code, puts its
                // message in the text state.
                if (code == null || code != 404) {
                    LockScreenViewModel.getErrors(LockScreenViewModel.this).l(bravelixError.getMessage());
                }
            }
        }, this.getDisposables());
    }
}
