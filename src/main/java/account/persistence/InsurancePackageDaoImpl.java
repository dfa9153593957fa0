/*
 * Saves insurance package models into the insurance_packages table through Room. Its insertion
 * adapter binds id, name and account_ref in that order. insert runs the adapter inside a
 * transaction as a coroutine call that resolves to the stored row id.
 */
package account.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import entities.PackageModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsurancePackageDaoImpl implements InsurancePackageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PackageModel> insertAdapter;

    public InsurancePackageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<PackageModel>(roomDatabase) {
            @Override
            public String createQuery() {
                // A repeated id replaces the earlier row rather than raising a constraint error.
                return "INSERT OR REPLACE INTO `insurance_packages` (`id`,`name`,`account_ref`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PackageModel insurancePackage) {
                // A null id or name is bound as NULL, while account_ref has no null branch.
                if (insurancePackage.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, insurancePackage.getId());
                }
                if (insurancePackage.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, insurancePackage.getName());
                }
                statement.bindLong(3, insurancePackage.getAccountRef());
            }
        };
    }

    @Override
    public Object insert(final PackageModel insurancePackage, Continuation<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                InsurancePackageDaoImpl.this.database.beginTransaction();
                try {
                    // insertAndReturnId gives back the SQLite row id, which is what the suspend
                    // call resolves to.
                    long rowId = InsurancePackageDaoImpl.this.insertAdapter.insertAndReturnId(insurancePackage);
                    InsurancePackageDaoImpl.this.database.setTransactionSuccessful();
                    // Returning inside try still runs finally, so endTransaction closes the
                    // transaction opened above.
                    return rowId;
                } finally {
                    InsurancePackageDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Empty because no column needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
