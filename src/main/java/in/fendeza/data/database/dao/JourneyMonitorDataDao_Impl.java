/*
 * Stores and reads JourneyMonitorData rows in SQLite through Room, turning each entity into ten
 * columns and back again. DateTime values become longs and reading lists become strings, using one
 * shared Converters instance in both directions. Every write runs inside a database transaction
 * that is marked successful only after the statement finishes, so an exception rolls the change
 * back. Entity deletes and updates find rows by their exact lat/lon pair, while the custom deletes
 * select rows by device, by created_date window or by journey_start_date. Range reads return rows
 * in created_date order with both bounds exclusive, and the per-journey read returns LiveData that
 * runs its query again whenever the table changes.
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
import in.fendeza.api.model.projects.ReadingEntity;
import java.lang.Double;
import in.fendeza.data.database.entity.JourneyMonitorData;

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
 * Room DAO for the samples of a phone-tracked journey. Samples belong to a journey through
 * journey_start_date; dates are UTC milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneyMonitorDataDao_Impl extends JourneyMonitorDataDao {
  // Database that every statement here runs against; it also supplies the transactions and the
  // invalidation tracker that the LiveData read depends on.
  private final RoomDatabase __db;

  // Shared by the three insert overloads; its INSERT OR IGNORE means a row that would break a
  // table constraint is skipped instead of aborting the call.
  private final EntityInsertionAdapter<JourneyMonitorData> __insertionAdapterOfJourneyMonitorData;

  // One converter instance serves every bind and every read, so a date or reading list written
  // here comes back through the matching inverse call.
  private final Converters __converters = new Converters();

  // Finds rows by coordinates rather than by any id column, so one call removes every row whose
  // lat and lon both equal the entity's values.
  private final EntityDeletionOrUpdateAdapter<JourneyMonitorData> __deletionAdapterOfJourneyMonitorData;

  // Rewrites rows found by the same lat/lon match as the delete adapter; see its bind for how
  // parameters 11 and 12 are filled.
  private final EntityDeletionOrUpdateAdapter<JourneyMonitorData> __updateAdapterOfJourneyMonitorData;

  // Compiled delete for the device-plus-time-window case; SharedSQLiteStatement reuses one
  // compiled statement while it is free and compiles a fresh one only when that one is already in
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData;

  // Compiled delete for every row of one device, with no time limit.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData_1;

  // Compiled delete for every row of one journey, matched on journey_start_date.
  private final SharedSQLiteStatement __preparedStmtOfDeleteData_2;

  // Compiled statement that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders; each SQL string is compiled when its holder is first
  // acquired, not here.
  public JourneyMonitorDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJourneyMonitorData = new EntityInsertionAdapter<JourneyMonitorData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indices: parameter 1 is device_id through parameter
        // 10 nearby_readings. Reordering either list without the other silently stores values in
        // the wrong columns.
        return "INSERT OR IGNORE INTO `JourneyMonitorData` (`device_id`,`device_name`,`created_date`,`readings`,`lat`,`lon`,`journey_start_date`,`nearby_distance`,`nearby_device_name`,`nearby_readings`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final JourneyMonitorData entity) {
        // Nullable text is bound with bindNull because the Android statement's bindString rejects
        // a null argument.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        // A null from fromDate is stored as NULL, but every reader below throws
        // IllegalStateException on a NULL created_date. Such a row therefore breaks any later
        // query that returns it.
        final Long _tmpCreatedDate = __converters.fromDate(entity.getCreatedDate());
        if (_tmpCreatedDate == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpCreatedDate);
        }
        // The whole readings list is packed into one text column; a null result from the converter
        // becomes a NULL column.
        final String _tmpReadings = __converters.fromMonitorReadingList(entity.getReadings());
        if (_tmpReadings == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpReadings);
        }
        // lat and lon are primitive doubles, so they are always bound and never stored as NULL.
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLon());
        final Long _tmpJourneyStartDate = __converters.fromDate(entity.getJourneyStartDate());
        if (_tmpJourneyStartDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmpJourneyStartDate);
        }
        // nearby_distance is a boxed Double, so an absent distance is kept as NULL rather than as
        // 0.
        if (entity.getNearbyDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getNearbyDistance());
        }
        if (entity.getNearbyDeviceName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNearbyDeviceName());
        }
        final String _tmpNearbyReadings = __converters.fromMonitorReadingList(entity.getNearbyReadings());
        if (_tmpNearbyReadings == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpNearbyReadings);
        }
      }
    };
    // Deletion adapter: binds only lat and lon, and handle runs this statement once for each
    // entity it is given.
    this.__deletionAdapterOfJourneyMonitorData = new EntityDeletionOrUpdateAdapter<JourneyMonitorData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `JourneyMonitorData` WHERE `lat` = ? AND `lon` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final JourneyMonitorData entity) {
        // These are the same two values the update adapter places in its WHERE clause, so both
        // adapters address rows the same way.
        statement.bindDouble(1, entity.getLat());
        statement.bindDouble(2, entity.getLon());
      }
    };
    this.__updateAdapterOfJourneyMonitorData = new EntityDeletionOrUpdateAdapter<JourneyMonitorData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET writes all ten columns again. OR REPLACE means that if the new values collide with a
        // unique constraint, SQLite deletes the conflicting row before updating.
        return "UPDATE OR REPLACE `JourneyMonitorData` SET `device_id` = ?,`device_name` = ?,`created_date` = ?,`readings` = ?,`lat` = ?,`lon` = ?,`journey_start_date` = ?,`nearby_distance` = ?,`nearby_device_name` = ?,`nearby_readings` = ? WHERE `lat` = ? AND `lon` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final JourneyMonitorData entity) {
        // Parameters 1 to 10 follow the insert adapter's order exactly; keep the two bind methods
        // in step.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        final Long _tmpCreatedDate = __converters.fromDate(entity.getCreatedDate());
        if (_tmpCreatedDate == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmpCreatedDate);
        }
        final String _tmpReadings = __converters.fromMonitorReadingList(entity.getReadings());
        if (_tmpReadings == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmpReadings);
        }
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLon());
        final Long _tmpJourneyStartDate = __converters.fromDate(entity.getJourneyStartDate());
        if (_tmpJourneyStartDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmpJourneyStartDate);
        }
        if (entity.getNearbyDistance() == null) {
          statement.bindNull(8);
        } else {
          statement.bindDouble(8, entity.getNearbyDistance());
        }
        if (entity.getNearbyDeviceName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNearbyDeviceName());
        }
        final String _tmpNearbyReadings = __converters.fromMonitorReadingList(entity.getNearbyReadings());
        if (_tmpNearbyReadings == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmpNearbyReadings);
        }
        // Parameters 11 and 12 repeat the entity's lat/lon for WHERE. An entity at (12.5, 77.6)
        // therefore rewrites only rows stored at exactly 12.5 and 77.6, compared as doubles, and
        // its coordinates stay the same.
        statement.bindDouble(11, entity.getLat());
        statement.bindDouble(12, entity.getLon());
      }
    };
    this.__preparedStmtOfDeleteData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both bounds are strict. With bounds converted to 1000 and 2000, rows created at 1000,
        // 1500 and 2000 leave only the row at 1500 deleted.
        final String _query = "DELETE FROM JourneyMonitorData WHERE device_id = ? AND created_date > ? AND created_date < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A NULL bound here never equals anything in SQL, so a null deviceId deletes no rows.
        final String _query = "DELETE FROM JourneyMonitorData WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteData_2 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched by equality on the converted journey start, so the caller must pass the
        // same instant that was stored.
        final String _query = "DELETE FROM JourneyMonitorData WHERE journey_start_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row without condition; no change count is returned to the caller.
        final String _query = "DELETE FROM JourneyMonitorData";
        return _query;
      }
    };
  }

  @Override
  public long insert(final JourneyMonitorData obj) {
    // Returns the rowid of the new row; when OR IGNORE skips the row, the Android insert call
    // reports -1 instead.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfJourneyMonitorData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<JourneyMonitorData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back one per entity in list order, with -1 for skipped rows, and the whole list
      // commits or rolls back as one transaction.
      final List<Long> _result = __insertionAdapterOfJourneyMonitorData.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final JourneyMonitorData... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the list overload, for entities passed as varargs.
      final List<Long> _result = __insertionAdapterOfJourneyMonitorData.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final JourneyMonitorData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds lat/lon and executes once; the number of deleted rows is discarded.
      __deletionAdapterOfJourneyMonitorData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final JourneyMonitorData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity may change several rows when more than one row shares its coordinates.
      __updateAdapterOfJourneyMonitorData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<JourneyMonitorData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes once per element, and all of them share this one
      // transaction.
      __updateAdapterOfJourneyMonitorData.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final JourneyMonitorData obj) {
    // Runs the parent implementation inside a transaction. Inserts and updates it makes through
    // this DAO open nested transactions that join this one, so they commit together, and a failure
    // in any of them rolls back all.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends JourneyMonitorData> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<JourneyMonitorData> getJourneyMonitorData(final String deviceId, final DateTime startDate, final DateTime endDate) {
    // Bounds are exclusive, as in the matching delete. Rows come back oldest first by
    // created_date.
    final String _sql = "SELECT * FROM JourneyMonitorData WHERE device_id = ? AND created_date > ? AND created_date < ? ORDER BY created_date ASC";
    // Takes a pooled query holder sized for three arguments; the finally block returns it with
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null deviceId binds NULL, and device_id = NULL is never true, so the result is an empty
    // list.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    // If fromDate yields null, the comparison with NULL matches no row, and the list comes back
    // empty.
    final Long _tmpStartDate = __converters.fromDate(startDate);
    if (_tmpStartDate == null) {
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
    // Fails fast if called inside a Room suspending transaction, where this blocking read is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, so SELECT * column order does not
      // matter; a missing column throws here.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "readings");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfJourneyStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_start_date");
      final int _cursorIndexOfNearbyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_distance");
      final int _cursorIndexOfNearbyDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_device_name");
      final int _cursorIndexOfNearbyReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_readings");
      // getCount sizes the list up front, so it does not grow while rows are added.
      final List<JourneyMonitorData> _result = new ArrayList<JourneyMonitorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JourneyMonitorData _item;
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
        final DateTime _tmpCreatedDate;
        final Long _tmpCreatedDate_1;
        // The raw long is read first so that a NULL column reaches toDate as null rather than as
        // 0.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate_1 = null;
        } else {
          _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final DateTime _tmpCreatedDate_2 = __converters.toDate(_tmpCreatedDate_1);
        // created_date is required in the entity. A NULL result aborts the whole read with
        // IllegalStateException, and the finally block still closes the cursor.
        if (_tmpCreatedDate_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
        } else {
          _tmpCreatedDate = _tmpCreatedDate_2;
        }
        final List<ReadingEntity> _tmpReadings;
        final String _tmpReadings_1;
        if (_cursor.isNull(_cursorIndexOfReadings)) {
          _tmpReadings_1 = null;
        } else {
          _tmpReadings_1 = _cursor.getString(_cursorIndexOfReadings);
        }
        // A NULL readings column is passed to the converter as null; what the entity receives then
        // depends on toMonitorReadingList.
        _tmpReadings = __converters.toMonitorReadingList(_tmpReadings_1);
        final double _tmpLat;
        // lat and lon are read without a NULL check because they are bound as primitives on every
        // write.
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final DateTime _tmpJourneyStartDate;
        final Long _tmpJourneyStartDate_1;
        if (_cursor.isNull(_cursorIndexOfJourneyStartDate)) {
          _tmpJourneyStartDate_1 = null;
        } else {
          _tmpJourneyStartDate_1 = _cursor.getLong(_cursorIndexOfJourneyStartDate);
        }
        final DateTime _tmpJourneyStartDate_2 = __converters.toDate(_tmpJourneyStartDate_1);
        // journey_start_date is required as well; one bad row fails the entire list, not just that
        // row.
        if (_tmpJourneyStartDate_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
        } else {
          _tmpJourneyStartDate = _tmpJourneyStartDate_2;
        }
        // Keeps SQL NULL as a null Double, so an unset nearby distance stays separate from a real
        // 0.0.
        final Double _tmpNearbyDistance;
        if (_cursor.isNull(_cursorIndexOfNearbyDistance)) {
          _tmpNearbyDistance = null;
        } else {
          _tmpNearbyDistance = _cursor.getDouble(_cursorIndexOfNearbyDistance);
        }
        final String _tmpNearbyDeviceName;
        if (_cursor.isNull(_cursorIndexOfNearbyDeviceName)) {
          _tmpNearbyDeviceName = null;
        } else {
          _tmpNearbyDeviceName = _cursor.getString(_cursorIndexOfNearbyDeviceName);
        }
        final List<ReadingEntity> _tmpNearbyReadings;
        final String _tmpNearbyReadings_1;
        if (_cursor.isNull(_cursorIndexOfNearbyReadings)) {
          _tmpNearbyReadings_1 = null;
        } else {
          _tmpNearbyReadings_1 = _cursor.getString(_cursorIndexOfNearbyReadings);
        }
        _tmpNearbyReadings = __converters.toMonitorReadingList(_tmpNearbyReadings_1);
        // The constructor arguments follow the entity's parameter order; it is a separate order
        // from the column order used by the bind methods.
        _item = new JourneyMonitorData(_tmpDeviceId,_tmpDeviceName,_tmpCreatedDate,_tmpReadings,_tmpLat,_tmpLon,_tmpJourneyStartDate,_tmpNearbyDistance,_tmpNearbyDeviceName,_tmpNearbyReadings);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, and this runs on both the
      // success and the exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Nearby samples are the ones recorded without a monitor (device_id is NULL).
  @Override
  public List<JourneyMonitorData> getJourneyMonitorData(final DateTime startDate, final DateTime endDate) {
    // IS NULL is used because device_id = NULL never matches. The window bounds are exclusive and
    // the order is ascending, as in the device query above.
    final String _sql = "SELECT * FROM JourneyMonitorData WHERE device_id IS NULL AND created_date > ? AND created_date < ? ORDER BY created_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmpStartDate = __converters.fromDate(startDate);
    if (_tmpStartDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpStartDate);
    }
    _argIndex = 2;
    final Long _tmpEndDate = __converters.fromDate(endDate);
    if (_tmpEndDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpEndDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
      final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "readings");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfJourneyStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_start_date");
      final int _cursorIndexOfNearbyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_distance");
      final int _cursorIndexOfNearbyDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_device_name");
      final int _cursorIndexOfNearbyReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_readings");
      final List<JourneyMonitorData> _result = new ArrayList<JourneyMonitorData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final JourneyMonitorData _item;
        final String _tmpDeviceId;
        // By the WHERE clause, this branch always takes the null path for rows of this query.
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
        final DateTime _tmpCreatedDate;
        final Long _tmpCreatedDate_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate_1 = null;
        } else {
          _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final DateTime _tmpCreatedDate_2 = __converters.toDate(_tmpCreatedDate_1);
        // As in the device query, a stored NULL date throws and discards every row read so far.
        if (_tmpCreatedDate_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
        } else {
          _tmpCreatedDate = _tmpCreatedDate_2;
        }
        final List<ReadingEntity> _tmpReadings;
        final String _tmpReadings_1;
        if (_cursor.isNull(_cursorIndexOfReadings)) {
          _tmpReadings_1 = null;
        } else {
          _tmpReadings_1 = _cursor.getString(_cursorIndexOfReadings);
        }
        _tmpReadings = __converters.toMonitorReadingList(_tmpReadings_1);
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        final double _tmpLon;
        _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        final DateTime _tmpJourneyStartDate;
        final Long _tmpJourneyStartDate_1;
        if (_cursor.isNull(_cursorIndexOfJourneyStartDate)) {
          _tmpJourneyStartDate_1 = null;
        } else {
          _tmpJourneyStartDate_1 = _cursor.getLong(_cursorIndexOfJourneyStartDate);
        }
        final DateTime _tmpJourneyStartDate_2 = __converters.toDate(_tmpJourneyStartDate_1);
        if (_tmpJourneyStartDate_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
        } else {
          _tmpJourneyStartDate = _tmpJourneyStartDate_2;
        }
        final Double _tmpNearbyDistance;
        if (_cursor.isNull(_cursorIndexOfNearbyDistance)) {
          _tmpNearbyDistance = null;
        } else {
          _tmpNearbyDistance = _cursor.getDouble(_cursorIndexOfNearbyDistance);
        }
        final String _tmpNearbyDeviceName;
        if (_cursor.isNull(_cursorIndexOfNearbyDeviceName)) {
          _tmpNearbyDeviceName = null;
        } else {
          _tmpNearbyDeviceName = _cursor.getString(_cursorIndexOfNearbyDeviceName);
        }
        final List<ReadingEntity> _tmpNearbyReadings;
        final String _tmpNearbyReadings_1;
        if (_cursor.isNull(_cursorIndexOfNearbyReadings)) {
          _tmpNearbyReadings_1 = null;
        } else {
          _tmpNearbyReadings_1 = _cursor.getString(_cursorIndexOfNearbyReadings);
        }
        _tmpNearbyReadings = __converters.toMonitorReadingList(_tmpNearbyReadings_1);
        _item = new JourneyMonitorData(_tmpDeviceId,_tmpDeviceName,_tmpCreatedDate,_tmpReadings,_tmpLat,_tmpLon,_tmpJourneyStartDate,_tmpNearbyDistance,_tmpNearbyDeviceName,_tmpNearbyReadings);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<JourneyMonitorData>> getJourneyMonitorData(final DateTime journeyStartDate) {
    // Returns every sample of one journey in created_date order, matched by equality on the
    // converted start instant.
    final String _sql = "SELECT * FROM JourneyMonitorData WHERE journey_start_date = ? ORDER BY created_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, here. Each later run of the query reuses this bound statement.
    final Long _tmpJourneyStartDate = __converters.fromDate(journeyStartDate);
    if (_tmpJourneyStartDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpJourneyStartDate);
    }
    // The LiveData watches the JourneyMonitorData table; after any write to it, the callable runs
    // again off the main thread and posts a new list. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"JourneyMonitorData"}, false, new Callable<List<JourneyMonitorData>>() {
      @Override
      @Nullable
      public List<JourneyMonitorData> call() throws Exception {
        // call can run many times over the LiveData's life, each time on the same _statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
        final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "readings");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
        final int _cursorIndexOfJourneyStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "journey_start_date");
        final int _cursorIndexOfNearbyDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_distance");
        final int _cursorIndexOfNearbyDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_device_name");
        final int _cursorIndexOfNearbyReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "nearby_readings");
        // A fresh list is built on every run, so observers receive a new instance after each
        // change.
        final List<JourneyMonitorData> _result = new ArrayList<JourneyMonitorData>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final JourneyMonitorData _item;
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
          final DateTime _tmpCreatedDate;
          final Long _tmpCreatedDate_1;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate_1 = null;
          } else {
            _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          final DateTime _tmpCreatedDate_2 = __converters.toDate(_tmpCreatedDate_1);
          if (_tmpCreatedDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpCreatedDate = _tmpCreatedDate_2;
          }
          final List<ReadingEntity> _tmpReadings;
          final String _tmpReadings_1;
          if (_cursor.isNull(_cursorIndexOfReadings)) {
            _tmpReadings_1 = null;
          } else {
            _tmpReadings_1 = _cursor.getString(_cursorIndexOfReadings);
          }
          _tmpReadings = __converters.toMonitorReadingList(_tmpReadings_1);
          final double _tmpLat;
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          final double _tmpLon;
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          final DateTime _tmpJourneyStartDate;
          final Long _tmpJourneyStartDate_1;
          if (_cursor.isNull(_cursorIndexOfJourneyStartDate)) {
            _tmpJourneyStartDate_1 = null;
          } else {
            _tmpJourneyStartDate_1 = _cursor.getLong(_cursorIndexOfJourneyStartDate);
          }
          final DateTime _tmpJourneyStartDate_2 = __converters.toDate(_tmpJourneyStartDate_1);
          if (_tmpJourneyStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpJourneyStartDate = _tmpJourneyStartDate_2;
          }
          final Double _tmpNearbyDistance;
          if (_cursor.isNull(_cursorIndexOfNearbyDistance)) {
            _tmpNearbyDistance = null;
          } else {
            _tmpNearbyDistance = _cursor.getDouble(_cursorIndexOfNearbyDistance);
          }
          final String _tmpNearbyDeviceName;
          if (_cursor.isNull(_cursorIndexOfNearbyDeviceName)) {
            _tmpNearbyDeviceName = null;
          } else {
            _tmpNearbyDeviceName = _cursor.getString(_cursorIndexOfNearbyDeviceName);
          }
          final List<ReadingEntity> _tmpNearbyReadings;
          final String _tmpNearbyReadings_1;
          if (_cursor.isNull(_cursorIndexOfNearbyReadings)) {
            _tmpNearbyReadings_1 = null;
          } else {
            _tmpNearbyReadings_1 = _cursor.getString(_cursorIndexOfNearbyReadings);
          }
          _tmpNearbyReadings = __converters.toMonitorReadingList(_tmpNearbyReadings_1);
          _item = new JourneyMonitorData(_tmpDeviceId,_tmpDeviceName,_tmpCreatedDate,_tmpReadings,_tmpLat,_tmpLon,_tmpJourneyStartDate,_tmpNearbyDistance,_tmpNearbyDeviceName,_tmpNearbyReadings);
          _result.add(_item);
        }
        return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive for the next run, so its
          // release is left to finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query holder once the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteData(final String deviceId, final DateTime startDate, final DateTime endDate) {
    __db.assertNotSuspendingTransaction();
    // Binding follows acquire, and the statement is returned in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    final Long _tmpStartDate = __converters.fromDate(startDate);
    if (_tmpStartDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpStartDate);
    }
    _argIndex = 3;
    final Long _tmpEndDate = __converters.fromDate(endDate);
    if (_tmpEndDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpEndDate);
    }
    // The outer try releases the statement even if beginTransaction or the delete throws.
    try {
      __db.beginTransaction();
      try {
        // The number of affected rows is returned by the statement but discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteData.release(_stmt);
    }
  }

  @Override
  public void deleteData(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData_1.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfDeleteData_1.release(_stmt);
    }
  }

  @Override
  public void deleteData(final DateTime journeyStartDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteData_2.acquire();
    int _argIndex = 1;
    // A null result from fromDate binds NULL, and equality with NULL deletes nothing.
    final Long _tmpJourneyStartDate = __converters.fromDate(journeyStartDate);
    if (_tmpJourneyStartDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpJourneyStartDate);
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
      __preparedStmtOfDeleteData_2.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments are bound here, since the SQL has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
