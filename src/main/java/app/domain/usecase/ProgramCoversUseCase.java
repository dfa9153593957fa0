package app.domain.usecase;

import com.bravelix.common.AutoDisposable;

/**
 * An abstraction to perform program cover fetching
 */
public interface ProgramCoversUseCase {

    /**
     * Get program covers; nothing is fetched unless both ids are given
     *
     * @param callback to callback when covers are obtained
     * @param autoDisposable holds the subscription of the request
     */
    void fetchProgramCovers(Long phoneNumber, Long jsonId, ProgramCoversCallback callback, AutoDisposable autoDisposable);
}
