package app.di2;

import app.domain.usecase.TopUpUseCase;
import app.program.ProgramRepository;
import dagger.internal.Preconditions;

public final class TopUpUseCaseFactory {
    /**
     * Top-up use case from the program repository; null is rejected.
     */
    public static TopUpUseCase create(RepositoryUseCaseModule module, ProgramRepository programRepository) {
        // No instance is kept. Each call asks the module again with the program repository.
        return Preconditions.checkNotNullFromProvides(
                module.provideTopUpUseCase(programRepository)
        );
    }
}
