package app.network;

import app.remote.ProgramApi;
import app.remote.service.ProgramService;
import app.services.ProgramServiceImpl;

public final class RemoteProgramServiceFactory {
    public static ProgramService create(ProgramApi programApi) {
        return new ProgramServiceImpl(programApi);
    }
}
