/*
 * Stores IndoorBuildingData objects in one SQLite table through Room, flattening each object into
 * 22 columns and rebuilding it on read. The constructor prepares an insert adapter, a delete
 * adapter, an update adapter and a shared delete-all statement, and each of them encodes lists and
 * the location through the same Converters instance. Every write method wraps its statement in a
 * begin, mark-successful, end transaction, so a throw anywhere rolls the whole call back. Reads
 * come as a blocking list of all rows or as LiveData that reruns its query whenever the table is
 * written. Delete and update find their row only by the encoded location string.
 */
package in.fendeza.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import in.fendeza.api.model.RecentDataReading;
import in.fendeza.data.database.Converters;
import in.fendeza.data.database.entity.IndoorBuildingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO behind the abstract IndoorBuildingDataDao. Each override pairs one prepared
 * statement or query with Room's thread assertion and transaction bookkeeping, while both
 * insertOrUpdate overloads hand their logic back to the superclass inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IndoorBuildingDataDao_Impl extends IndoorBuildingDataDao {
  // Database that every statement runs on; it also supplies the transactions and the invalidation
  // tracker that drives the LiveData queries.
  private final RoomDatabase __db;

  // Shared by all three insert overloads, so all of them have the same conflict handling and
  // column binding.
  private final EntityInsertionAdapter<IndoorBuildingData> __insertionAdapterOfIndoorBuildingData;

  // One converter instance used by every bind and every read, so a list or location encoded on
  // write is decoded by the same code on read.
  private final Converters __converters = new Converters();

  // Removes rows by matching only the encoded location; the object's other fields play no part.
  private final EntityDeletionOrUpdateAdapter<IndoorBuildingData> __deletionAdapterOfIndoorBuildingData;

  // Rewrites all 22 columns of the row whose location equals the object's encoded location.
  private final EntityDeletionOrUpdateAdapter<IndoorBuildingData> __updateAdapterOfIndoorBuildingData;

  // Pooled statement for deleteAll; it must be acquired before each use and released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires up the statement objects and supplies their SQL through createQuery; no SQL runs
  // until one of the DAO methods is called.
  public IndoorBuildingDataDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndoorBuildingData = new EntityInsertionAdapter<IndoorBuildingData>(__db) {
      @Override
      protected String createQuery() {
        // OR IGNORE skips a row that breaks a uniqueness or key constraint instead of failing, and
        // the id returned for that row is then -1 rather than a row id. The placeholders are
        // positional, so the bind method must fill them in exactly this column order.
        return "INSERT OR IGNORE INTO `IndoorBuildingData` (`deviceUids`,`location`,`aqiSeverity`,`combined_aqi_severity`,`aqiColor`,`combined_aqi_color`,`aqiText`,`readings`,`deviceUid`,`device_name`,`distance`,`last_updated`,`created_dt`,`outdoor_type`,`nearestStationAqiSeverity`,`nearestStationAqiColor`,`nearestStationAqiText`,`nearestStationCombinedAqiSeverity`,`nearestStationReadings`,`value`,`nearestStationLat`,`nearestStationLon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 8 from the object's own fields and 9 to 22 from its nested
      // nearest-station object, turning each null into SQL NULL.
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final IndoorBuildingData value) {
        final String _tmp;
        // The device UID list is stored as one encoded string; a null encoding is written as NULL
        // instead of being passed to bindString.
        _tmp = __converters.fromStringList(value.getDeviceUids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        // This encoded location is also the key that the delete and update statements match on, so
        // it must encode the same location to the same string every time.
        _tmp_1 = __converters.fromBuildingLocation(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // Integer fields are widened to long for bindLong; the null check has to come first
        // because unboxing a null Integer would throw.
        if (value.getAqiSeverity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAqiSeverity());
        }
        if (value.getCombined_aqi_severity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCombined_aqi_severity());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAqiColor());
        }
        if (value.getCombined_aqi_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCombined_aqi_color());
        }
        if (value.getAqiText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAqiText());
        }
        final String _tmp_2;
        // The readings list is serialized to one string column, the same way the nested station's
        // readings fill column 19.
        _tmp_2 = __converters.fromMonitorDataList(value.getReadings());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // The nested station is spread over its own columns 9 to 22 rather than being packed into
        // a single string.
        final IndoorBuildingData.NearestStationData _tmpNearestStationData = value.getNearestStationData();
        if (_tmpNearestStationData != null) {
          if (_tmpNearestStationData.getDeviceUid() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpNearestStationData.getDeviceUid());
          }
          if (_tmpNearestStationData.getDevice_name() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpNearestStationData.getDevice_name());
          }
          if (_tmpNearestStationData.getDistance() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpNearestStationData.getDistance());
          }
          if (_tmpNearestStationData.getLast_updated() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpNearestStationData.getLast_updated());
          }
          if (_tmpNearestStationData.getCreated_dt() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpNearestStationData.getCreated_dt());
          }
          if (_tmpNearestStationData.getOutdoor_type() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpNearestStationData.getOutdoor_type());
          }
          if (_tmpNearestStationData.getAqi_severity() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpNearestStationData.getAqi_severity());
          }
          if (_tmpNearestStationData.getAqi_color() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpNearestStationData.getAqi_color());
          }
          if (_tmpNearestStationData.getAqi_text() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpNearestStationData.getAqi_text());
          }
          if (_tmpNearestStationData.getCombined_aqi_severity() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpNearestStationData.getCombined_aqi_severity());
          }
          final String _tmp_3;
          _tmp_3 = __converters.fromMonitorDataList(_tmpNearestStationData.getReadings());
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
          if (_tmpNearestStationData.getValue() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpNearestStationData.getValue());
          }
          // Latitude and longitude are the only REAL-bound values here; every other numeric field
          // goes through bindLong.
          if (_tmpNearestStationData.getLat() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpNearestStationData.getLat());
          }
          if (_tmpNearestStationData.getLon() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpNearestStationData.getLon());
          }
        } else {
          // Without a station object all 14 of its columns are written as NULL, and on read it is
          // exactly this all-NULL state that turns the station back into null.
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    this.__deletionAdapterOfIndoorBuildingData = new EntityDeletionOrUpdateAdapter<IndoorBuildingData>(__db) {
      @Override
      protected String createQuery() {
        // Only the location column is compared. A location that encodes to null binds NULL, and
        // since `location = NULL` is never true in SQL, such a delete removes nothing.
        return "DELETE FROM `IndoorBuildingData` WHERE `location` = ?";
      }

      // Binds only the one placeholder of the WHERE clause; the other columns of the object are
      // never read.
      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final IndoorBuildingData value) {
        final String _tmp;
        _tmp = __converters.fromBuildingLocation(value.getLocation());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfIndoorBuildingData = new EntityDeletionOrUpdateAdapter<IndoorBuildingData>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. The SET list
        // repeats the insert's column order, and the 23rd placeholder is the WHERE key.
        return "UPDATE OR ABORT `IndoorBuildingData` SET `deviceUids` = ?,`location` = ?,`aqiSeverity` = ?,`combined_aqi_severity` = ?,`aqiColor` = ?,`combined_aqi_color` = ?,`aqiText` = ?,`readings` = ?,`deviceUid` = ?,`device_name` = ?,`distance` = ?,`last_updated` = ?,`created_dt` = ?,`outdoor_type` = ?,`nearestStationAqiSeverity` = ?,`nearestStationAqiColor` = ?,`nearestStationAqiText` = ?,`nearestStationCombinedAqiSeverity` = ?,`nearestStationReadings` = ?,`value` = ?,`nearestStationLat` = ?,`nearestStationLon` = ? WHERE `location` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final IndoorBuildingData value) {
        // Placeholders 1 to 22 are bound with the same null checks and conversions as the insert
        // adapter, so a row written by either statement looks the same.
        final String _tmp;
        _tmp = __converters.fromStringList(value.getDeviceUids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromBuildingLocation(value.getLocation());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        if (value.getAqiSeverity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getAqiSeverity());
        }
        if (value.getCombined_aqi_severity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCombined_aqi_severity());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAqiColor());
        }
        if (value.getCombined_aqi_color() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCombined_aqi_color());
        }
        if (value.getAqiText() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAqiText());
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromMonitorDataList(value.getReadings());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        final IndoorBuildingData.NearestStationData _tmpNearestStationData = value.getNearestStationData();
        if (_tmpNearestStationData != null) {
          if (_tmpNearestStationData.getDeviceUid() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpNearestStationData.getDeviceUid());
          }
          if (_tmpNearestStationData.getDevice_name() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpNearestStationData.getDevice_name());
          }
          if (_tmpNearestStationData.getDistance() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpNearestStationData.getDistance());
          }
          if (_tmpNearestStationData.getLast_updated() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpNearestStationData.getLast_updated());
          }
          if (_tmpNearestStationData.getCreated_dt() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpNearestStationData.getCreated_dt());
          }
          if (_tmpNearestStationData.getOutdoor_type() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindLong(14, _tmpNearestStationData.getOutdoor_type());
          }
          if (_tmpNearestStationData.getAqi_severity() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpNearestStationData.getAqi_severity());
          }
          if (_tmpNearestStationData.getAqi_color() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpNearestStationData.getAqi_color());
          }
          if (_tmpNearestStationData.getAqi_text() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpNearestStationData.getAqi_text());
          }
          if (_tmpNearestStationData.getCombined_aqi_severity() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindLong(18, _tmpNearestStationData.getCombined_aqi_severity());
          }
          final String _tmp_3;
          _tmp_3 = __converters.fromMonitorDataList(_tmpNearestStationData.getReadings());
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
          if (_tmpNearestStationData.getValue() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpNearestStationData.getValue());
          }
          if (_tmpNearestStationData.getLat() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpNearestStationData.getLat());
          }
          if (_tmpNearestStationData.getLon() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindDouble(22, _tmpNearestStationData.getLon());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // The WHERE key is encoded from the same location as the SET value at placeholder 2. An
        // update can therefore never move a row to a new location: if the object's location is
        // changed in memory, the update looks for a row under the new key and changes nothing when
        // none exists.
        final String _tmp_4;
        _tmp_4 = __converters.fromBuildingLocation(value.getLocation());
        if (_tmp_4 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM IndoorBuildingData";
        return _query;
      }
    };
  }

  // Returns the new row id, or -1 when OR IGNORE skipped a conflicting row.
  @Override
  public long insert(final IndoorBuildingData indoorData) {
    // Room's guard against running this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; the finally block
      // then either commits or, after an exception, rolls back.
      long _result = __insertionAdapterOfIndoorBuildingData.insertAndReturnId(indoorData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final IndoorBuildingData... indoorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfIndoorBuildingData.insertAndReturnIdsList(indoorData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<IndoorBuildingData> indoorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfIndoorBuildingData.insertAndReturnIdsList(indoorData);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose location matches; deleting an object with no stored row changes nothing
  // and does not throw.
  @Override
  public void delete(final IndoorBuildingData indoorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfIndoorBuildingData.handle(indoorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the matching row; with no matching location nothing changes and nothing is reported.
  @Override
  public void update(final IndoorBuildingData indoorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIndoorBuildingData.handle(indoorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every listed object in one transaction, so either all of them are applied or none are.
  @Override
  public void update(final List<IndoorBuildingData> indoorData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIndoorBuildingData.handleMultiple(indoorData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The choice between insert and update is made in the superclass; this override only adds the
  // transaction, so whatever statements the superclass runs for one object commit together.
  @Override
  public void insertOrUpdate(final IndoorBuildingData objData) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction around the superclass's handling of the whole list, so a failure on any
  // element rolls back the earlier ones as well.
  @Override
  public void insertOrUpdate(final List<? extends IndoorBuildingData> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row and returns nothing, so a caller cannot learn the count.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction and released in the outer finally, so the pooled statement
    // is handed back even if the delete or the commit throws.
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

  // Blocking read of the whole table. Without an ORDER BY, rows come back in whatever order SQLite
  // yields them, and an empty table gives an empty list.
  @Override
  public List<IndoorBuildingData> getIndoorBuildingData() {
    final String _sql = "SELECT * FROM IndoorBuildingData";
    // The pooled query has zero bind arguments; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once per query instead of once per row; a
      // missing column throws here before any row is decoded.
      final int _cursorIndexOfDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUids");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiSeverity");
      final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_severity");
      final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiColor");
      final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_color");
      final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiText");
      final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "readings");
      final int _cursorIndexOfDeviceUid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUid");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfCreatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_dt");
      final int _cursorIndexOfOutdoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_type");
      // The `_1` suffix keeps the station's own severity, color, text, combined severity and
      // readings apart from the top-level columns of the same kind.
      final int _cursorIndexOfAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationAqiSeverity");
      final int _cursorIndexOfAqiColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationAqiColor");
      final int _cursorIndexOfAqiText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationAqiText");
      final int _cursorIndexOfCombinedAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationCombinedAqiSeverity");
      final int _cursorIndexOfReadings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationReadings");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationLat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationLon");
      // Presized to the row count so the list does not have to grow inside the loop.
      final List<IndoorBuildingData> _result = new ArrayList<IndoorBuildingData>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final List<String> _tmpDeviceUids;
        final String _tmp;
        // A NULL column is passed to the converter as null rather than read with getString.
        if (_cursor.isNull(_cursorIndexOfDeviceUids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceUids);
        }
        _tmpDeviceUids = __converters.toStringList(_tmp);
        final IndoorBuildingData.Location _tmpLocation;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfLocation);
        }
        // The stored location string is turned back into a Location object by the same converter
        // instance that encoded it.
        _tmpLocation = __converters.toBuildingLocation(_tmp_1);
        final Integer _tmpAqiSeverity;
        if (_cursor.isNull(_cursorIndexOfAqiSeverity)) {
          _tmpAqiSeverity = null;
        } else {
          // The Integer stays null when the column is NULL; getInt alone would give 0 and lose the
          // difference.
          _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfAqiSeverity);
        }
        final Integer _tmpCombined_aqi_severity;
        if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity)) {
          _tmpCombined_aqi_severity = null;
        } else {
          _tmpCombined_aqi_severity = _cursor.getInt(_cursorIndexOfCombinedAqiSeverity);
        }
        final String _tmpAqiColor;
        if (_cursor.isNull(_cursorIndexOfAqiColor)) {
          _tmpAqiColor = null;
        } else {
          _tmpAqiColor = _cursor.getString(_cursorIndexOfAqiColor);
        }
        final String _tmpCombined_aqi_color;
        if (_cursor.isNull(_cursorIndexOfCombinedAqiColor)) {
          _tmpCombined_aqi_color = null;
        } else {
          _tmpCombined_aqi_color = _cursor.getString(_cursorIndexOfCombinedAqiColor);
        }
        final String _tmpAqiText;
        if (_cursor.isNull(_cursorIndexOfAqiText)) {
          _tmpAqiText = null;
        } else {
          _tmpAqiText = _cursor.getString(_cursorIndexOfAqiText);
        }
        final List<RecentDataReading> _tmpReadings;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfReadings)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfReadings);
        }
        _tmpReadings = __converters.toMonitorDataList(_tmp_2);
        final IndoorBuildingData.NearestStationData _tmpNearestStationData;
        // The station is rebuilt only when at least one of its 14 columns has a value. For
        // example, a row with only nearestStationLat set still gives a station object with every
        // other field null, while a row with all 14 NULL gives null. A station whose fields are
        // all null is therefore read back as null.
        if (_cursor.isNull(_cursorIndexOfDeviceUid) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfCreatedDt) && _cursor.isNull(_cursorIndexOfOutdoorType) && _cursor.isNull(_cursorIndexOfAqiSeverity_1) && _cursor.isNull(_cursorIndexOfAqiColor_1) && _cursor.isNull(_cursorIndexOfAqiText_1) && _cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1) && _cursor.isNull(_cursorIndexOfReadings_1) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
          _tmpNearestStationData = null;
        } else {
          // Unlike the outer object, the station is built empty and then filled one setter at a
          // time.
          _tmpNearestStationData = new IndoorBuildingData.NearestStationData();
          final String _tmpDeviceUid;
          if (_cursor.isNull(_cursorIndexOfDeviceUid)) {
            _tmpDeviceUid = null;
          } else {
            _tmpDeviceUid = _cursor.getString(_cursorIndexOfDeviceUid);
          }
          _tmpNearestStationData.setDeviceUid(_tmpDeviceUid);
          final String _tmpDevice_name;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDevice_name = null;
          } else {
            _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
          }
          _tmpNearestStationData.setDevice_name(_tmpDevice_name);
          final String _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
          }
          _tmpNearestStationData.setDistance(_tmpDistance);
          final String _tmpLast_updated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpLast_updated = null;
          } else {
            _tmpLast_updated = _cursor.getString(_cursorIndexOfLastUpdated);
          }
          _tmpNearestStationData.setLast_updated(_tmpLast_updated);
          final String _tmpCreated_dt;
          if (_cursor.isNull(_cursorIndexOfCreatedDt)) {
            _tmpCreated_dt = null;
          } else {
            _tmpCreated_dt = _cursor.getString(_cursorIndexOfCreatedDt);
          }
          _tmpNearestStationData.setCreated_dt(_tmpCreated_dt);
          final Integer _tmpOutdoor_type;
          if (_cursor.isNull(_cursorIndexOfOutdoorType)) {
            _tmpOutdoor_type = null;
          } else {
            _tmpOutdoor_type = _cursor.getInt(_cursorIndexOfOutdoorType);
          }
          _tmpNearestStationData.setOutdoor_type(_tmpOutdoor_type);
          final Integer _tmpAqi_severity;
          if (_cursor.isNull(_cursorIndexOfAqiSeverity_1)) {
            _tmpAqi_severity = null;
          } else {
            _tmpAqi_severity = _cursor.getInt(_cursorIndexOfAqiSeverity_1);
          }
          _tmpNearestStationData.setAqi_severity(_tmpAqi_severity);
          final String _tmpAqi_color;
          if (_cursor.isNull(_cursorIndexOfAqiColor_1)) {
            _tmpAqi_color = null;
          } else {
            _tmpAqi_color = _cursor.getString(_cursorIndexOfAqiColor_1);
          }
          _tmpNearestStationData.setAqi_color(_tmpAqi_color);
          final String _tmpAqi_text;
          if (_cursor.isNull(_cursorIndexOfAqiText_1)) {
            _tmpAqi_text = null;
          } else {
            _tmpAqi_text = _cursor.getString(_cursorIndexOfAqiText_1);
          }
          _tmpNearestStationData.setAqi_text(_tmpAqi_text);
          final Integer _tmpCombined_aqi_severity_1;
          if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1)) {
            _tmpCombined_aqi_severity_1 = null;
          } else {
            _tmpCombined_aqi_severity_1 = _cursor.getInt(_cursorIndexOfCombinedAqiSeverity_1);
          }
          _tmpNearestStationData.setCombined_aqi_severity(_tmpCombined_aqi_severity_1);
          final List<RecentDataReading> _tmpReadings_1;
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfReadings_1)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfReadings_1);
          }
          // The station's readings go through the same list converter as the top-level readings
          // column.
          _tmpReadings_1 = __converters.toMonitorDataList(_tmp_3);
          _tmpNearestStationData.setReadings(_tmpReadings_1);
          final Integer _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getInt(_cursorIndexOfValue);
          }
          _tmpNearestStationData.setValue(_tmpValue);
          final Double _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            // Latitude and longitude are read as doubles into Double, keeping NULL apart from 0.0.
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
          }
          _tmpNearestStationData.setLat(_tmpLat);
          final Double _tmpLon;
          if (_cursor.isNull(_cursorIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
          }
          _tmpNearestStationData.setLon(_tmpLon);
        }
        // The constructor's argument order differs from the column order: the station object comes
        // third, right after the location.
        _result.add(new IndoorBuildingData(_tmpDeviceUids,_tmpLocation,_tmpNearestStationData,_tmpAqiSeverity,_tmpCombined_aqi_severity,_tmpAqiColor,_tmpCombined_aqi_color,_tmpAqiText,_tmpReadings));
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even if decoding a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one decoded location per row, including rows whose location is NULL, which are passed
  // to the converter as null. The LiveData reruns the query whenever the IndoorBuildingData table
  // is invalidated by a write.
  @Override
  public LiveData<List<IndoorBuildingData.Location>> getAllSavedLocationData() {
    final String _sql = "SELECT location FROM IndoorBuildingData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which writes trigger a rerun, and false means each
    // rerun is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IndoorBuildingData"}, false, new Callable<List<IndoorBuildingData.Location>>() {
      @Override
      public List<IndoorBuildingData.Location> call() throws Exception {
        // The same prepared statement is run again on every rerun, so it must stay valid for as
        // long as the LiveData exists.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<IndoorBuildingData.Location> _result = new ArrayList<IndoorBuildingData.Location>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IndoorBuildingData.Location _item;
            final String _tmp;
            // Only one column is selected, so it is read at position 0 with no name lookup.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _item = __converters.toBuildingLocation(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives this method because the LiveData may rerun the query any number of
      // times, so it goes back to the pool only when the callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of the rows stored under one location, updated after each write to the table.
  @Override
  public LiveData<List<IndoorBuildingData>> getIndoorBuildingDataFromLocation(
      final IndoorBuildingData.Location location) {
    final String _sql = "SELECT * FROM IndoorBuildingData WHERE location=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The argument is bound once here and kept for every rerun, so the LiveData always filters by
    // the location given at call time. A location that encodes to null binds NULL, and
    // `location=NULL` matches no row, so the list stays empty.
    _tmp = __converters.fromBuildingLocation(location);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"IndoorBuildingData"}, false, new Callable<List<IndoorBuildingData>>() {
      @Override
      public List<IndoorBuildingData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up again on each rerun because every rerun opens a new
          // cursor.
          final int _cursorIndexOfDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUids");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiSeverity");
          final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_severity");
          final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiColor");
          final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_color");
          final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiText");
          final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "readings");
          final int _cursorIndexOfDeviceUid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUid");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfCreatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_dt");
          final int _cursorIndexOfOutdoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_type");
          final int _cursorIndexOfAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationAqiSeverity");
          final int _cursorIndexOfAqiColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationAqiColor");
          final int _cursorIndexOfAqiText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationAqiText");
          final int _cursorIndexOfCombinedAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationCombinedAqiSeverity");
          final int _cursorIndexOfReadings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationReadings");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationLat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "nearestStationLon");
          final List<IndoorBuildingData> _result = new ArrayList<IndoorBuildingData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IndoorBuildingData _item;
            final List<String> _tmpDeviceUids;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceUids)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceUids);
            }
            _tmpDeviceUids = __converters.toStringList(_tmp_1);
            final IndoorBuildingData.Location _tmpLocation;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLocation);
            }
            _tmpLocation = __converters.toBuildingLocation(_tmp_2);
            final Integer _tmpAqiSeverity;
            if (_cursor.isNull(_cursorIndexOfAqiSeverity)) {
              _tmpAqiSeverity = null;
            } else {
              _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfAqiSeverity);
            }
            final Integer _tmpCombined_aqi_severity;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity)) {
              _tmpCombined_aqi_severity = null;
            } else {
              _tmpCombined_aqi_severity = _cursor.getInt(_cursorIndexOfCombinedAqiSeverity);
            }
            final String _tmpAqiColor;
            if (_cursor.isNull(_cursorIndexOfAqiColor)) {
              _tmpAqiColor = null;
            } else {
              _tmpAqiColor = _cursor.getString(_cursorIndexOfAqiColor);
            }
            final String _tmpCombined_aqi_color;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiColor)) {
              _tmpCombined_aqi_color = null;
            } else {
              _tmpCombined_aqi_color = _cursor.getString(_cursorIndexOfCombinedAqiColor);
            }
            final String _tmpAqiText;
            if (_cursor.isNull(_cursorIndexOfAqiText)) {
              _tmpAqiText = null;
            } else {
              _tmpAqiText = _cursor.getString(_cursorIndexOfAqiText);
            }
            final List<RecentDataReading> _tmpReadings;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReadings)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReadings);
            }
            _tmpReadings = __converters.toMonitorDataList(_tmp_3);
            final IndoorBuildingData.NearestStationData _tmpNearestStationData;
            // The same all-NULL rule as the blocking read decides whether the station object is
            // null.
            if (_cursor.isNull(_cursorIndexOfDeviceUid) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfCreatedDt) && _cursor.isNull(_cursorIndexOfOutdoorType) && _cursor.isNull(_cursorIndexOfAqiSeverity_1) && _cursor.isNull(_cursorIndexOfAqiColor_1) && _cursor.isNull(_cursorIndexOfAqiText_1) && _cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1) && _cursor.isNull(_cursorIndexOfReadings_1) && _cursor.isNull(_cursorIndexOfValue) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon)) {
              _tmpNearestStationData = null;
            } else {
              _tmpNearestStationData = new IndoorBuildingData.NearestStationData();
              final String _tmpDeviceUid;
              if (_cursor.isNull(_cursorIndexOfDeviceUid)) {
                _tmpDeviceUid = null;
              } else {
                _tmpDeviceUid = _cursor.getString(_cursorIndexOfDeviceUid);
              }
              _tmpNearestStationData.setDeviceUid(_tmpDeviceUid);
              final String _tmpDevice_name;
              if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                _tmpDevice_name = null;
              } else {
                _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
              }
              _tmpNearestStationData.setDevice_name(_tmpDevice_name);
              final String _tmpDistance;
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpDistance = null;
              } else {
                _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
              }
              _tmpNearestStationData.setDistance(_tmpDistance);
              final String _tmpLast_updated;
              if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                _tmpLast_updated = null;
              } else {
                _tmpLast_updated = _cursor.getString(_cursorIndexOfLastUpdated);
              }
              _tmpNearestStationData.setLast_updated(_tmpLast_updated);
              final String _tmpCreated_dt;
              if (_cursor.isNull(_cursorIndexOfCreatedDt)) {
                _tmpCreated_dt = null;
              } else {
                _tmpCreated_dt = _cursor.getString(_cursorIndexOfCreatedDt);
              }
              _tmpNearestStationData.setCreated_dt(_tmpCreated_dt);
              final Integer _tmpOutdoor_type;
              if (_cursor.isNull(_cursorIndexOfOutdoorType)) {
                _tmpOutdoor_type = null;
              } else {
                _tmpOutdoor_type = _cursor.getInt(_cursorIndexOfOutdoorType);
              }
              _tmpNearestStationData.setOutdoor_type(_tmpOutdoor_type);
              final Integer _tmpAqi_severity;
              if (_cursor.isNull(_cursorIndexOfAqiSeverity_1)) {
                _tmpAqi_severity = null;
              } else {
                _tmpAqi_severity = _cursor.getInt(_cursorIndexOfAqiSeverity_1);
              }
              _tmpNearestStationData.setAqi_severity(_tmpAqi_severity);
              final String _tmpAqi_color;
              if (_cursor.isNull(_cursorIndexOfAqiColor_1)) {
                _tmpAqi_color = null;
              } else {
                _tmpAqi_color = _cursor.getString(_cursorIndexOfAqiColor_1);
              }
              _tmpNearestStationData.setAqi_color(_tmpAqi_color);
              final String _tmpAqi_text;
              if (_cursor.isNull(_cursorIndexOfAqiText_1)) {
                _tmpAqi_text = null;
              } else {
                _tmpAqi_text = _cursor.getString(_cursorIndexOfAqiText_1);
              }
              _tmpNearestStationData.setAqi_text(_tmpAqi_text);
              final Integer _tmpCombined_aqi_severity_1;
              if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1)) {
                _tmpCombined_aqi_severity_1 = null;
              } else {
                _tmpCombined_aqi_severity_1 = _cursor.getInt(_cursorIndexOfCombinedAqiSeverity_1);
              }
              _tmpNearestStationData.setCombined_aqi_severity(_tmpCombined_aqi_severity_1);
              final List<RecentDataReading> _tmpReadings_1;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfReadings_1)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfReadings_1);
              }
              _tmpReadings_1 = __converters.toMonitorDataList(_tmp_4);
              _tmpNearestStationData.setReadings(_tmpReadings_1);
              final Integer _tmpValue;
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
              }
              _tmpNearestStationData.setValue(_tmpValue);
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
              }
              _tmpNearestStationData.setLat(_tmpLat);
              final Double _tmpLon;
              if (_cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
              }
              _tmpNearestStationData.setLon(_tmpLon);
            }
            // The argument order matches the blocking read, so both paths build equal objects from
            // equal rows.
            _item = new IndoorBuildingData(_tmpDeviceUids,_tmpLocation,_tmpNearestStationData,_tmpAqiSeverity,_tmpCombined_aqi_severity,_tmpAqiColor,_tmpCombined_aqi_color,_tmpAqiText,_tmpReadings);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement is kept for the next rerun and released
          // in finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list: the database has to provide no converter instances, because the single
  // converter used here is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
