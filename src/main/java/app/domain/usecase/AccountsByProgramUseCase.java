package app.domain.usecase;

/**
 * The accounts use case that AccountsByProgramUseCaseImpl implements.
 */
public interface AccountsByProgramUseCase extends StatementUseCase {
}
