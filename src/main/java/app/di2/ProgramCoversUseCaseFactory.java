/*
 * Creates the program-covers use case from the given CoverRepository through
 * RepositoryUseCaseModule, and raises a NullPointerException if the module yields null.
 */
package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.ProgramCoversUseCase;
import dagger.internal.Preconditions;

public final class ProgramCoversUseCaseFactory {
    public static ProgramCoversUseCase create(RepositoryUseCaseModule module, CoverRepository coverRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProgramCoversUseCase(coverRepository)
        );
    }
}
