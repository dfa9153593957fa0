/*
 * Writes cover rows into the covers table through Room, one entity per call. The constructor
 * prepares an insertion adapter whose SQL and bind method must agree on eight columns. insert then
 * runs that adapter inside a transaction on the shared database and hands back the new row id
 * through the coroutine continuation.
 */
package account.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import entities.CoverEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CoverDaoImpl implements CoverDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CoverEntity> insertAdapter;

    public CoverDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<CoverEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a cover whose id already exists overwrite that row instead of
                // failing. There is no nullif here, so the id is stored as given.
                return "INSERT OR REPLACE INTO `covers` (`id`,`name`,`cover_balance_amount`,`cover_balance_currency`,`cover_amount`,`cover_currency`,`shared`,`insurance_package_ref`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CoverEntity cover) {
                // A null id is bound as NULL, leaving the choice of id to the table's key
                // definition.
                if (cover.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, cover.getId());
                }
                if (cover.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cover.getName());
                }
                if (cover.getCoverBalanceAmount() == null) {
                    statement.bindNull(3);
                } else {
                    // Amounts are bound as REAL through bindDouble, and a null amount is stored as
                    // NULL rather than 0.
                    statement.bindDouble(3, cover.getCoverBalanceAmount().floatValue());
                }
                if (cover.getCoverBalanceCurrency() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cover.getCoverBalanceCurrency());
                }
                if (cover.getCoverAmount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, cover.getCoverAmount().floatValue());
                }
                if (cover.getCoverCurrency() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, cover.getCoverCurrency());
                }
                // SQLite has no boolean type, so true is stored as 1 and false as 0.
                statement.bindLong(7, cover.isShared() ? 1L : 0L);
                // insurance_package_ref is bound as a number with no null branch.
                statement.bindLong(8, cover.getInsurancePackageRef());
            }
        };
    }

    @Override
    public Object insert(final CoverEntity cover, Continuation<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                CoverDaoImpl.this.database.beginTransaction();
                try {
                    // Commit is flagged only after the row is written. An exception skips the
                    // flag, and endTransaction then rolls the write back.
                    long rowId = CoverDaoImpl.this.insertAdapter.insertAndReturnId(cover);
                    CoverDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    CoverDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
