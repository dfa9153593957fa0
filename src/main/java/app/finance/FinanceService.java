package app.finance;

/**
 * The finance service as the dependency graph holds it.
 */
public interface FinanceService extends finance.FinanceService {
}
