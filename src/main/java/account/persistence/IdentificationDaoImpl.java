/*
 * Stores identification records in the identifications table through Room, in batches only. An
 * insertion adapter maps each entity to five positional values. insertAll writes a whole list
 * inside one transaction on a coroutine and resolves to Unit once the transaction commits.
 */
package account.persistence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import entities.IdentificationEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class IdentificationDaoImpl implements IdentificationDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<IdentificationEntity> insertAdapter;

    public IdentificationDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new EntityInsertionAdapter<IdentificationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a repeated id overwrite the stored row, and a null id is bound
                // as NULL.
                return "INSERT OR REPLACE INTO `identifications` (`id`,`identification_type`,`id_number`,`image_url`,`beneficiary_Account_ref`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IdentificationEntity identification) {
                if (identification.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, identification.getId());
                }
                if (identification.getIdentificationType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, identification.getIdentificationType());
                }
                if (identification.getIdNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, identification.getIdNumber());
                }
                if (identification.getImageUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, identification.getImageUrl());
                }
                // beneficiary_Account_ref is bound as a number with no null branch.
                statement.bindLong(5, identification.getBeneficiaryAccountRef());
            }
        };
    }

    @Override
    public Object insertAll(final List<? extends IdentificationEntity> list, Continuation<? super Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                IdentificationDaoImpl.this.database.beginTransaction();
                try {
                    // insert(list) binds and executes the statement once per element, and an empty
                    // list writes nothing but still commits. Example: if the third of five rows
                    // fails, setTransactionSuccessful is skipped and endTransaction rolls back the
                    // first two as well.
                    IdentificationDaoImpl.this.insertAdapter.insert(list);
                    IdentificationDaoImpl.this.database.setTransactionSuccessful();
                    // Unit stands for the suspend call's empty result.
                    return Unit.INSTANCE;
                } finally {
                    IdentificationDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are needed because every column is a plain string or number.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
