package app.data;

import kotlin.coroutines.Continuation;
import app.domain.Account2;
import result.ApiResult;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Account source keyed by a numeric user id.
 */
public interface DataSource2 {
    /**
     * Emits the user's accounts wrapped in ApiResult, so failures arrive as values on the flow.
     */
    Flow<ApiResult<List<Account2>>> observeItems(long user);
    /**
     * Suspend-style call: the Boolean result is delivered through cont, and the Object return
     * follows the Continuation convention.
     */
    Object checkAccess(long user, long item, Continuation<? super Boolean> cont);
}
