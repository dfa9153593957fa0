package account.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import ab.d_2;

import d1.f_2;

import entities.PackageModel;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the insurance_packages table; only single inserts are exposed.
 */
public final class InsurancePackageDaoImpl implements InsurancePackageDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PackageModel> insertAdapter;

    public InsurancePackageDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<PackageModel>(roomDatabase) {
            @Override
            public String d() {
                // Replaces any existing package with the same id; a null id lets SQLite assign
                // one.
                return "INSERT OR REPLACE INTO `insurance_packages` (`id`,`name`,`account_ref`) VALUES (?,?,?)";
            }

            @Override
            public void bind(f_2 statement, PackageModel insurancePackage) {
                if (insurancePackage.getId() == null) {
                    statement.W(1);
                } else {
                    statement.B0(1, insurancePackage.getId());
                }
                if (insurancePackage.getName() == null) {
                    statement.W(2);
                } else {
                    statement.F(2, insurancePackage.getName());
                }
                // The account reference is always bound and is never NULL.
                statement.B0(3, insurancePackage.getAccountRef());
            }
        };
        new EntityDeletionOrUpdateAdapter<PackageModel>(roomDatabase) {
            @Override
            public String d() {
                return "DELETE FROM `insurance_packages` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<PackageModel>(roomDatabase) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `insurance_packages` SET `id` = ?,`name` = ?,`account_ref` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insert(final PackageModel insurancePackage, d_2<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The insert runs in a transaction that is rolled back if it throws.
                InsurancePackageDaoImpl.this.database.e();
                try {
                    long rowId = InsurancePackageDaoImpl.this.insertAdapter.i(insurancePackage);
                    InsurancePackageDaoImpl.this.database.C();
                    return rowId;
                } finally {
                    InsurancePackageDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
