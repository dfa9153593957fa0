/*
 * Stores and looks up RemoteKeysEntity records in the remote_keys table; each record is a name and
 * filter pair with a page number. insert upserts one record through the constructor's insertion
 * adapter inside a write transaction. getByNameAndFilter binds both strings into a pooled read
 * query and runs it without a transaction while the caller suspends. It rebuilds at most one
 * entity from the cursor.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.entities.RemoteKeysEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RemoteKeyDaoImpl implements RemoteKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteKeysEntity> __insertionAdapterOfRemoteKeysEntity;

  public RemoteKeyDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeysEntity = new EntityInsertionAdapter<RemoteKeysEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `remote_keys` (`name`,`filter`,`page`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RemoteKeysEntity entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getFilter() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFilter());
        }
        // page is an int and is always bound, while name and filter may be NULL.
        statement.bindLong(3, entity.getPage());
      }
    };
  }

  @Override
  public Object insert(final RemoteKeysEntity entity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfRemoteKeysEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByNameAndFilter(final String name, final String filter,
      final Continuation<? super RemoteKeysEntity> $completion) {
    final String _sql = "select * from remote_keys where name = ? and filter = ?";
    // acquire takes a pooled statement sized for two arguments. It must be released after use,
    // which the finally block below does when it closes the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // A null argument is bound as NULL. Since name = NULL is never true in SQL, such a lookup
    // finds no row and returns null.
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    if (filter == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, filter);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKeysEntity>() {
      @Override
      public RemoteKeysEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a result missing any of the three makes
          // getColumnIndexOrThrow throw rather than read the wrong data.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "filter");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final RemoteKeysEntity _result;
          // Only the first row is read, and an empty result gives null. For example, a row
          // ("treatments", "open", 3) becomes new RemoteKeysEntity("treatments", "open", 3); the
          // constructor takes name, filter and page in that order.
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpFilter;
            if (_cursor.isNull(_cursorIndexOfFilter)) {
              _tmpFilter = null;
            } else {
              _tmpFilter = _cursor.getString(_cursorIndexOfFilter);
            }
            final int _tmpPage;
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _result = new RemoteKeysEntity(_tmpName, _tmpFilter, _tmpPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement run even when reading throws, which
          // returns the statement to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
