/*
 * Builds the CoverRepository, the repository here with the most dependencies. It draws on three
 * ObjectBox boxes (accounts, transactions and beneficiary balances) plus ProgramRepository,
 * FinanceService, ConnectionManager and Preferences, and leaves construction to RepositoryModule.
 */
package app.di2;

import com.bravelix.common.models.Account;
import com.bravelix.common.models.BeneficiaryBalance;
import com.bravelix.common.models.Transaction;

import app.beneficiary.CoverRepository;
import app.data.Preferences;
import finance.FinanceService;
import app.network.ConnectionManager;
import app.program.ProgramRepository;
import dagger.internal.Preconditions;
import io.objectbox.Box;

public final class CoverRepositoryFactory {
    public static CoverRepository create(
            RepositoryModule module,
            Box<Account> accountBox,
            ProgramRepository programRepository,
            FinanceService financeService,
            Box<Transaction> transactionBox,
            ConnectionManager connectivityHelper,
            Preferences preferences,
            Box<BeneficiaryBalance> beneficiaryBalanceBox
    ) {
        // All seven arguments reach the module in this factory's own order; the module reorders
        // them for the implementation, and a null return throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(
                module.provideCoverRepository(
                        accountBox,
                        programRepository,
                        financeService,
                        transactionBox,
                        connectivityHelper,
                        preferences,
                        beneficiaryBalanceBox
                )
        );
    }
}
