/*
 * Backs the start-treatment screen by loading beneficiaries, providers for a till and program
 * covers through use cases, and exposing each result as LiveData. It starts a treatment by
 * collecting a repository flow in viewModelScope. Every load error is reported as its message
 * through mutableText from the base class. The callback-style loads share one disposables
 * container, which is bound to the lifecycle the caller passes.
 */
package com.bravelix.flows.newtreatment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.ApiResult
import com.bravelix.common.BravelixException.BravelixError
import com.bravelix.common.SingleLiveEvent
import com.bravelix.common.models.Beneficiary
import com.bravelix.common.models.BeneficiaryType
import com.bravelix.common.models.ProgramCoverMapper
import com.bravelix.common.models.Provider
import com.bravelix.common.models.TreatmentRequest
import com.bravelix.flows.ViewModelWithState
import app.billing.DomainTreatment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.treatment.flow.TreatmentRequestMapper
import app.data.TreatmentRepository
import app.domain.usecase.BeneficiariesCallback
import app.domain.usecase.BeneficiariesUseCase
import app.domain.usecase.ProgramCoversCallback
import app.domain.usecase.ProgramCoversUseCase
import app.domain.usecase.ProvidersCallback
import app.domain.usecase.ProvidersUseCase

class StartTreatmentViewModel(
    private val findBeneficiariesUseCase: BeneficiariesUseCase,
    private val getProviderByTillUseCase: ProvidersUseCase,
    private val findAccountUseCase: ProgramCoversUseCase,
    private val domainTreatmentRepository: TreatmentRepository,
) : ViewModelWithState(), BeneficiariesCallback {

    /**
     * These getters read the backing fields on each access, so the MutableLiveData declared
     * further down is already set when they are used. A plain initializer here would capture null
     * during construction.
     */
    val beneficiaries: LiveData<List<Beneficiary>> get() = beneficiariesData

    val programCovers: LiveData<List<ProgramCoverMapper>> get() = programCoversData

    private val providersEvent = SingleLiveEvent<List<Provider>>()

    val treatmentResult: LiveData<ApiResult<DomainTreatment>> get() = treatmentResultData

    private val beneficiariesData = MutableLiveData<List<Beneficiary>>()

    private val programCoversData = MutableLiveData<List<ProgramCoverMapper>>()

    private val accountHolderData = MutableLiveData<Beneficiary>()

    private val treatmentResultData = MutableLiveData<ApiResult<DomainTreatment>>()

    fun getProvidersEvent(): SingleLiveEvent<List<Provider>> = providersEvent

    /**
     * A null lifecycle skips binding but still fetches, using the disposables as they are already
     * bound.
     */
    fun loadProviders(till: String, lifecycle: Lifecycle?) {
        lifecycle?.also {
            disposables.bindTo(it)
        }
        getProviderByTillUseCase.fetchProviders(till, disposables, object : ProvidersCallback {
            override fun onProvidersLoaded(providers: List<Provider>) {
                // setValue delivers at once and must run on the main thread, unlike the postValue
                // calls used for the other results.
                providersEvent.setValue(providers)
            }

            override fun onError(error: BravelixError) {
                mutableText.postValue(error.message)
            }
        })
    }

    fun loadBeneficiaries(lifecycle: Lifecycle) {
        disposables.bindTo(lifecycle)
        // This view model is the callback, so the results arrive in onBeneficiariesLoaded and
        // onError below.
        findBeneficiariesUseCase.fetchBeneficiaries(this, disposables)
    }

    override fun onBeneficiariesLoaded(beneficiaries: List<Beneficiary>) {
        beneficiariesData.postValue(beneficiaries)
        // Nothing is published as the account holder when no beneficiary has type AccountHolder,
        // including on an empty list.
        beneficiaries.firstOrNull { it.type == BeneficiaryType.AccountHolder }?.let { accountHolderData.postValue(it) }
    }

    /**
     * Handles errors from the beneficiaries load only; the provider and cover loads use their own
     * anonymous callbacks.
     */
    override fun onError(error: BravelixError) {
        mutableText.postValue(error.message)
    }

    /**
     * The beneficiary account id is passed first, then the account id, and here the disposables
     * come last, unlike in fetchProviders.
     */
    fun loadProgramCovers(beneficiaryAccountId: Long, accountId: Long, lifecycle: Lifecycle?) {
        lifecycle?.also {
            disposables.bindTo(it)
        }
        findAccountUseCase.fetchProgramCovers(
            beneficiaryAccountId,
            accountId,
            object : ProgramCoversCallback {
                override fun onProgramCoversLoaded(accounts: List<ProgramCoverMapper>) {
                    programCoversData.postValue(accounts)
                }

                override fun onError(error: BravelixError) {
                    mutableText.postValue(error.message)
                }
            },
            disposables
        )
    }

    fun startTreatment(treatmentRequest: TreatmentRequest) {
        viewModelScope.launch {
            // The domain request is mapped to the repository's builder form before the call, and
            // each ApiResult the flow emits is posted in turn.
            domainTreatmentRepository.startTreatment(TreatmentRequestMapper.toRequestBuilder(treatmentRequest))
                .collect(object : FlowCollector<ApiResult<DomainTreatment>> {
                    override suspend fun emit(value: ApiResult<DomainTreatment>) {
                        // postValue keeps only the latest pending value, so if two results are
                        // posted before the main thread runs, an observer sees only the second.
                        treatmentResultData.postValue(value)
                    }

                })
        }
    }
}
