/*
 * Stores and reads Journey rows through Room. An insert adapter, a delete adapter and an update
 * adapter bind whole Journey objects, while six shared statements run fixed UPDATE and DELETE
 * queries by device, by start date or over the whole table. Writes run in their own transaction on
 * the calling thread. One-shot reads query directly, while LiveData reads hand a Callable to the
 * invalidation tracker, which reruns it whenever the Journey table changes while observed. Every
 * read rebuilds a row the same way: strings may be null, start_date must convert to a non-null
 * DateTime, and end_date may stay null.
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
import in.fendeza.data.database.entity.Journey;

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
 * Room DAO for Journey, keyed by start_date (UTC milliseconds). Deleting or re-keying a journey
 * cascades to its JourneyMonitorData samples.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JourneyDao_Impl extends JourneyDao {
  // Handle through which every transaction, query and shared statement in this class runs.
  private final RoomDatabase __db;

  // Binds a whole Journey into the four-column INSERT below; the column order in its SQL must
  // match bind indices 1 to 4.
  private final EntityInsertionAdapter<Journey> __insertionAdapterOfJourney;

  // The one Converters instance used by all adapters and queries to turn DateTime into a Long for
  // binding and back when reading. Because it is built here directly, getRequiredConverters has
  // nothing to report.
  private final Converters __converters = new Converters();

  // Deletes the row whose start_date equals the entity's start date; no other field of the entity
  // is compared.
  private final EntityDeletionOrUpdateAdapter<Journey> __deletionAdapterOfJourney;

  // Rewrites all four columns of the row found by the entity's own start date.
  private final EntityDeletionOrUpdateAdapter<Journey> __updateAdapterOfJourney;

  // Closes every open journey of one device; the statement is compiled on first acquire and then
  // reused between calls.
  private final SharedSQLiteStatement __preparedStmtOfEndJourney;

  // Sets the end date of the single row matched by start date.
  private final SharedSQLiteStatement __preparedStmtOfEndJourney_1;

  // Removes every row of one device, finished or not.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Removes the row matched by start date.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Removes every row whose end_date is still NULL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnfinishedJourney;

  // Empties the Journey table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires up adapters and statement holders; no SQL is compiled until the first write that
  // uses it.
  public JourneyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfJourney = new EntityInsertionAdapter<Journey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE means that when a row with the same key already exists the existing row is
        // left untouched and no error is raised; insertAndReturnId then yields -1 instead of a row
        // id.
        return "INSERT OR IGNORE INTO `Journey` (`device_id`,`start_date`,`name`,`end_date`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Journey entity) {
        // Null strings go through bindNull because bindString does not accept null; the same
        // pattern repeats for every nullable value below.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        // fromDate may return null for a null DateTime, in which case SQL NULL is stored instead
        // of a number.
        final Long _tmpStartDate = __converters.fromDate(entity.getStartDate());
        if (_tmpStartDate == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpStartDate);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final Long _tmpEndDate = __converters.fromDate(entity.getEndDate());
        if (_tmpEndDate == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpEndDate);
        }
      }
    };
    this.__deletionAdapterOfJourney = new EntityDeletionOrUpdateAdapter<Journey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching only on start_date means two Journey objects with the same start date but
        // different names or devices delete the same row.
        return "DELETE FROM `Journey` WHERE `start_date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Journey entity) {
        final Long _tmpStartDate = __converters.fromDate(entity.getStartDate());
        if (_tmpStartDate == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, _tmpStartDate);
        }
      }
    };
    this.__updateAdapterOfJourney = new EntityDeletionOrUpdateAdapter<Journey>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Index 5 receives the same start date as index 2, so a row is never moved to a new key by
        // this UPDATE; every other column is overwritten, so an entity with a null end date
        // reopens a finished row. OR REPLACE only matters if the write breaks a uniqueness rule.
        return "UPDATE OR REPLACE `Journey` SET `device_id` = ?,`start_date` = ?,`name` = ?,`end_date` = ? WHERE `start_date` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Journey entity) {
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        final Long _tmpStartDate = __converters.fromDate(entity.getStartDate());
        if (_tmpStartDate == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmpStartDate);
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        final Long _tmpEndDate = __converters.fromDate(entity.getEndDate());
        if (_tmpEndDate == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmpEndDate);
        }
        // Converted a second time for the WHERE clause; if no row has this start date the UPDATE
        // changes nothing and, unlike insertOrUpdate, adds no row.
        final Long _tmpStartDate_1 = __converters.fromDate(entity.getStartDate());
        if (_tmpStartDate_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmpStartDate_1);
        }
      }
    };
    this.__preparedStmtOfEndJourney = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the same end date on every open row of the device, so two open rows of one device
        // are both closed. With a null device the comparison with NULL is never true and no row
        // changes.
        final String _query = "UPDATE Journey SET end_date = ? WHERE device_id = ? AND end_date IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfEndJourney_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Overwrites end_date even when the row already has one.
        final String _query = "UPDATE Journey SET end_date = ? WHERE start_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null device matches nothing here, since SQL equality with NULL is never true; rows
        // without a device are kept.
        final String _query = "DELETE FROM Journey WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Journey WHERE start_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllUnfinishedJourney = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes rows without an end date from every device and from rows with no device alike.
        final String _query = "DELETE FROM Journey WHERE end_date IS NULL";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Journey";
        return _query;
      }
    };
  }

  // Wraps the single insert in a transaction so a failing bind or insert rolls back. Returns the
  // new row id, or -1 when OR IGNORE skipped the row because its key already exists.
  @Override
  public long insert(final Journey obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfJourney.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows are inserted in one transaction, so any failure other than an ignored conflict rolls
  // back the whole list. Ids come back in input order with -1 for each skipped row; for example
  // inserting A and B where B's start date already exists gives A's row id followed by -1.
  @Override
  public List<Long> insert(final List<Journey> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfJourney.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same as the list form, for varargs callers.
  @Override
  public List<Long> insert(final Journey... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfJourney.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Only the start date of obj is used; deleting a Journey whose start date is not stored changes
  // nothing and does not throw.
  @Override
  public void delete(final Journey obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfJourney.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the UPDATE for one entity in its own transaction; a missing row is not inserted.
  @Override
  public void update(final Journey obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJourney.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each entity runs its own UPDATE, all within one transaction, so an exception part way through
  // rolls back the earlier updates of the list too.
  @Override
  public void update(final List<Journey> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfJourney.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited logic inside one transaction so its reads and writes commit together; if
  // super throws, setTransactionSuccessful is skipped and endTransaction rolls everything back.
  // When called inside an outer transaction, the outer one decides whether the work is committed.
  @Override
  public void insertOrUpdate(final Journey obj) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the transactional wrapper above; the whole list commits or rolls back as one
  // unit.
  @Override
  public void insertOrUpdate(final List<? extends Journey> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The schema keeps no finished, nearby, deleted or docked flags: a journey is finished once it has an
  // end_date, and a nearby (phone only) journey is one without a device_id. The current journey is the
  // latest one still open, so a stopped journey is no longer current.
  @Override
  public LiveData<Journey> getCurrentJourneyLiveData() {
    // Among open rows the one with the greatest start date wins; for example with open journeys
    // starting at 100 and 200 the one at 200 is returned.
    final String _sql = "SELECT * FROM Journey WHERE end_date IS NULL ORDER BY start_date DESC LIMIT 1";
    // No arguments are bound, so the same acquired statement can be rerun as-is each time the
    // LiveData refreshes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker reruns the Callable off the main thread whenever the LiveData is active and the
    // Journey table has been written; the false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journey"}, false, new Callable<Journey>() {
      @Override
      @Nullable
      public Journey call() throws Exception {
        // Runs the reused statement without a cancellation signal, returning a fresh cursor on
        // each refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        // Column positions are looked up by name on every run; getColumnIndexOrThrow throws if the
        // result lacks a column, so SELECT * must keep these four.
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
        final Journey _result;
        // An empty result, when no journey is open, publishes null to observers rather than
        // throwing.
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final DateTime _tmpStartDate;
          final Long _tmpStartDate_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate_1 = null;
          } else {
            _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          // A row whose start_date is NULL, or converts to null, aborts the read with
          // IllegalStateException instead of producing a Journey without a key.
          final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
          if (_tmpStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpStartDate = _tmpStartDate_2;
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateTime _tmpEndDate;
          final Long _tmpEndDate_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate_1 = null;
          } else {
            _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          // A NULL end_date stays null in the Journey, which is what marks it as still open.
          _tmpEndDate = __converters.toDate(_tmpEndDate_1);
          _result = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
        } else {
          _result = null;
        }
        return _result;
        } finally {
          // Only the cursor is closed per run; the statement must survive for the next refresh.
          _cursor.close();
        }
      }

      // The statement goes back to Room's pool only when this Callable is garbage collected,
      // because every refresh reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of the same query; Room's query path rejects main-thread calls unless the
  // database was built to allow them.
  @Override
  public Journey getCurrentJourney() {
    final String _sql = "SELECT * FROM Journey WHERE end_date IS NULL ORDER BY start_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refuses to run when called from inside a suspending transaction, since this call blocks the
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final Journey _result;
      if (_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final DateTime _tmpStartDate;
        final Long _tmpStartDate_1;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate_1 = null;
        } else {
          _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        // Same rule as the LiveData reads: a missing start date throws instead of returning a
        // partial Journey.
        final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
        if (_tmpStartDate_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
        } else {
          _tmpStartDate = _tmpStartDate_2;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DateTime _tmpEndDate;
        final Long _tmpEndDate_1;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate_1 = null;
        } else {
          _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __converters.toDate(_tmpEndDate_1);
        _result = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
      } else {
        // No open journey gives a null return, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single use, unlike the LiveData queries that keep their
      // statement.
      _statement.release();
    }
  }

  @Override
  public LiveData<Journey> getNearbyCompletedJourney() {
    // Uses IS NULL rather than a bound argument, because a NULL device id could never match an
    // equals comparison. Returns the finished phone-only journey with the latest start date.
    final String _sql = "SELECT * FROM Journey WHERE device_id IS NULL AND end_date IS NOT NULL ORDER BY start_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journey"}, false, new Callable<Journey>() {
      @Override
      @Nullable
      public Journey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
        final Journey _result;
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final DateTime _tmpStartDate;
          final Long _tmpStartDate_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate_1 = null;
          } else {
            _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
          if (_tmpStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpStartDate = _tmpStartDate_2;
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateTime _tmpEndDate;
          final Long _tmpEndDate_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate_1 = null;
          } else {
            _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmpEndDate_1);
          _result = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Journey>> getNearbyCompletedJourneys() {
    // Ascending order with LIMIT 200 keeps the oldest 200 rows; with 250 finished phone-only
    // journeys the 50 newest are not emitted.
    final String _sql = "SELECT * FROM Journey WHERE device_id IS NULL AND end_date IS NOT NULL ORDER BY start_date ASC LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journey"}, false, new Callable<List<Journey>>() {
      @Override
      @Nullable
      public List<Journey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
        // The cursor's row count sizes the list up front; an empty result yields an empty list
        // rather than null.
        final List<Journey> _result = new ArrayList<Journey>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Journey _item;
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final DateTime _tmpStartDate;
          final Long _tmpStartDate_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate_1 = null;
          } else {
            _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
          if (_tmpStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpStartDate = _tmpStartDate_2;
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateTime _tmpEndDate;
          final Long _tmpEndDate_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate_1 = null;
          } else {
            _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmpEndDate_1);
          _item = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
          _result.add(_item);
        }
        return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Journey> getUnfinishedJourneys() {
    // Returns every open journey of every device, in no guaranteed order, since the query has no
    // ORDER BY.
    final String _sql = "SELECT * FROM Journey WHERE end_date IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      // Rows are mapped one by one in cursor order; a single bad start_date makes the whole call
      // throw.
      final List<Journey> _result = new ArrayList<Journey>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Journey _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final DateTime _tmpStartDate;
        final Long _tmpStartDate_1;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate_1 = null;
        } else {
          _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
        if (_tmpStartDate_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
        } else {
          _tmpStartDate = _tmpStartDate_2;
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final DateTime _tmpEndDate;
        final Long _tmpEndDate_1;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate_1 = null;
        } else {
          _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __converters.toDate(_tmpEndDate_1);
        _item = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Journey> getTrackingJourney(final String deviceId) {
    // There is no LIMIT, but only the first row is read, so with several open journeys on the
    // device the newest one is returned.
    final String _sql = "SELECT * FROM Journey WHERE end_date IS NULL AND device_id = ? ORDER BY start_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The device id is bound once when the LiveData is created and every refresh reuses it; a null
    // id matches no row and the LiveData always holds null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journey"}, false, new Callable<Journey>() {
      @Override
      @Nullable
      public Journey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
        final Journey _result;
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final DateTime _tmpStartDate;
          final Long _tmpStartDate_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate_1 = null;
          } else {
            _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
          if (_tmpStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpStartDate = _tmpStartDate_2;
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateTime _tmpEndDate;
          final Long _tmpEndDate_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate_1 = null;
          } else {
            _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmpEndDate_1);
          _result = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Journey>> getCompletedJourneys(final String deviceId) {
    // Per-device counterpart of the nearby list: finished journeys of that device, oldest first,
    // capped at 200 rows.
    final String _sql = "SELECT * FROM Journey WHERE end_date IS NOT NULL AND device_id = ? ORDER BY start_date ASC LIMIT 200";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journey"}, false, new Callable<List<Journey>>() {
      @Override
      @Nullable
      public List<Journey> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
        // Each refresh builds a new list; an empty result publishes an empty list, not null.
        final List<Journey> _result = new ArrayList<Journey>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Journey _item;
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final DateTime _tmpStartDate;
          final Long _tmpStartDate_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate_1 = null;
          } else {
            _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
          if (_tmpStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpStartDate = _tmpStartDate_2;
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateTime _tmpEndDate;
          final Long _tmpEndDate_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate_1 = null;
          } else {
            _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmpEndDate_1);
          _item = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
          _result.add(_item);
        }
        return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Journey> getCompletedJourney(final String deviceId) {
    // Picks the finished journey of the device with the greatest start date; null if the device
    // has none.
    final String _sql = "SELECT * FROM Journey WHERE end_date IS NOT NULL AND device_id = ? ORDER BY start_date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journey"}, false, new Callable<Journey>() {
      @Override
      @Nullable
      public Journey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
        final Journey _result;
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final DateTime _tmpStartDate;
          final Long _tmpStartDate_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate_1 = null;
          } else {
            _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
          if (_tmpStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpStartDate = _tmpStartDate_2;
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateTime _tmpEndDate;
          final Long _tmpEndDate_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate_1 = null;
          } else {
            _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmpEndDate_1);
          _result = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Journey> getTrackingJourney(final DateTime startDate) {
    // Only rows that are still open match, so once endJourney sets this row's end date the next
    // refresh publishes null.
    final String _sql = "SELECT * FROM Journey WHERE end_date IS NULL AND start_date = ? ORDER BY start_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null startDate turns into a NULL bind, which no start_date equals, so the LiveData then
    // always holds null.
    final Long _tmpStartDate = __converters.fromDate(startDate);
    if (_tmpStartDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmpStartDate);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"Journey"}, false, new Callable<Journey>() {
      @Override
      @Nullable
      public Journey call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
        final Journey _result;
        if (_cursor.moveToFirst()) {
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final DateTime _tmpStartDate;
          final Long _tmpStartDate_1;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmpStartDate_1 = null;
          } else {
            _tmpStartDate_1 = _cursor.getLong(_cursorIndexOfStartDate);
          }
          final DateTime _tmpStartDate_2 = __converters.toDate(_tmpStartDate_1);
          if (_tmpStartDate_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpStartDate = _tmpStartDate_2;
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final DateTime _tmpEndDate;
          final Long _tmpEndDate_1;
          if (_cursor.isNull(_cursorIndexOfEndDate)) {
            _tmpEndDate_1 = null;
          } else {
            _tmpEndDate_1 = _cursor.getLong(_cursorIndexOfEndDate);
          }
          _tmpEndDate = __converters.toDate(_tmpEndDate_1);
          _result = new Journey(_tmpDeviceId,_tmpStartDate,_tmpName,_tmpEndDate);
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
        _statement.release();
      }
    });
  }

  // Binds end date first and device second to follow the placeholder order in the SQL; swapping
  // them would store the wrong value.
  @Override
  public void endJourney(final String deviceId, final DateTime endDate) {
    __db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement, or a new one if it is already in use
    // elsewhere.
    final SupportSQLiteStatement _stmt = __preparedStmtOfEndJourney.acquire();
    int _argIndex = 1;
    final Long _tmpEndDate = __converters.fromDate(endDate);
    if (_tmpEndDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpEndDate);
    }
    _argIndex = 2;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    // The outer finally returns the statement to its holder even when the transaction fails, so
    // later calls can reuse it.
    try {
      __db.beginTransaction();
      try {
        // The affected row count is discarded; closing a device with no open journey is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEndJourney.release(_stmt);
    }
  }

  // Unlike the device form, this ends one journey and also rewrites the end date of a journey that
  // is already finished.
  @Override
  public void endJourney(final DateTime startDate, final DateTime endDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEndJourney_1.acquire();
    int _argIndex = 1;
    final Long _tmpEndDate = __converters.fromDate(endDate);
    if (_tmpEndDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpEndDate);
    }
    _argIndex = 2;
    // A null start date binds NULL and the UPDATE matches no row.
    final Long _tmpStartDate = __converters.fromDate(startDate);
    if (_tmpStartDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpStartDate);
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
      __preparedStmtOfEndJourney_1.release(_stmt);
    }
  }

  // Removes all journeys of the device in one statement; a null id deletes nothing.
  @Override
  public void delete(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Deletes by start date without needing a Journey object; a null start date matches no row.
  @Override
  public void delete(final DateTime startDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    final Long _tmpStartDate = __converters.fromDate(startDate);
    if (_tmpStartDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmpStartDate);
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
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  // Clears every journey still missing an end date, whatever its device.
  @Override
  public void deleteAllUnfinishedJourney() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnfinishedJourney.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUnfinishedJourney.release(_stmt);
    }
  }

  // Clears the whole Journey table in one transaction; observers of the LiveData queries then see
  // null or empty lists.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  // Empty because the Converters used here is created by this class itself rather than supplied
  // from outside.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
