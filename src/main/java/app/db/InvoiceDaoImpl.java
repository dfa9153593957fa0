/*
 * Upserts one EntityKey into the invoices table and hands back its row id. A single insertion
 * adapter, built in the constructor, supplies the SQL and binds two values. insert runs that
 * adapter inside a write transaction while the calling coroutine suspends.
 */
package app.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.entities.EntityKey;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InvoiceDaoImpl implements InvoiceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EntityKey> __insertionAdapterOfEntityKey;

  public InvoiceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEntityKey = new EntityInsertionAdapter<EntityKey>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `invoices` (`id`,`treatment_ref`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EntityKey entity) {
        // A null id is bound as NULL, and the treatment_ref placeholder takes the entity's
        // getVersion() value.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getVersion());
      }
    };
  }

  @Override
  public Object insert(final EntityKey entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the SQLite row id of the written row. The transaction commits
          // only if this line returns; otherwise endTransaction rolls back.
          final long _result = __insertionAdapterOfEntityKey.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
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
