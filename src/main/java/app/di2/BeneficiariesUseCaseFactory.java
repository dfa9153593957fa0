/*
 * A static Dagger factory that builds the beneficiaries use case through the given module from the
 * beneficiary repository, and throws if the module returns null.
 */
package app.di2;

import app.beneficiaries.BeneficiaryRepository;
import app.domain.usecase.BeneficiariesUseCase;
import dagger.internal.Preconditions;

public final class BeneficiariesUseCaseFactory {
    public static BeneficiariesUseCase create(RepositoryUseCaseModule module, BeneficiaryRepository beneficiaryRepository) {
        return Preconditions.checkNotNullFromProvides(
                module.provideBeneficiariesUseCase(beneficiaryRepository)
        );
    }
}
