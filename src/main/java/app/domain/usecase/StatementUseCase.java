package app.domain.usecase;

/**
 * The accounts use case under the name the dependency graph holds it by.
 */
public interface StatementUseCase extends usecase.AccountsUseCase {
}
