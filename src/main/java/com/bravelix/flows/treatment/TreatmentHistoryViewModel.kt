/*
 * Holds the history screen's paged treatments and access-check results as LiveData.
 * fetchTreatments collects the repository's paging snapshot in viewModelScope and republishes each
 * PagingData. validateViewDetails publishes the repository's access verdict.
 * observeTreatmentHistory and loadTreatmentDetail expose repository flows as LiveData without
 * touching this state.
 */
package com.bravelix.flows.treatment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.billing.DomainTreatment
import app.data.AccountRepository
import app.data.Preferences
import app.data.TreatmentRepository
import app.util.orZero
import javax.inject.Inject

@HiltViewModel
class TreatmentHistoryViewModel @Inject constructor(
    private val domainTreatmentRepository: TreatmentRepository,
    private val domainAccountRepository: AccountRepository,
    private val domainSettingRepository: Preferences
) : ViewModel() {

    private val mutableTreatments = MutableLiveData<PagingData<DomainTreatment>>()
    val treatments: LiveData<PagingData<DomainTreatment>> = mutableTreatments

    private val mutableAllowed = MutableLiveData<Boolean>()
    val allowed: LiveData<Boolean> = mutableAllowed

    fun observeTreatmentHistory() =
        domainAccountRepository.observeAccounts(domainSettingRepository.savedUserRef.orZero()).asLiveData()

    fun loadTreatmentDetail(treatmentCode: String) =
        domainTreatmentRepository.observeTreatment(treatmentCode).asLiveData()

    fun fetchTreatments(accountId: Long) {
        viewModelScope.launch {
            // Each call starts a new collector. Earlier ones keep running until the view model is
            // cleared, so several may write to mutableTreatments.
            domainTreatmentRepository.fetchSnapshot(accountId, viewModelScope).collect {
                mutableTreatments.value = it
            }
        }
    }

    fun validateViewDetails(accountId: Long, beneficiaryId: Long) {
        viewModelScope.launch {
            // The beneficiary is passed first and the account second, the reverse of this method's
            // parameters. Setting value runs on viewModelScope's main dispatcher.
            mutableAllowed.value = domainAccountRepository.checkAccess(beneficiaryId, accountId)
        }
    }

}
