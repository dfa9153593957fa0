/*
 * Writes ProgramEntity rows into the programs table through Room. The constructor builds an
 * insertion adapter whose bind step fills the six placeholders of the insert statement in column
 * order. insert runs that adapter inside a write transaction on Room's coroutine executor and
 * hands the new row id back through the continuation.
 */
package account;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import account.persistence.ProgramDao;

import entities.ProgramEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the programs table; only inserting is exposed.
 */
public final class ProgramDaoImpl implements ProgramDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by every insert, so the compiled statement is
     * shared across calls.
     */
    private final EntityInsertionAdapter<ProgramEntity> insertAdapter;

    public ProgramDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<ProgramEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Replaces a stored program with the same id; a null id lets SQLite assign one.
                return "INSERT OR REPLACE INTO `programs` (`id`,`name`,`type`,`status`,`payment_account_ref`,`show_wallet_balance`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProgramEntity program) {
                if (program.getId() == null) {
                    statement.bindNull(1);
                } else {
                    // bindLong takes a primitive long, so the id is unboxed here; the null branch
                    // above is what keeps unboxing from throwing.
                    statement.bindLong(1, program.getId());
                }
                if (program.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, program.getName());
                }
                if (program.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, program.getType());
                }
                // The status is stored as the constant's name, for example ACTIVE.
                if (program.getStatus() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, program.getStatus().name());
                }
                if (program.getPaymentAccountRef() == null) {
                    statement.bindNull(5);
                } else {
                    // readProgram in the account DAO reads this column back and narrows it with
                    // intValue.
                    statement.bindLong(5, program.getPaymentAccountRef());
                }
                // show_wallet_balance is never NULL: the boolean is written as 1 or 0, and readers
                // treat any nonzero value as true.
                statement.bindLong(6, program.getShowWalletBalance() ? 1L : 0L);
            }
        };
    }

    @Override
    public Object insert(final ProgramEntity program, Continuation<? super Long> continuation) {
        // The true argument tells Room the callable runs inside a transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                ProgramDaoImpl.this.database.beginTransaction();
                try {
                    // INSERT OR REPLACE deletes a row with a clashing id before inserting, so the
                    // returned row id is that of the new row in both cases.
                    long rowId = ProgramDaoImpl.this.insertAdapter.insertAndReturnId(program);
                    // Without this mark, endTransaction rolls the insert back; it is reached only
                    // if insertAndReturnId returned normally.
                    ProgramDaoImpl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    // Runs even when the insert throws, so the transaction is never left open.
                    ProgramDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Room asks the DAO for the type converters it needs; the list is empty because bind writes
     * the status enum by its name.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
