/*
 * Wraps the FinanceServiceApi in a FinanceService through ServiceWrapperModule;
 * checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package app.di2;

import finance.FinanceService;
import app.network.FinanceServiceApi;
import dagger.internal.Preconditions;

public final class FinanceServiceFactory {
    public static FinanceService create(ServiceWrapperModule module, FinanceServiceApi financeServiceApi) {
        return Preconditions.checkNotNullFromProvides(
                module.provideFinanceService(financeServiceApi)
        );
    }
}
