package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

/**
 * Fetch coverage. Results are passed to {@link CoverageCallback}
 */
public interface CoverageUseCase {
    /**
     * Both ids are primitive longs, so neither can be null.
     */
    void fetchCoverage(long programId, long accountId, AutoDisposable autoDisposable, CoverageCallback callback);
}
