/*
 * Wraps the given BeneficiaryRepository in the single-beneficiary use case through
 * RepositoryUseCaseModule, and throws a NullPointerException if the module returns null.
 */
package app.di2;

import app.beneficiaries.BeneficiaryRepository;
import app.domain.usecase.BeneficiaryUseCase;
import dagger.internal.Preconditions;

public final class BeneficiaryUseCaseFactory {
    public static BeneficiaryUseCase create(RepositoryUseCaseModule module, BeneficiaryRepository beneficiaryRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideBeneficiaryUseCase(beneficiaryRepository)
        );
    }
}
