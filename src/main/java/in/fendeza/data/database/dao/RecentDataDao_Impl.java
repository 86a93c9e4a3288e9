/*
 * Stores and reads RecentData rows in the RecentData table through Room. Three statement adapters
 * bind an entity's fields to positional SQL parameters. The created date becomes a Long and the
 * data item map becomes a String, both through the shared Converters instance. Each write method
 * wraps its adapter call in a transaction that commits only if the call returns normally. The two
 * read methods bind device ids into a query and return LiveData that reruns the query whenever the
 * RecentData table is invalidated, turning each cursor row back into a RecentData with the same
 * converters.
 */
package in.fendeza.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.fendeza.data.database.Converters;
import in.fendeza.data.database.entity.DataItem;
import in.fendeza.data.database.entity.RecentData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentDataDao_Impl extends RecentDataDao {
  // The database that every adapter and query runs against; it also provides the transaction calls
  // and the invalidation tracker that refreshes the LiveData results.
  private final RoomDatabase __db;

  // Because the statement is INSERT OR IGNORE, a row that conflicts with a stored one is skipped
  // and the stored row is left as it was; Room reports such a skipped row as id -1.
  private final EntityInsertionAdapter<RecentData> __insertionAdapterOfRecentData;

  // One Converters instance is shared by all three adapters and both queries, so values are
  // written and read back through the same conversion functions.
  private final Converters __converters = new Converters();

  // Only device_id is bound, so a delete removes whatever row has that device_id, whatever the
  // passed object's other fields hold.
  private final EntityDeletionOrUpdateAdapter<RecentData> __deletionAdapterOfRecentData;

  // Under UPDATE OR ABORT, a constraint violation aborts the statement and throws, which also
  // undoes the caller's transaction because setTransactionSuccessful is then never reached.
  private final EntityDeletionOrUpdateAdapter<RecentData> __updateAdapterOfRecentData;

  public RecentDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentData = new EntityInsertionAdapter<RecentData>(__db) {
      @Override
      protected String createQuery() {
        // The column list's order fixes parameter indices 1 to 11 in bind below; adding or
        // reordering a column means changing both places together.
        return "INSERT OR IGNORE INTO `RecentData` (`device_id`,`created_date`,`aqi`,`aqi_text`,`aqi_color`,`health_impact`,`aqi_severity`,`battery`,`combined_aqi_severity`,`combined_aqi_color`,`dataItemMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RecentData value) {
        // Android's bindString does not accept null, so each nullable String gets an explicit
        // bindNull branch; the same pattern repeats for every reference-typed field.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        // A created date that the converter turns into null is stored as SQL NULL, not as 0.
        final Long _tmp = __converters.fromDate(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // aqi is bound with no null branch, unlike battery, and is read back with getInt.
        stmt.bindLong(3, value.getAqi());
        if (value.getAqiText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAqiText());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAqiColor());
        }
        if (value.getHealthImpact() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHealthImpact());
        }
        stmt.bindLong(7, value.getAqiSeverity());
        // battery is the only numeric column with a null branch, so a missing battery level
        // survives the round trip as null instead of becoming 0.
        if (value.getBattery() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBattery());
        }
        if (value.getCombinedAqiSeverity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCombinedAqiSeverity());
        }
        if (value.getCombinedAqiColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCombinedAqiColor());
        }
        // The whole data item map is stored as one string column; its format is whatever
        // Converters.fromPollutantMap produces, and toPollutantMap must be able to read it back.
        final String _tmp_1 = __converters.fromPollutantMap(value.getDataItemMap());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfRecentData = new EntityDeletionOrUpdateAdapter<RecentData>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `RecentData` WHERE `device_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RecentData value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
      }
    };
    this.__updateAdapterOfRecentData = new EntityDeletionOrUpdateAdapter<RecentData>(__db) {
      @Override
      protected String createQuery() {
        // The SET list rewrites every column, including device_id itself, so an update replaces
        // the stored row's values completely rather than merging fields.
        return "UPDATE OR ABORT `RecentData` SET `device_id` = ?,`created_date` = ?,`aqi` = ?,`aqi_text` = ?,`aqi_color` = ?,`health_impact` = ?,`aqi_severity` = ?,`battery` = ?,`combined_aqi_severity` = ?,`combined_aqi_color` = ?,`dataItemMap` = ? WHERE `device_id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final RecentData value) {
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        final Long _tmp = __converters.fromDate(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getAqi());
        if (value.getAqiText() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAqiText());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAqiColor());
        }
        if (value.getHealthImpact() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHealthImpact());
        }
        stmt.bindLong(7, value.getAqiSeverity());
        if (value.getBattery() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBattery());
        }
        if (value.getCombinedAqiSeverity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCombinedAqiSeverity());
        }
        if (value.getCombinedAqiColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCombinedAqiColor());
        }
        final String _tmp_1 = __converters.fromPollutantMap(value.getDataItemMap());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // Parameter 12 is the WHERE key and rebinds the same device id as parameter 1, so the row
        // is found by the object's current device_id and its device_id is set to that same value.
        if (value.getDeviceId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceId());
        }
      }
    };
  }

  @Override
  public long insert(final RecentData obj) {
    // Throws if called from inside a suspending Room transaction, where this blocking call could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the IGNORE clause skipped the row.
      final long _result = __insertionAdapterOfRecentData.insertAndReturnId(obj);
      // Marking success before the finally block makes endTransaction commit; if the insert
      // throws, endTransaction runs without it and rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final RecentData... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRecentData.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<RecentData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfRecentData.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecentData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns silently when no row has the object's device_id.
      __updateAdapterOfRecentData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<RecentData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated in turn inside the single transaction, so an abort on any element
      // undoes the earlier ones too.
      __updateAdapterOfRecentData.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final RecentData obj) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends RecentData> objList) {
    // List form of the transactional wrapper above: one transaction spans the whole list.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecentData>> getRecentDataList(final List<String> deviceId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM RecentData WHERE device_id IN (");
    final int _inputSize = deviceId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : deviceId) {
      // A null id is bound as NULL, and in SQL device_id IN (NULL) matches nothing, so null
      // entries add no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The callable runs when the LiveData becomes active and again after each change to
    // RecentData, reusing the statement bound here; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecentData"}, false, new Callable<List<RecentData>>() {
      @Override
      public List<RecentData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the row mapping does not
          // depend on the order SELECT * returns; a missing column throws.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
          final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_text");
          final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_color");
          final int _cursorIndexOfHealthImpact = CursorUtil.getColumnIndexOrThrow(_cursor, "health_impact");
          final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_severity");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_severity");
          final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_color");
          final int _cursorIndexOfDataItemMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataItemMap");
          // Sized to the row count so the list does not grow while rows are added.
          final List<RecentData> _result = new ArrayList<RecentData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentData _item_1;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Long _tmp;
            // The date column is checked for NULL first because getLong on NULL would give 0,
            // which toDate would turn into an epoch time instead of null.
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final DateTime _tmpCreatedDate;
            _tmpCreatedDate = __converters.toDate(_tmp);
            final int _tmpAqi;
            // Read with no NULL check, which matches how it is bound on write.
            _tmpAqi = _cursor.getInt(_cursorIndexOfAqi);
            final String _tmpAqiText;
            if (_cursor.isNull(_cursorIndexOfAqiText)) {
              _tmpAqiText = null;
            } else {
              _tmpAqiText = _cursor.getString(_cursorIndexOfAqiText);
            }
            final String _tmpAqiColor;
            if (_cursor.isNull(_cursorIndexOfAqiColor)) {
              _tmpAqiColor = null;
            } else {
              _tmpAqiColor = _cursor.getString(_cursorIndexOfAqiColor);
            }
            final String _tmpHealthImpact;
            if (_cursor.isNull(_cursorIndexOfHealthImpact)) {
              _tmpHealthImpact = null;
            } else {
              _tmpHealthImpact = _cursor.getString(_cursorIndexOfHealthImpact);
            }
            final int _tmpAqiSeverity;
            _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfAqiSeverity);
            final Integer _tmpBattery;
            if (_cursor.isNull(_cursorIndexOfBattery)) {
              _tmpBattery = null;
            } else {
              // Mirrors the battery null branch on write, keeping null distinct from 0.
              _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            }
            final String _tmpCombinedAqiSeverity;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity)) {
              _tmpCombinedAqiSeverity = null;
            } else {
              _tmpCombinedAqiSeverity = _cursor.getString(_cursorIndexOfCombinedAqiSeverity);
            }
            final String _tmpCombinedAqiColor;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiColor)) {
              _tmpCombinedAqiColor = null;
            } else {
              _tmpCombinedAqiColor = _cursor.getString(_cursorIndexOfCombinedAqiColor);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDataItemMap)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDataItemMap);
            }
            final Map<String, DataItem> _tmpDataItemMap;
            // A NULL map column passes null into toPollutantMap, whose result for null decides
            // what the entity receives.
            _tmpDataItemMap = __converters.toPollutantMap(_tmp_1);
            // Arguments follow the RecentData constructor's parameter order, which differs from
            // the field lookup order only if that constructor changes.
            _item_1 = new RecentData(_tmpDeviceId,_tmpCreatedDate,_tmpAqi,_tmpAqiText,_tmpAqiColor,_tmpHealthImpact,_tmpAqiSeverity,_tmpBattery,_tmpCombinedAqiSeverity,_tmpCombinedAqiColor,_tmpDataItemMap);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed even if a converter throws, but the statement stays open because
          // the LiveData reruns it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is handed back to RoomSQLiteQuery's pool only when this callable is
        // finalized, since every rerun needs it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<RecentData> getRecentDataById(final String deviceId) {
    // Parameterized query with one placeholder; the id is bound once here and reused on every
    // rerun.
    final String _sql = "SELECT * FROM RecentData WHERE device_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and device_id=NULL is never true in SQL, so the LiveData then always
    // holds null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecentData"}, false, new Callable<RecentData>() {
      @Override
      public RecentData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
          final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_text");
          final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_color");
          final int _cursorIndexOfHealthImpact = CursorUtil.getColumnIndexOrThrow(_cursor, "health_impact");
          final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_severity");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_severity");
          final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_color");
          final int _cursorIndexOfDataItemMap = CursorUtil.getColumnIndexOrThrow(_cursor, "dataItemMap");
          final RecentData _result;
          // Only the first row is used; when no row matches, the LiveData emits null rather than
          // throwing.
          if(_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            final DateTime _tmpCreatedDate;
            _tmpCreatedDate = __converters.toDate(_tmp);
            final int _tmpAqi;
            _tmpAqi = _cursor.getInt(_cursorIndexOfAqi);
            final String _tmpAqiText;
            if (_cursor.isNull(_cursorIndexOfAqiText)) {
              _tmpAqiText = null;
            } else {
              _tmpAqiText = _cursor.getString(_cursorIndexOfAqiText);
            }
            final String _tmpAqiColor;
            if (_cursor.isNull(_cursorIndexOfAqiColor)) {
              _tmpAqiColor = null;
            } else {
              _tmpAqiColor = _cursor.getString(_cursorIndexOfAqiColor);
            }
            final String _tmpHealthImpact;
            if (_cursor.isNull(_cursorIndexOfHealthImpact)) {
              _tmpHealthImpact = null;
            } else {
              _tmpHealthImpact = _cursor.getString(_cursorIndexOfHealthImpact);
            }
            final int _tmpAqiSeverity;
            _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfAqiSeverity);
            final Integer _tmpBattery;
            if (_cursor.isNull(_cursorIndexOfBattery)) {
              _tmpBattery = null;
            } else {
              _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            }
            final String _tmpCombinedAqiSeverity;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity)) {
              _tmpCombinedAqiSeverity = null;
            } else {
              _tmpCombinedAqiSeverity = _cursor.getString(_cursorIndexOfCombinedAqiSeverity);
            }
            final String _tmpCombinedAqiColor;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiColor)) {
              _tmpCombinedAqiColor = null;
            } else {
              _tmpCombinedAqiColor = _cursor.getString(_cursorIndexOfCombinedAqiColor);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDataItemMap)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDataItemMap);
            }
            final Map<String, DataItem> _tmpDataItemMap;
            _tmpDataItemMap = __converters.toPollutantMap(_tmp_1);
            _result = new RecentData(_tmpDeviceId,_tmpCreatedDate,_tmpAqi,_tmpAqiText,_tmpAqiColor,_tmpHealthImpact,_tmpAqiSeverity,_tmpBattery,_tmpCombinedAqiSeverity,_tmpCombinedAqiColor,_tmpDataItemMap);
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

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, so no converter instances have to be supplied when the database is
    // built; Converters is created directly in the field above.
    return Collections.emptyList();
  }
}
