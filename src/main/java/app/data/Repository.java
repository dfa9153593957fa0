package app.data;

import coroutines.Continuation;
import app.billing.DomainTreatment;
import app.billing.TreatmentFieldSetters;
import result.ApiResult;
import kotlinx.coroutines.flow.Flow;
import events.Update;
import paging.Snapshot;
import core.VoidResult;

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
    Object fetchSnapshot(long id, Update info, Continuation<? super Flow<Snapshot<DomainTreatment>>> cont);
    Object saveAll(List<DomainTreatment> items, Continuation<? super VoidResult> cont);
    /**
     * The filter is a TreatmentFieldSetters value, and matches stream back as ApiResult values.
     */
    Object query(TreatmentFieldSetters filter, Continuation<? super Flow<? extends ApiResult<DomainTreatment>>> cont);
}
