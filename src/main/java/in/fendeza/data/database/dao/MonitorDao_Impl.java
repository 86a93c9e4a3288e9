/*
 * Maps Monitor objects to rows of the Monitor table and back through Room. The constructor
 * prepares three statement adapters (insert, delete by id, update by id), and each write method
 * runs one of them inside its own transaction that commits only if the adapter call returns
 * without throwing. getMonitorById builds a SELECT whose IN list has one placeholder per requested
 * device_id and turns each cursor row into a new Monitor. The boolean lock fields travel as 1, 0
 * or NULL in both directions.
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

import in.fendeza.data.database.entity.Monitor;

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
 * Room DAO for Monitor. The entity's string property is the location_name column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MonitorDao_Impl extends MonitorDao {
  // Database every adapter and query runs against, and whose transaction methods wrap each write.
  private final RoomDatabase __db;

  // Insert adapter; a row that hits a conflict is skipped instead of failing the call.
  private final EntityInsertionAdapter<Monitor> __insertionAdapterOfMonitor;

  // Delete adapter keyed only on id, so no other field of the passed Monitor affects which row
  // goes.
  private final EntityDeletionOrUpdateAdapter<Monitor> __deletionAdapterOfMonitor;

  // Update adapter that rewrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<Monitor> __updateAdapterOfMonitor;

  // Builds all three adapters once, so each later call only binds values and executes.
  public MonitorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMonitor = new EntityInsertionAdapter<Monitor>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so for an integer primary key SQLite picks the
        // next key instead of storing 0; OR IGNORE skips a row that would break a constraint.
        return "INSERT OR IGNORE INTO `Monitor` (`id`,`device_id`,`device_name`,`mac_id`,`sensor_id`,`floor`,`location`,`type`,`location_name`,`share_lock`,`add_by_id_lock`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Monitor entity) {
        // Placeholders are 1-based and must follow the column order listed in createQuery; moving
        // a column there means moving its bind here too.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceName());
        }
        if (entity.getMacId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMacId());
        }
        if (entity.getSensorId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSensorId());
        }
        if (entity.getFloor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFloor());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocation());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getType());
        }
        if (entity.getString() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getString());
        }
        // Maps the nullable Boolean to SQLite's integer form: null stays NULL, true becomes 1,
        // false becomes 0.
        final Integer _tmpShareLock = entity.getShareLock() == null ? null : (entity.getShareLock() ? 1 : 0);
        if (_tmpShareLock == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmpShareLock);
        }
        final Integer _tmpAddByIdLock = entity.getAddByIdLock() == null ? null : (entity.getAddByIdLock() ? 1 : 0);
        if (_tmpAddByIdLock == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmpAddByIdLock);
        }
      }
    };
    this.__deletionAdapterOfMonitor = new EntityDeletionOrUpdateAdapter<Monitor>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone; if no row has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `Monitor` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Monitor entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMonitor = new EntityDeletionOrUpdateAdapter<Monitor>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any other row that would clash on a unique constraint, so the update
        // wins instead of aborting.
        return "UPDATE OR REPLACE `Monitor` SET `id` = ?,`device_id` = ?,`device_name` = ?,`mac_id` = ?,`sensor_id` = ?,`floor` = ?,`location` = ?,`type` = ?,`location_name` = ?,`share_lock` = ?,`add_by_id_lock` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Monitor entity) {
        // Binds the same order as the insert adapter, with one extra id at the end for the WHERE
        // clause.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceId());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceName());
        }
        if (entity.getMacId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMacId());
        }
        if (entity.getSensorId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSensorId());
        }
        if (entity.getFloor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFloor());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLocation());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getType());
        }
        if (entity.getString() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getString());
        }
        final Integer _tmpShareLock = entity.getShareLock() == null ? null : (entity.getShareLock() ? 1 : 0);
        if (_tmpShareLock == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, _tmpShareLock);
        }
        final Integer _tmpAddByIdLock = entity.getAddByIdLock() == null ? null : (entity.getAddByIdLock() ? 1 : 0);
        if (_tmpAddByIdLock == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmpAddByIdLock);
        }
        // The id is bound both as the new value and as the row key, so an update never moves a row
        // to another id.
        statement.bindLong(12, entity.getId());
      }
    };
  }

  @Override
  public long insert(final Monitor obj) {
    // Rejects the call when run inside a transaction that a coroutine has suspended, where
    // blocking database access is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; a row skipped by OR IGNORE is reported as -1, since no row was
      // inserted.
      final long _result = __insertionAdapterOfMonitor.insertAndReturnId(obj);
      // Marking success before the finally block is what makes endTransaction commit; an exception
      // skips this line and the work is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<Monitor> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per element, in list order, all inside a single transaction, so either the whole
      // batch commits or none of it does.
      final List<Long> _result = __insertionAdapterOfMonitor.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Monitor... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the list overload, with the ids returned in argument order.
      final List<Long> _result = __insertionAdapterOfMonitor.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Monitor obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this one entity; a missing id is not an error.
      __deletionAdapterOfMonitor.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Monitor obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row with a matching id is overwritten; an entity whose id is absent from the table
      // changes nothing.
      __updateAdapterOfMonitor.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Monitor> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each element in turn within one transaction, so a failure partway rolls back the
      // earlier updates too.
      __updateAdapterOfMonitor.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final Monitor obj) {
    // Unlike the other write methods, this one makes no assertNotSuspendingTransaction check
    // before opening its transaction.
    __db.beginTransaction();
    try {
      // Whatever the superclass method does runs inside this transaction, so its separate steps
      // commit or roll back together.
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends Monitor> objList) {
    __db.beginTransaction();
    try {
      // Same wrapping as the single-entity overload, covering the whole list in one transaction.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Monitor> getMonitorById(final List<String> deviceId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Assembles the IN list by hand because the number of placeholders depends on the list size;
    // for example, three ids give "IN (?,?,?)".
    _stringBuilder.append("SELECT * FROM Monitor WHERE device_id IN (");
    final int _inputSize = deviceId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Each id needs exactly one bind argument, so the argument count equals the list size.
    final int _argCount = 0 + _inputSize;
    // Takes a reusable query object sized for this many arguments; it must be released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : deviceId) {
      if (_item == null) {
        // A NULL in an IN list never matches by equality, so rows whose device_id is NULL are
        // never returned.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread without cancellation support; the caller
    // receives a fully built list, not a live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; a missing column throws here rather
      // than while reading rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "mac_id");
      final int _cursorIndexOfSensorId = CursorUtil.getColumnIndexOrThrow(_cursor, "sensor_id");
      final int _cursorIndexOfFloor = CursorUtil.getColumnIndexOrThrow(_cursor, "floor");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfString = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
      final int _cursorIndexOfShareLock = CursorUtil.getColumnIndexOrThrow(_cursor, "share_lock");
      final int _cursorIndexOfAddByIdLock = CursorUtil.getColumnIndexOrThrow(_cursor, "add_by_id_lock");
      // Presizes the list to the row count, so no resizing happens while rows are added.
      final List<Monitor> _result = new ArrayList<Monitor>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Monitor _item;
        final int _tmpId;
        // id is read without a null check because the entity's id is a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpMacId;
        if (_cursor.isNull(_cursorIndexOfMacId)) {
          _tmpMacId = null;
        } else {
          _tmpMacId = _cursor.getString(_cursorIndexOfMacId);
        }
        final String _tmpSensorId;
        if (_cursor.isNull(_cursorIndexOfSensorId)) {
          _tmpSensorId = null;
        } else {
          _tmpSensorId = _cursor.getString(_cursorIndexOfSensorId);
        }
        final String _tmpFloor;
        if (_cursor.isNull(_cursorIndexOfFloor)) {
          _tmpFloor = null;
        } else {
          _tmpFloor = _cursor.getString(_cursorIndexOfFloor);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpString;
        if (_cursor.isNull(_cursorIndexOfString)) {
          _tmpString = null;
        } else {
          _tmpString = _cursor.getString(_cursorIndexOfString);
        }
        final Boolean _tmpShareLock;
        final Integer _tmpShareLock_1;
        if (_cursor.isNull(_cursorIndexOfShareLock)) {
          _tmpShareLock_1 = null;
        } else {
          _tmpShareLock_1 = _cursor.getInt(_cursorIndexOfShareLock);
        }
        // Any nonzero stored value reads back as true, and NULL as null, which mirrors the 1, 0 or
        // NULL written by the adapters.
        _tmpShareLock = _tmpShareLock_1 == null ? null : _tmpShareLock_1 != 0;
        final Boolean _tmpAddByIdLock;
        final Integer _tmpAddByIdLock_1;
        if (_cursor.isNull(_cursorIndexOfAddByIdLock)) {
          _tmpAddByIdLock_1 = null;
        } else {
          _tmpAddByIdLock_1 = _cursor.getInt(_cursorIndexOfAddByIdLock);
        }
        _tmpAddByIdLock = _tmpAddByIdLock_1 == null ? null : _tmpAddByIdLock_1 != 0;
        // Constructor argument order must match the entity's constructor; a swapped pair of String
        // arguments would compile and silently misplace data.
        _item = new Monitor(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpMacId,_tmpSensorId,_tmpFloor,_tmpLocation,_tmpType,_tmpString,_tmpShareLock,_tmpAddByIdLock);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if a read throws, so neither is
      // leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No custom type converters are needed, because every field maps straight to a SQLite integer
    // or text value.
    return Collections.emptyList();
  }
}
