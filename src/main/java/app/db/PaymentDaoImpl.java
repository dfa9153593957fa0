/*
 * Upserts a PaymentEntity into the payments table and returns its row id. The insertion adapter
 * built in the constructor binds eight columns. It turns the PaymentStatus enum into text with the
 * class's own switch-based converter rather than a registered type converter, which is why
 * getRequiredConverters returns an empty list. insert runs the adapter inside a write transaction
 * while the calling coroutine suspends.
 */
package app.db;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.entities.PaymentEntity;

import com.bravelix.domain.models.PaymentStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentDaoImpl implements PaymentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;

  public PaymentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `payments` (`id`,`type`,`amount`,`currency`,`status`,`account_ref`,`program_ref`,`treatment_ref`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final PaymentEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getType());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getAmount());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrency());
        }
        // A null status is bound as NULL before the converter is called, so the converter's own
        // null branch is never reached from here.
        if (entity.getStatus() == null) {
          statement.bindNull(5);
        } else {
          final String _tmp = __PaymentStatus_enumToString(entity.getStatus());
          statement.bindString(5, _tmp);
        }
        if (entity.getAccountRef() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getAccountRef());
        }
        if (entity.getProgramRef() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getProgramRef());
        }
        // treatment_ref is the only field bound without a null check, and it goes in directly as a
        // long.
        statement.bindLong(8, entity.getTreatmentRef());
      }
    };
  }

  // Stores the status as its enum constant name.
  private String __PaymentStatus_enumToString(final PaymentStatus _value) {
    if (_value == null) {
      return null;
    }
    // Each listed constant maps to its exact name, so PartiallyRejected is written as
    // "PartiallyRejected". Renaming a constant changes the text stored for new rows.
    switch (_value) {
      case Draft:
        return "Draft";
      case Submitted:
        return "Submitted";
      case ReSubmitted:
        return "ReSubmitted";
      case Approved:
        return "Approved";
      case Rejected:
        return "Rejected";
      case PartiallyRejected:
        return "PartiallyRejected";
      case Deleted:
        return "Deleted";
      case UNSUBMITTED:
        return "UNSUBMITTED";
      // A constant added to PaymentStatus without a case here makes binding throw
      // IllegalArgumentException. That aborts the insert and rolls back its transaction.
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  @Override
  public Object insert(final PaymentEntity entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          // The row id from insertAndReturnId is returned only after the commit is marked. Any
          // exception in between leaves endTransaction to roll back.
          final long _result = __insertionAdapterOfPaymentEntity.insertAndReturnId(entity);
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
