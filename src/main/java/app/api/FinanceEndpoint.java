package app.api;

import app.network.FinanceServiceApi;

/**
 * The finance API as the dependency graph holds it.
 */
public interface FinanceEndpoint extends FinanceServiceApi {
}
