/*
 * Builds the UserRepository from the Beneficiary box, SecurityService, Preferences,
 * ProgramRepository and analytics tracker through RepositoryModule, and throws a
 * NullPointerException if the module returns null.
 */
package app.di2;

import com.bravelix.common.CpSnowplowTracker;
import com.bravelix.common.models.Beneficiary;

import app.data.Preferences;
import app.program.ProgramRepository;
import app.repository.UserRepository;
import app.service.SecurityService;
import dagger.internal.Preconditions;
import io.objectbox.Box;

public final class UserRepositoryFactory {
    public static UserRepository create(
            RepositoryModule module,
            Box<Beneficiary> beneficiaryBox,
            SecurityService securityService,
            Preferences preferences,
            ProgramRepository programRepository,
            CpSnowplowTracker tracker
    ) {
        // The arguments follow the module's parameter order, which the implementation's
        // constructor also uses.
        return Preconditions.checkNotNullFromProvides(
                module.provideUserRepository(beneficiaryBox, securityService, preferences, programRepository, tracker)
        );
    }
}
