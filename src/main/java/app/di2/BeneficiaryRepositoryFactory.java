/*
 * Builds the BeneficiaryRepository from the Beneficiary box, ProgramRepository and Preferences
 * through RepositoryModule, and rejects a null result with a NullPointerException.
 */
package app.di2;

import com.bravelix.common.models.Beneficiary;

import app.beneficiaries.BeneficiaryRepository;
import app.data.Preferences;
import app.program.ProgramRepository;
import dagger.internal.Preconditions;
import io.objectbox.Box;

public final class BeneficiaryRepositoryFactory {
    public static BeneficiaryRepository create(
            RepositoryModule module,
            Box<Beneficiary> beneficiaryBox,
            ProgramRepository programRepository,
            Preferences preferences
    ) {
        // The arguments reach the module in this order; the module, not this factory, reorders
        // them for the implementation's constructor.
        return Preconditions.checkNotNullFromProvides(
                module.provideBeneficiaryRepository(beneficiaryBox, programRepository, preferences)
        );
    }
}
