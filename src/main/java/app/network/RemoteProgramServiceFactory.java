/*
 * Wraps a ProgramApi in a ProgramServiceImpl and returns it through the ProgramService interface.
 */
package app.network;

import app.api.ProgramApi;
import app.data.remote.ProgramService;
import app.services.ProgramServiceImpl;

public final class RemoteProgramServiceFactory {
    public static ProgramService create(ProgramApi programApi) {
        return new ProgramServiceImpl(programApi);
    }
}
