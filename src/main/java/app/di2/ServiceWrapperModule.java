/*
 * Wraps each raw API client in its implementation class: the security, program, finance and
 * provider APIs each go into one constructor call, giving a new wrapper per call. The program API
 * yields a ProgramRepository rather than a service, and the finance types come from packages
 * outside app.service.
 */
package app.di2;

import finance.FinanceService;
import app.finance.FinanceServiceImpl;
import app.network.FinanceServiceApi;
import api.ProgramServiceApi;
import app.api.ProviderServiceApi;
import app.network.SecurityServiceApi;
import app.program.ProgramRepository;
import app.program.ProgramRepositoryImpl;
import app.service.ProviderService;
import app.service.ProviderServiceImpl;
import app.service.SecurityService;
import app.service.SecurityServiceImpl;

public final class ServiceWrapperModule {

    public SecurityService provideSecurityService(SecurityServiceApi securityServiceApi) {
        return new SecurityServiceImpl(securityServiceApi);
    }

    /**
     * The method is named provideProgramService, but the object it builds is a
     * ProgramRepositoryImpl.
     */
    public ProgramRepository provideProgramService(ProgramServiceApi programServiceApi) {
        return new ProgramRepositoryImpl(programServiceApi);
    }

    public FinanceService provideFinanceService(FinanceServiceApi financeServiceApi) {
        return new FinanceServiceImpl(financeServiceApi);
    }

    public ProviderService provideProviderService(ProviderServiceApi providerServiceApi) {
        return new ProviderServiceImpl(providerServiceApi);
    }
}
