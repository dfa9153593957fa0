package account.persistence;

import com.bravelix.domain.models.account.AccountStatus;

import dao.BaseDao;

import entities.AccountEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import relations.AccountWithStatus;

public interface AccountStatusDao extends BaseDao<AccountEntity> {

    // Falls back to ACTIVE accounts when the caller leaves the status out.
    public static final class DefaultImpls {
        /**
         * Bit 0 of mask marks a status the caller left out, so mask 1 with any status yields
         * ACTIVE.
         */
        public static Flow fetchAccounts$default(AccountStatusDao accountStatusDao, AccountStatus accountStatus, int mask, Object obj) {
            if (obj != null) {
                // A non-null obj means a super call with defaults, which is refused.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchAccounts");
            }
            if ((mask & 1) != 0) {
                accountStatus = AccountStatus.ACTIVE;
            }
            return accountStatusDao.fetchAccounts(accountStatus);
        }
    }

    /**
     * Returns a flow of accounts with their status, filtered by the given status.
     */
    Flow<List<AccountWithStatus>> fetchAccounts(AccountStatus accountStatus);
}
