package app.data;

import kotlin.coroutines.Continuation;
import app.billing.DomainTreatment;
import app.billing.TreatmentFieldSetters;
import result.ApiResult;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;
import androidx.paging.PagingData;
import kotlin.Unit;

import java.util.List;

/**
 * Store of DomainTreatment records. The methods taking a Continuation follow the suspend
 * convention, with the result passed to cont.
 */
public interface Repository {
    Flow<ApiResult<DomainTreatment>> getEntries(String user);
    /**
     * Resolves, through cont, to a flow of paged snapshots for the given id and update.
     */
    Object fetchSnapshot(long id, CoroutineScope info, Continuation<? super Flow<PagingData<DomainTreatment>>> cont);
    Object saveAll(List<DomainTreatment> items, Continuation<? super Unit> cont);
    /**
     * The filter is a TreatmentFieldSetters value, and matches stream back as ApiResult values.
     */
    Object query(TreatmentFieldSetters filter, Continuation<? super Flow<? extends ApiResult<DomainTreatment>>> cont);
}
