/*
 * Writes Diagnosis rows into the diagnoses table through Room. The constructor builds one
 * insertion adapter that holds the upsert SQL and binds each entity's fields to its three
 * placeholders. insertAll suspends the caller, opens a transaction and sends the whole list
 * through that adapter.
 */
package app.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.entities.Diagnosis;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DiagnosisDaoImpl implements DiagnosisDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Diagnosis> __insertionAdapterOfDiagnosis;

  public DiagnosisDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes a row whose key clashes with an existing row overwrite it instead of
    // failing.
    this.__insertionAdapterOfDiagnosis = new EntityInsertionAdapter<Diagnosis>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `diagnoses` (`id`,`diagnosis_name`,`treatment_ref`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Diagnosis entity) {
        // A null id or name goes in as SQL NULL, while treatment_ref is always bound as a long.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getDiagnosisName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDiagnosisName());
        }
        statement.bindLong(3, entity.getTreatmentRef());
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends Diagnosis> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The commit happens only if every insert returns. If the third of three rows throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, so the first two rows
        // are dropped as well.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDiagnosis.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
