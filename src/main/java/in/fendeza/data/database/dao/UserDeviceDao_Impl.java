/*
 * Stores and reads user-to-device link rows in the UserDevice table through Room. The constructor
 * builds three prepared-statement adapters: insert-or-ignore, delete by id, and update-or-replace
 * by id. Each adapter binds id, uid and device_id, using SQL NULL for any null field. Every write
 * method runs its adapter inside a transaction on the shared database, which commits only when the
 * adapter call returns without throwing. Reads come in two forms: an observable list for one uid,
 * re-queried whenever the table changes, and a one-shot lookup of a single uid and device pair.
 */
package in.fendeza.data.database.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.fendeza.data.database.entity.UserDevice;

import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the links between users and devices (table UserDevice, columns uid and device_id).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDeviceDao_Impl extends UserDeviceDao {
  // The one database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserDevice> __insertionAdapterOfUserDevice;

  private final EntityDeletionOrUpdateAdapter<UserDevice> __deletionAdapterOfUserDevice;

  private final EntityDeletionOrUpdateAdapter<UserDevice> __updateAdapterOfUserDevice;

  public UserDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE skips a row that breaks a uniqueness rule instead of throwing, so
    // insertAndReturnId yields -1 for that row rather than a row id.
    this.__insertionAdapterOfUserDevice = new EntityInsertionAdapter<UserDevice>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `UserDevice` (`id`,`uid`,`device_id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserDevice entity) {
        // The Integer id is unboxed and widened to long; a null id binds SQL NULL, so unboxing is
        // never reached with null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceId());
        }
      }
    };
    // Rows are matched on id alone; an entity with a null id binds NULL, and id = NULL is never
    // true in SQL, so such a delete removes nothing.
    this.__deletionAdapterOfUserDevice = new EntityDeletionOrUpdateAdapter<UserDevice>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `UserDevice` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserDevice entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // The id is bound twice, once as the value written (slot 1) and once as the key (slot 4), so
    // an entity with id 5 rewrites row 5's uid and device_id. Under OR REPLACE, if the new values
    // clash with another row on a uniqueness rule, that other row is removed instead of the update
    // failing.
    this.__updateAdapterOfUserDevice = new EntityDeletionOrUpdateAdapter<UserDevice>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `UserDevice` SET `id` = ?,`uid` = ?,`device_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserDevice entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUid());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceId());
        }
        // Slot 4 is the WHERE key; reading it from the same getter as slot 1 keeps the key and the
        // written id equal.
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final UserDevice obj) {
    // Refuses to run from inside a suspending transaction before opening this blocking one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUserDevice.insertAndReturnId(obj);
      // Marking success before endTransaction makes it commit; if the insert throws, this line is
      // skipped and endTransaction in finally rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<UserDevice> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in through one transaction, so a failure part way rolls back the rows already
      // written. Ids come back in list order, with -1 for each ignored row.
      final List<Long> _result = __insertionAdapterOfUserDevice.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final UserDevice... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the list form, for rows passed as varargs.
      final List<Long> _result = __insertionAdapterOfUserDevice.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserDevice obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so a missing row goes
      // unreported.
      __deletionAdapterOfUserDevice.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserDevice obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing and raises no error.
      __updateAdapterOfUserDevice.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<UserDevice> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated in turn inside the same transaction, so either all updates commit
      // or none do.
      __updateAdapterOfUserDevice.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final UserDevice obj) {
    // The inherited insertOrUpdate runs inside this transaction, so all of its writes commit
    // together or roll back together if it throws.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends UserDevice> objList) {
    __db.beginTransaction();
    try {
      // Same wrapping as the single-row form, applied to the whole list at once.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<UserDevice>> getUsersDevices(final String uid) {
    // DESC orders by device_id as stored; for text values this is string order, so "d9" sorts
    // ahead of "d10".
    final String _sql = "SELECT * FROM UserDevice WHERE uid = ? ORDER BY device_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and uid = NULL matches no row, so the LiveData then emits an empty
    // list.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // While the LiveData is observed, the callable runs again each time the UserDevice table is
    // invalidated, reusing this one bound statement for every run.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserDevice"}, false, new Callable<List<UserDevice>>() {
      @Override
      @Nullable
      public List<UserDevice> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        // Columns are found by name, so mapping holds even if column order changes; a missing
        // column makes getColumnIndexOrThrow throw.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        // Capacity is taken from the row count so the list need not grow; no rows gives an empty
        // list, never null.
        final List<UserDevice> _result = new ArrayList<UserDevice>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final UserDevice _item;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          _item = new UserDevice(_tmpId,_tmpUid,_tmpDeviceId);
          _result.add(_item);
        }
        return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired for the next re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage-collected, because every
        // re-query still needs it.
        _statement.release();
      }
    });
  }

  @Override
  public UserDevice getUserDevice(final String uid, final String deviceId) {
    // Both arguments must match; a null in either binds NULL and finds no row.
    final String _sql = "SELECT * FROM UserDevice WHERE uid = ? AND device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Runs on the calling thread, so the same suspending-transaction check as the write methods
    // applies here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final UserDevice _result;
      // Only the first row is read; with no match the result is null, and if several rows share
      // the pair, SQLite decides which one comes first.
      if (_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        _result = new UserDevice(_tmpId,_tmpUid,_tmpDeviceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Unlike the LiveData query, this statement serves one use, so it is released at once; doing
      // so in finally covers a mapping failure too.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an Integer or a String.
    return Collections.emptyList();
  }
}
