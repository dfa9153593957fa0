/*
 * Builds the coverage use case on the given CoverRepository through RepositoryUseCaseModule, and
 * throws a NullPointerException if the module hands back null.
 */
package app.di2;

import app.beneficiary.CoverRepository;
import app.domain.usecase.CoverageUseCase;
import dagger.internal.Preconditions;

public final class CoverageUseCaseFactory {
    public static CoverageUseCase create(RepositoryUseCaseModule module, CoverRepository coverRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideCoverageUseCase(coverRepository)
        );
    }
}
