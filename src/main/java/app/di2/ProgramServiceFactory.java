/*
 * Returns a ProgramRepository, which ServiceWrapperModule builds over ProgramServiceApi; a null
 * result throws a NullPointerException.
 */
package app.di2;

import api.ProgramServiceApi;
import app.program.ProgramRepository;
import dagger.internal.Preconditions;

public final class ProgramServiceFactory {
    public static ProgramRepository create(ServiceWrapperModule module, ProgramServiceApi programServiceApi) {
        return Preconditions.checkNotNullFromProvides(
                module.provideProgramService(programServiceApi)
        );
    }
}
