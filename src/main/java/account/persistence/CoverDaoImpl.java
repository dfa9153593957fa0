package account.persistence;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import ab.d_2;

import d1.f_2;

import entities.CoverEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access for the covers table; only inserting is exposed.
 */
public final class CoverDaoImpl implements CoverDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<CoverEntity> insertAdapter;

    public CoverDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<CoverEntity>(roomDatabase) {
            @Override
            public String d() {
                // Insert replaces a row with the same id; a null id is bound as NULL so SQLite
                // assigns one.
                return "INSERT OR REPLACE INTO `covers` (`id`,`name`,`cover_balance_amount`,`cover_balance_currency`,`cover_amount`,`cover_currency`,`shared`,`insurance_package_ref`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 statement, CoverEntity cover) {
                if (cover.getId() == null) {
                    statement.W(1);
                } else {
                    statement.B0(1, cover.getId());
                }
                if (cover.getName() == null) {
                    statement.W(2);
                } else {
                    statement.F(2, cover.getName());
                }
                if (cover.getCoverBalanceAmount() == null) {
                    statement.W(3);
                } else {
                    // Amounts are stored as float, so a value such as 0.1 is kept only to float
                    // precision.
                    statement.Z(3, cover.getCoverBalanceAmount().floatValue());
                }
                if (cover.getCoverBalanceCurrency() == null) {
                    statement.W(4);
                } else {
                    statement.F(4, cover.getCoverBalanceCurrency());
                }
                if (cover.getCoverAmount() == null) {
                    statement.W(5);
                } else {
                    statement.Z(5, cover.getCoverAmount().floatValue());
                }
                if (cover.getCoverCurrency() == null) {
                    statement.W(6);
                } else {
                    statement.F(6, cover.getCoverCurrency());
                }
                // The shared flag is stored as an integer, 1 for true and 0 for false.
                statement.B0(7, cover.isShared() ? 1L : 0L);
                // The package reference is always bound and is never NULL.
                statement.B0(8, cover.getInsurancePackageRef());
            }
        };
        // Delete and update adapters are built but not kept, so only inserting is reachable here.
        new EntityDeletionOrUpdateAdapter<CoverEntity>(roomDatabase) {
            @Override
            public String d() {
                return "DELETE FROM `covers` WHERE `id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<CoverEntity>(roomDatabase) {
            @Override
            public String d() {
                return "UPDATE OR ABORT `covers` SET `id` = ?,`name` = ?,`cover_balance_amount` = ?,`cover_balance_currency` = ?,`cover_amount` = ?,`cover_currency` = ?,`shared` = ?,`insurance_package_ref` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public Object insert(final CoverEntity cover, d_2<? super Long> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                // The insert runs inside a transaction and is rolled back if it throws.
                CoverDaoImpl.this.database.e();
                try {
                    long rowId = CoverDaoImpl.this.insertAdapter.i(cover);
                    CoverDaoImpl.this.database.C();
                    return rowId;
                } finally {
                    CoverDaoImpl.this.database.j();
                }
            }
        }, continuation);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
