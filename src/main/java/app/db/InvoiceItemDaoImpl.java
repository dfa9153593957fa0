/*
 * Saves batches of InvoiceItemEntity rows to invoice_items. The constructor's insertion adapter
 * binds six columns per item. insertAll reuses that one adapter for every element of the list
 * inside a single transaction, run through Room's coroutine helper, so the caller suspends until
 * the batch commits or rolls back.
 */
package app.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.entities.InvoiceItemEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InvoiceItemDaoImpl implements InvoiceItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InvoiceItemEntity> __insertionAdapterOfInvoiceItemEntity;

  public InvoiceItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvoiceItemEntity = new EntityInsertionAdapter<InvoiceItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `invoice_items` (`id`,`product_name`,`quantity`,`amount`,`currency`,`invoice_ref`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholders follow the column order in the SQL. Nullable fields become SQL NULL, amount
      // is stored as a double, and invoice_ref is always bound as a long.
      @Override
      public void bind(final SupportSQLiteStatement statement, final InvoiceItemEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductName());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getQuantity());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getAmount());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrency());
        }
        statement.bindLong(6, entity.getInvoiceRef());
      }
    };
  }

  @Override
  public Object insertAll(final List<? extends InvoiceItemEntity> entities,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run this as a write transaction. The returned Object is the
    // suspend-function result, delivered through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // One failing item rolls back the whole batch, because setTransactionSuccessful is never
          // reached. An empty list writes nothing and still returns Unit.
          __insertionAdapterOfInvoiceItemEntity.insert(entities);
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
