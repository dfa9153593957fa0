/*
 * Persists policy holders into the policy_holders table through Room, flattening the embedded
 * proposer into two of its four columns. The insertion adapter binds the holder's id and
 * account_ref, then the proposer's id and name. insert executes the adapter in a transaction as a
 * coroutine that resolves to the row id.
 */
package account.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import entities.PolicyHolderEntity;
import entities.ProposerModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PolicyHolderDaoImpl implements PolicyHolderDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PolicyHolderEntity> insertAdapter;

    public PolicyHolderDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<PolicyHolderEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing id overwrite that holder row.
                return "INSERT OR REPLACE INTO `policy_holders` (`id`,`account_ref`,` proposer_id`,`name`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PolicyHolderEntity policyHolder) {
                if (policyHolder.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, policyHolder.getId());
                }
                // account_ref is bound as a number with no null branch.
                statement.bindLong(2, policyHolder.getAccountRef());
                // A present proposer fills positions 3 and 4, each bound NULL if its own field is
                // null. The returns stop before the block below runs.
                ProposerModel proposer = policyHolder.getProposer();
                if (proposer != null) {
                    if (proposer.getProposerId() == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindLong(3, proposer.getProposerId());
                    }
                    if (proposer.getName() == null) {
                        statement.bindNull(4);
                        return;
                    } else {
                        statement.bindString(4, proposer.getName());
                        return;
                    }
                }
                // Reached only when the proposer is null: both proposer columns become NULL, so
                // the holder keeps just its id and account_ref.
                statement.bindNull(3);
                statement.bindNull(4);
            }
        };
    }

    @Override
    public Object insert(final PolicyHolderEntity policyHolder, Continuation<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                PolicyHolderDaoImpl.this.database.beginTransaction();
                try {
                    // Commit is flagged only after the row is written. An exception skips the
                    // flag, so endTransaction rolls the write back.
                    long rowId = PolicyHolderDaoImpl.this.insertAdapter.insertAndReturnId(policyHolder);
                    PolicyHolderDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    PolicyHolderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
