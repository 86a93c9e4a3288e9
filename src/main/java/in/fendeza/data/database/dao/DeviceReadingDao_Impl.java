/*
 * Moves DeviceReading rows between the database and entity objects. Writes go through insert,
 * update and delete adapters that bind each entity's fields by position, turning the date and the
 * reading list into storable values with the shared Converters instance, and every write runs
 * inside its own transaction. Reads bind their arguments into a pooled query, rebuild each row
 * through the same converters, and release the cursor and query in finally. The limited and ranged
 * reads return oldest first, the full read returns newest first, and the count is a LiveData that
 * re-runs when the table changes.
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

import in.fendeza.data.database.Converters;
import kotlin.Pair;
import java.lang.Float;
import in.fendeza.data.database.entity.DeviceReading;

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

import org.joda.time.DateTime;

/**
 * Room DAO for the readings copied from a monitor's memory. The reading list is stored as
 * "name:value" entries joined by "," (Converters.toReadingMap); dates are UTC milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceReadingDao_Impl extends DeviceReadingDao {
  // The database that every adapter, shared statement and query in this class is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceReading> __insertionAdapterOfDeviceReading;

  // One Converters instance serves every adapter and query here, turning DateTime into a Long and
  // the reading list into one string, and back.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<DeviceReading> __deletionAdapterOfDeviceReading;

  private final EntityDeletionOrUpdateAdapter<DeviceReading> __updateAdapterOfDeviceReading;

  // A second update adapter, used only by the list update; it differs from the one above only in
  // using OR IGNORE.
  private final EntityDeletionOrUpdateAdapter<DeviceReading> __updateAdapterOfDeviceReading_1;

  // Despite its field name, this statement removes only the rows of one device id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeviceReadingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceReading = new EntityInsertionAdapter<DeviceReading>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a new DeviceReading built with id 0 gets a key
        // assigned by the table instead of colliding on 0. A nonzero id is kept, and if that id
        // already exists, OR IGNORE skips the row.
        return "INSERT OR IGNORE INTO `DeviceReading` (`id`,`device_id`,`date`,`transferType`,`readingList`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceReading entity) {
        // Values are bound by position in the order the INSERT lists the columns: id, device_id,
        // date, transferType, readingList.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        // When the converter returns null, the column gets SQL NULL.
        final Long _tmpDate = __converters.fromDate(entity.getDate());
        if (_tmpDate == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpDate);
        }
        statement.bindLong(4, entity.getTransferType());
        // The same rule applies to the reading list: a null string from the converter is stored as
        // NULL.
        final String _tmpReadingList = __converters.toReadingMap(entity.getReadingList());
        if (_tmpReadingList == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpReadingList);
        }
      }
    };
    this.__deletionAdapterOfDeviceReading = new EntityDeletionOrUpdateAdapter<DeviceReading>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DeviceReading` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceReading entity) {
        // Only the key is needed to delete; the entity's other fields are ignored.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDeviceReading = new EntityDeletionOrUpdateAdapter<DeviceReading>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a conflict, OR REPLACE deletes the row that blocks the update and then writes this
        // one.
        return "UPDATE OR REPLACE `DeviceReading` SET `id` = ?,`device_id` = ?,`date` = ?,`transferType` = ?,`readingList` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceReading entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        final Long _tmpDate = __converters.fromDate(entity.getDate());
        if (_tmpDate == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpDate);
        }
        statement.bindLong(4, entity.getTransferType());
        final String _tmpReadingList = __converters.toReadingMap(entity.getReadingList());
        if (_tmpReadingList == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpReadingList);
        }
        // The sixth placeholder repeats the id for the WHERE clause, so the row keeps its key.
        statement.bindLong(6, entity.getId());
      }
    };
    this.__updateAdapterOfDeviceReading_1 = new EntityDeletionOrUpdateAdapter<DeviceReading>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row whose update would conflict, and the list carries on with the
        // rest.
        return "UPDATE OR IGNORE `DeviceReading` SET `id` = ?,`device_id` = ?,`date` = ?,`transferType` = ?,`readingList` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final DeviceReading entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        final Long _tmpDate = __converters.fromDate(entity.getDate());
        if (_tmpDate == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpDate);
        }
        statement.bindLong(4, entity.getTransferType());
        final String _tmpReadingList = __converters.toReadingMap(entity.getReadingList());
        if (_tmpReadingList == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmpReadingList);
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM DeviceReading WHERE device_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final DeviceReading obj) {
    // Fails fast when called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when OR IGNORE skipped an existing id.
      final long _result = __insertionAdapterOfDeviceReading.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<DeviceReading> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: every insert that did not hit a conflict commits,
      // or none does if one of them throws.
      final List<Long> _result = __insertionAdapterOfDeviceReading.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final DeviceReading... obj) {
    // The varargs form returns ids in argument order, with -1 for each reading skipped by OR
    // IGNORE.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDeviceReading.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceReading obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a reading that was never stored matches no row and changes nothing.
      __deletionAdapterOfDeviceReading.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceReading obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single-row update uses OR REPLACE, while the list form below uses OR IGNORE, so the
      // two overloads treat key conflicts differently.
      __updateAdapterOfDeviceReading.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<DeviceReading> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDeviceReading_1.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final DeviceReading obj) {
    __db.beginTransaction();
    try {
      // The base class supplies the insert-or-update steps; this override runs them inside one
      // transaction.
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends DeviceReading> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // returns to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // A null deviceId binds NULL, and device_id = NULL is never true, so nothing is deleted.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DeviceReading> getLimitedDeviceReadings(final String deviceId, final int count) {
    // The inner query keeps the newest count readings of the device, and the outer one puts them
    // back in time order. For example, readings at 10:00, 11:00, 12:00 and 13:00 with count 2 give
    // 12:00 then 13:00. A count of 0 gives an empty list, and SQLite treats a negative LIMIT as no
    // limit, so -1 returns all readings oldest first.
    final String _sql = "SELECT * FROM (SELECT * FROM DeviceReading WHERE device_id = ? ORDER BY date DESC LIMIT ?) AS subq ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name and reused for every row; a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
      final int _cursorIndexOfReadingList = CursorUtil.getColumnIndexOrThrow(_cursor, "readingList");
      // Sized from the cursor count, which holds at most count rows here.
      final List<DeviceReading> _result = new ArrayList<DeviceReading>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceReading _item;
        final int _tmpId;
        // The id is read with getInt because the entity holds it as an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final DateTime _tmpDate;
        final Long _tmpDate_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate_1 = null;
        } else {
          _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        // The date passes through the converter even when the column is NULL, so the converter
        // decides what a missing date becomes.
        _tmpDate = __converters.toDate(_tmpDate_1);
        final int _tmpTransferType;
        _tmpTransferType = _cursor.getInt(_cursorIndexOfTransferType);
        final List<Pair<String, Float>> _tmpReadingList;
        final String _tmpReadingList_1;
        if (_cursor.isNull(_cursorIndexOfReadingList)) {
          _tmpReadingList_1 = null;
        } else {
          _tmpReadingList_1 = _cursor.getString(_cursorIndexOfReadingList);
        }
        // The String overload of toReadingMap rebuilds the pair list from the stored text.
        _tmpReadingList = __converters.toReadingMap(_tmpReadingList_1);
        // The constructor takes the columns in table order: id, device id, date, transfer type,
        // readings.
        _item = new DeviceReading(_tmpId,_tmpDeviceId,_tmpDate,_tmpTransferType,_tmpReadingList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceReading> getDeviceReadings(final String deviceId, final DateTime startDate, final DateTime endDate, final int transferType) {
    // Both bounds are strict, so a reading dated exactly at startDate or endDate is left out. For
    // example, start 08:00 and end 09:00 keep 08:30 but not 08:00 or 09:00. Only rows of the given
    // transferType are returned, oldest first.
    final String _sql = "SELECT * FROM DeviceReading WHERE device_id = ? AND date > ? AND date < ? AND transferType = ? ORDER BY date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    final Long _tmpStartDate = __converters.fromDate(startDate);
    if (_tmpStartDate == null) {
      // When the converter yields null for a bound, that comparison is never true and the list
      // comes back empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpStartDate);
    }
    _argIndex = 3;
    final Long _tmpEndDate = __converters.fromDate(endDate);
    if (_tmpEndDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpEndDate);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, transferType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
      final int _cursorIndexOfReadingList = CursorUtil.getColumnIndexOrThrow(_cursor, "readingList");
      final List<DeviceReading> _result = new ArrayList<DeviceReading>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceReading _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final DateTime _tmpDate;
        final Long _tmpDate_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate_1 = null;
        } else {
          _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __converters.toDate(_tmpDate_1);
        final int _tmpTransferType;
        _tmpTransferType = _cursor.getInt(_cursorIndexOfTransferType);
        final List<Pair<String, Float>> _tmpReadingList;
        final String _tmpReadingList_1;
        if (_cursor.isNull(_cursorIndexOfReadingList)) {
          _tmpReadingList_1 = null;
        } else {
          _tmpReadingList_1 = _cursor.getString(_cursorIndexOfReadingList);
        }
        _tmpReadingList = __converters.toReadingMap(_tmpReadingList_1);
        _item = new DeviceReading(_tmpId,_tmpDeviceId,_tmpDate,_tmpTransferType,_tmpReadingList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor and releasing the query in finally keeps the pool usable even when
      // reading a row throws.
      _statement.release();
    }
  }

  @Override
  public List<DeviceReading> getAllDeviceReadings(final String deviceId) {
    // Unlike the two reads above, this one returns newest first and has no transferType filter.
    final String _sql = "SELECT * FROM DeviceReading WHERE device_id = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTransferType = CursorUtil.getColumnIndexOrThrow(_cursor, "transferType");
      final int _cursorIndexOfReadingList = CursorUtil.getColumnIndexOrThrow(_cursor, "readingList");
      final List<DeviceReading> _result = new ArrayList<DeviceReading>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceReading _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final DateTime _tmpDate;
        final Long _tmpDate_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate_1 = null;
        } else {
          _tmpDate_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __converters.toDate(_tmpDate_1);
        final int _tmpTransferType;
        _tmpTransferType = _cursor.getInt(_cursorIndexOfTransferType);
        final List<Pair<String, Float>> _tmpReadingList;
        final String _tmpReadingList_1;
        if (_cursor.isNull(_cursorIndexOfReadingList)) {
          _tmpReadingList_1 = null;
        } else {
          _tmpReadingList_1 = _cursor.getString(_cursorIndexOfReadingList);
        }
        _tmpReadingList = __converters.toReadingMap(_tmpReadingList_1);
        _item = new DeviceReading(_tmpId,_tmpDeviceId,_tmpDate,_tmpTransferType,_tmpReadingList);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<DeviceReading> deviceReadingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each reading is deleted by its id, all in one transaction; an id that is not in the table
      // matches nothing and raises no error.
      __deletionAdapterOfDeviceReading.handleMultiple(deviceReadingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Long> getTotalDeviceReadings(final String deviceId) {
    // Counts only readings with transferType 0 for this device. COUNT(transferType) skips rows
    // whose transferType is NULL, which the filter excludes anyway.
    final String _sql = "SELECT COUNT(transferType) FROM DeviceReading WHERE transferType = 0 AND device_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // The LiveData re-runs the query whenever the DeviceReading table changes while it has an
    // active observer. The false argument means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"DeviceReading"}, false, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final Long _result;
        // An aggregate COUNT returns one row even with no matches, giving 0 rather than null.
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getLong(0);
          }
        } else {
          _result = null;
        }
        return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is kept for every re-run, so it is released only when the Callable
        // itself is garbage collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns no provided converters; this class makes its own Converters instance in the field
    // above.
    return Collections.emptyList();
  }
}
