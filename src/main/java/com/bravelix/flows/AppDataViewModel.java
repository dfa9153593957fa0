/*
 * Wipes locally stored data in one call. It empties the ObjectBox boxes for beneficiaries,
 * accounts, transactions and users. It then resets saved preferences to their starting values and
 * asks the local data source to clear its tables within this view model's coroutine scope.
 */
package com.bravelix.flows;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.Beneficiary;
import com.bravelix.common.models.Transaction;
import com.bravelix.common.models.User;

import io.objectbox.BoxStore;

import kotlin.jvm.internal.Intrinsics;

import app.data.LocalDataSource;
import app.data.Preferences;

public final class AppDataViewModel extends ViewModel {
    private final LocalDataSource appRepository;
    private final BoxStore boxStore;
    private final Preferences domainSettingRepository;

    /**
     * Parameter names differ from the fields they fill, and the null checks report the field
     * names.
     */
    public AppDataViewModel(BoxStore boxStore, Preferences preferences, LocalDataSource listener) {
        Intrinsics.checkNotNullParameter(boxStore, "boxStore");
        Intrinsics.checkNotNullParameter(preferences, "domainSettingRepository");
        Intrinsics.checkNotNullParameter(listener, "appRepository");
        this.boxStore = boxStore;
        this.domainSettingRepository = preferences;
        this.appRepository = listener;
    }

    public final void clearData() {
        this.boxStore.boxFor(Beneficiary.class).removeAll();
        this.boxStore.boxFor(Account.class).removeAll();
        this.boxStore.boxFor(Transaction.class).removeAll();
        this.boxStore.boxFor(User.class).removeAll();
        // The page counter goes back to 0, and the three stored user and beneficiary references
        // become null.
        this.domainSettingRepository.setLastTreatmentPage(0);
        this.domainSettingRepository.setPreviousUser(null);
        this.domainSettingRepository.setLoggedInBeneficiaryId(null);
        this.domainSettingRepository.setUserRef(null);
        // The clearing is given viewModelScope, which is cancelled when this view model is
        // cleared.
        this.appRepository.clearAllTables(ViewModelKt.getViewModelScope(this));
    }
}
