package app.domain.usecase;

import com.bravelix.common.BravelixCallback;
import com.bravelix.common.models.ProgramCoverMapper;

import java.util.List;

/**
 * Callback to service the {@link ProgramCoversUseCase} results
 */
public interface ProgramCoversCallback extends BravelixCallback {

    /**
     * Called with the retrieved program covers
     *
     * @param programCovers the retrieved program covers
     */
    void onProgramCoversLoaded(List<ProgramCoverMapper> programCovers);
}
