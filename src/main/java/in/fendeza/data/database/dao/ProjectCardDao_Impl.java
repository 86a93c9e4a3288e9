/*
 * Stores and loads project card records in the ProjectCardData SQLite table through Room, and
 * flattens each card's nearest-station object into fourteen extra columns of the same row. The
 * constructor builds four statement holders on the shared database: an insert that skips
 * conflicting rows, a delete by id, a full-row update by id, and a delete of every row. Each write
 * method wraps one of these holders, or the superclass's insertOrUpdate logic, in its own
 * transaction, so a failure rolls back the whole call. Both queries walk a cursor and rebuild
 * cards column by column, and one shared Converters instance turns list, reading and permission
 * fields into strings and back.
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

import in.fendeza.api.model.projects.NearestStationDataEntity;
import in.fendeza.api.model.projects.Permission;
import in.fendeza.api.model.projects.ReadingEntity;
import in.fendeza.data.database.Converters;
import in.fendeza.data.database.entity.ProjectCardData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation: every write goes through a prepared statement holder created once in
 * the constructor, and every read rebuilds ProjectCardData objects from a cursor, so the column
 * order used when binding and the column names used when reading must stay in step with the table.
 */
public final class ProjectCardDao_Impl extends ProjectCardDao {
  /**
   * Database handle shared by all adapters and queries; it supplies the transactions, the cursor
   * queries and the invalidation tracker that drives the LiveData query.
   */
  private final RoomDatabase db;

  /**
   * Single converter instance used by both binding and reading, so whatever string form
   * fromStringList, fromMonitorReadingList and fromPermission produce is exactly what
   * toStringList, toMonitorReadingList and toPermission later receive back from the cursor.
   */
  private final Converters converters = new Converters();

  /**
   * Holds the INSERT OR IGNORE statement and binds all 46 columns of a card; used by all three
   * insert overloads.
   */
  private final EntityInsertionAdapter<ProjectCardData> insertionAdapter;

  /**
   * Holds the delete-by-id statement; only the card's id is read from the object passed in.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectCardData> deletionAdapter;

  /**
   * Holds the full-row update statement, which rewrites all 46 columns and matches the row by the
   * card's current id.
   */
  private final EntityDeletionOrUpdateAdapter<ProjectCardData> updateAdapter;

  /**
   * Reusable statement that clears the whole table; acquired and released around each deleteAll
   * call rather than compiled every time.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * All statement holders are created here against the same database, but their SQL is only
   * compiled when first used; the constructor itself runs no query.
   */
  public ProjectCardDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ProjectCardData>(db) {
      @Override
      protected String createQuery() {
        // Placeholder position N receives column N of this list; bind below must fill positions 1
        // to 46 in this exact order. Because of OR IGNORE, a row that breaks a uniqueness or
        // primary-key constraint is skipped instead of raising an error, and its returned row id
        // is -1.
        return "INSERT OR IGNORE INTO `ProjectCardData` (`deviceUids`,`energyUids`,`exlcudedDeviceUids`,`id`,`address`,`aqi`,`city`,`country`,`project_aqiSeverity`,`project_combined_aqi_severity`,`project_aqiColor`,`project_combined_aqi_color`,`project_aqiText`,`project_readings`,`latitude`,`location`,`location_type`,`longitude`,`name`,`permission`,`project_type`,`state`,`exceedingLimit1`,`exceedingLimit2`,`exceedingLimit1Count`,`exceedingLimit2Count`,`offlineCount`,`outdoorCount`,`energyOfflineCount`,`energyUsed`,`energyUnit`,`tag`,`aqi_color`,`aqi_severity`,`aqi_text`,`combined_aqi_severity`,`created_dt`,`deviceUid`,`device_name`,`distance`,`last_updated`,`lat`,`lon`,`outdoor_type`,`readings`,`value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProjectCardData value) {
        // List-typed fields are stored as one converted string; if the converter yields null the
        // column is set to SQL NULL, otherwise the string is bound as is.
        final String _tmp;
        _tmp = converters.fromStringList(value.getDeviceUids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.fromStringList(value.getEnergyUids());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.fromStringList(value.getExlcudedDeviceUids());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // The id is a primitive, so it is bound directly with no null branch; a card whose id
        // collides with an existing row is dropped by the OR IGNORE clause.
        stmt.bindLong(4, value.getId());
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getAqi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAqi());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        // Nullable Integer fields get SQL NULL when absent and are unboxed into bindLong only in
        // the non-null branch, which avoids a NullPointerException from auto-unboxing.
        if (value.getAqiSeverity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAqiSeverity());
        }
        if (value.getCombined_aqi_severity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCombined_aqi_severity());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAqiColor());
        }
        if (value.getCombined_aqi_color() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCombined_aqi_color());
        }
        if (value.getAqiText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAqiText());
        }
        final String _tmp_3;
        // Project-level readings go to column 14, project_readings; the nearest station's readings
        // use the same converter but land in column 45, readings, so the two lists stay separate.
        _tmp_3 = converters.fromMonitorReadingList(value.getReadings());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        // Latitude and longitude are nullable Doubles and are stored as REAL values, unlike the
        // station's lat and lon, which are strings.
        if (value.getLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLatitude());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocation());
        }
        if (value.getLocation_type() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLocation_type());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLongitude());
        }
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        final String _tmp_4;
        // Permission is stored as whatever string the converter returns; a null result becomes SQL
        // NULL at position 20.
        _tmp_4 = converters.fromPermission(value.getPermission());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        // Project type is a primitive int and is always bound, so this column never receives NULL
        // from this adapter.
        stmt.bindLong(21, value.getProject_type());
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getState());
        }
        final int _tmp_5;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, and the read path
        // turns any non-zero value back into true.
        _tmp_5 = value.getExceedingLimit1() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getExceedingLimit2() ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        // The four count fields are primitive ints and are bound directly; only energyOfflineCount
        // below is nullable.
        stmt.bindLong(25, value.getExceedingLimit1Count());
        stmt.bindLong(26, value.getExceedingLimit2Count());
        stmt.bindLong(27, value.getOfflineCount());
        stmt.bindLong(28, value.getOutdoorCount());
        if (value.getEnergyOfflineCount() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getEnergyOfflineCount());
        }
        if (value.getEnergyUsed() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEnergyUsed());
        }
        if (value.getEnergyUnit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEnergyUnit());
        }
        if (value.getTag() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTag());
        }
        // The nearest-station object is flattened into positions 33 to 46; the getter is read once
        // into a local so every column comes from the same object.
        final NearestStationDataEntity _tmpNearestStationData = value.getNearestStationData();
        if (_tmpNearestStationData != null) {
          if (_tmpNearestStationData.getAqi_color() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpNearestStationData.getAqi_color());
          }
          // Station severity is a primitive int and is bound without a null branch, unlike the
          // string fields around it.
          stmt.bindLong(34, _tmpNearestStationData.getAqi_severity());
          if (_tmpNearestStationData.getAqi_text() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpNearestStationData.getAqi_text());
          }
          if (_tmpNearestStationData.getCombined_aqi_severity() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpNearestStationData.getCombined_aqi_severity());
          }
          if (_tmpNearestStationData.getCreated_dt() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpNearestStationData.getCreated_dt());
          }
          if (_tmpNearestStationData.getDeviceUid() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpNearestStationData.getDeviceUid());
          }
          if (_tmpNearestStationData.getDevice_name() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpNearestStationData.getDevice_name());
          }
          if (_tmpNearestStationData.getDistance() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpNearestStationData.getDistance());
          }
          if (_tmpNearestStationData.getLast_updated() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpNearestStationData.getLast_updated());
          }
          if (_tmpNearestStationData.getLat() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpNearestStationData.getLat());
          }
          if (_tmpNearestStationData.getLon() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpNearestStationData.getLon());
          }
          // Outdoor type is a primitive int and, like severity and value, always gets a concrete
          // number when a station is present.
          stmt.bindLong(44, _tmpNearestStationData.getOutdoor_type());
          final String _tmp_7;
          _tmp_7 = converters.fromMonitorReadingList(_tmpNearestStationData.getReadings());
          if (_tmp_7 == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmp_7);
          }
          // The station value is a float read back with getFloat; bindDouble widens it, so for
          // example 12.5f is stored as 12.5.
          stmt.bindDouble(46, _tmpNearestStationData.getValue());
        } else {
          // With no station every one of the fourteen station columns is set to NULL; the read
          // path treats a row whose fourteen station columns are all NULL as having no station, so
          // this branch is what makes a missing station round-trip back to null.
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
      }
    };
    // Deletes match on id alone, so any other field of the passed card is ignored; a card whose id
    // has no row deletes nothing and raises no error.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ProjectCardData>(db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ProjectCardData` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProjectCardData value) {
        // The single placeholder in the WHERE clause receives the card's id.
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update keyed on id; it shares the insert adapter's column order for positions 1 to
    // 46 and adds the WHERE id as position 47.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ProjectCardData>(db) {
      @Override
      protected String createQuery() {
        // OR ABORT means a constraint violation stops this statement and throws, and the
        // surrounding transaction in the calling method is then rolled back rather than committed.
        return "UPDATE OR ABORT `ProjectCardData` SET `deviceUids` = ?,`energyUids` = ?,`exlcudedDeviceUids` = ?,`id` = ?,`address` = ?,`aqi` = ?,`city` = ?,`country` = ?,`project_aqiSeverity` = ?,`project_combined_aqi_severity` = ?,`project_aqiColor` = ?,`project_combined_aqi_color` = ?,`project_aqiText` = ?,`project_readings` = ?,`latitude` = ?,`location` = ?,`location_type` = ?,`longitude` = ?,`name` = ?,`permission` = ?,`project_type` = ?,`state` = ?,`exceedingLimit1` = ?,`exceedingLimit2` = ?,`exceedingLimit1Count` = ?,`exceedingLimit2Count` = ?,`offlineCount` = ?,`outdoorCount` = ?,`energyOfflineCount` = ?,`energyUsed` = ?,`energyUnit` = ?,`tag` = ?,`aqi_color` = ?,`aqi_severity` = ?,`aqi_text` = ?,`combined_aqi_severity` = ?,`created_dt` = ?,`deviceUid` = ?,`device_name` = ?,`distance` = ?,`last_updated` = ?,`lat` = ?,`lon` = ?,`outdoor_type` = ?,`readings` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final ProjectCardData value) {
        // Positions 1 to 46 are bound exactly as in the insert adapter; a change to one bind
        // method's order or column list must be made in both, or updates will write values into
        // the wrong columns.
        final String _tmp;
        _tmp = converters.fromStringList(value.getDeviceUids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.fromStringList(value.getEnergyUids());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.fromStringList(value.getExlcudedDeviceUids());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // The id is also rewritten in the SET list, with the same value that is used in the WHERE
        // clause at position 47.
        stmt.bindLong(4, value.getId());
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getAqi() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAqi());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getAqiSeverity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAqiSeverity());
        }
        if (value.getCombined_aqi_severity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getCombined_aqi_severity());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAqiColor());
        }
        if (value.getCombined_aqi_color() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCombined_aqi_color());
        }
        if (value.getAqiText() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAqiText());
        }
        final String _tmp_3;
        _tmp_3 = converters.fromMonitorReadingList(value.getReadings());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLatitude());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLocation());
        }
        if (value.getLocation_type() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getLocation_type());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindDouble(18, value.getLongitude());
        }
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        final String _tmp_4;
        _tmp_4 = converters.fromPermission(value.getPermission());
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_4);
        }
        stmt.bindLong(21, value.getProject_type());
        if (value.getState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getState());
        }
        final int _tmp_5;
        _tmp_5 = value.getExceedingLimit1() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getExceedingLimit2() ? 1 : 0;
        stmt.bindLong(24, _tmp_6);
        stmt.bindLong(25, value.getExceedingLimit1Count());
        stmt.bindLong(26, value.getExceedingLimit2Count());
        stmt.bindLong(27, value.getOfflineCount());
        stmt.bindLong(28, value.getOutdoorCount());
        if (value.getEnergyOfflineCount() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getEnergyOfflineCount());
        }
        if (value.getEnergyUsed() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEnergyUsed());
        }
        if (value.getEnergyUnit() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEnergyUnit());
        }
        if (value.getTag() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getTag());
        }
        // Same flattening of the nearest-station object as on insert: present means fourteen bound
        // values, absent means fourteen NULLs.
        final NearestStationDataEntity _tmpNearestStationData = value.getNearestStationData();
        if (_tmpNearestStationData != null) {
          if (_tmpNearestStationData.getAqi_color() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpNearestStationData.getAqi_color());
          }
          stmt.bindLong(34, _tmpNearestStationData.getAqi_severity());
          if (_tmpNearestStationData.getAqi_text() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpNearestStationData.getAqi_text());
          }
          if (_tmpNearestStationData.getCombined_aqi_severity() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpNearestStationData.getCombined_aqi_severity());
          }
          if (_tmpNearestStationData.getCreated_dt() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpNearestStationData.getCreated_dt());
          }
          if (_tmpNearestStationData.getDeviceUid() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpNearestStationData.getDeviceUid());
          }
          if (_tmpNearestStationData.getDevice_name() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpNearestStationData.getDevice_name());
          }
          if (_tmpNearestStationData.getDistance() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpNearestStationData.getDistance());
          }
          if (_tmpNearestStationData.getLast_updated() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpNearestStationData.getLast_updated());
          }
          if (_tmpNearestStationData.getLat() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmpNearestStationData.getLat());
          }
          if (_tmpNearestStationData.getLon() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpNearestStationData.getLon());
          }
          stmt.bindLong(44, _tmpNearestStationData.getOutdoor_type());
          final String _tmp_7;
          _tmp_7 = converters.fromMonitorReadingList(_tmpNearestStationData.getReadings());
          if (_tmp_7 == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmp_7);
          }
          stmt.bindDouble(46, _tmpNearestStationData.getValue());
        } else {
          // Passing a card without a station to update clears any station columns already stored
          // in that row.
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
        // The WHERE id receives the same id as position 4; for a card with id 7 both position 4
        // and position 47 are 7, so the row with id 7 is overwritten in place.
        stmt.bindLong(47, value.getId());
      }
    };
    // Shared statement for clearing the table; SharedSQLiteStatement lets repeated deleteAll calls
    // reuse one compiled statement.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM ProjectCardData";
        return _query;
      }
    };
  }

  /**
   * Inserts one card and returns its new row id, or -1 when the OR IGNORE clause skipped it
   * because of a conflict.
   */
  @Override
  public long insert(final ProjectCardData projectCardData) {
    // Throws if called from inside a suspending Room transaction, where this blocking call on the
    // current thread is not allowed.
    db.assertNotSuspendingTransaction();
    // The transaction makes the insert all-or-nothing; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    db.beginTransaction();
    try {
      final long _result = insertionAdapter.insertAndReturnId(projectCardData);
      // Marking success must come after the insert and before endTransaction, otherwise the work
      // is discarded.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and exception, so the transaction is always closed, committing only
      // if it was marked successful.
      db.endTransaction();
    }
  }

  /**
   * Inserts several cards in one transaction and returns their row ids in argument order, with -1
   * for each card skipped by OR IGNORE; an exception part way rolls back every card.
   */
  @Override
  public List<Long> insert(final ProjectCardData... projectCardData) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // insertAndReturnIdsList runs the insert once per element, reusing the bound statement and
      // collecting one id per card.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(projectCardData);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * List version of the varargs insert, with the same ordering of returned ids, -1 for skipped
   * cards and single-transaction rollback.
   */
  @Override
  public List<Long> insert(final List<ProjectCardData> projectCardData) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(projectCardData);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes the row with this card's id inside a transaction; the number of deleted rows is not
   * reported to the caller.
   */
  @Override
  public void delete(final ProjectCardData projectCardData) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle binds the id and runs the delete; it returns a row count that this method discards.
      deletionAdapter.handle(projectCardData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has this card's id; if no row has that id nothing changes and
   * no error is raised.
   */
  @Override
  public void update(final ProjectCardData projectCardData) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // A constraint failure here aborts the statement and throws before setTransactionSuccessful,
      // so the row keeps its old values.
      updateAdapter.handle(projectCardData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Updates every card in the list inside one transaction, so either all matching rows change or,
   * on an exception, none do.
   */
  @Override
  public void update(final List<ProjectCardData> projectCardData) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handleMultiple runs the update once per element with the same compiled statement.
      updateAdapter.handleMultiple(projectCardData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Delegates the insert-or-update decision to the superclass and wraps it in one transaction, so
   * every statement it issues commits or rolls back together.
   */
  @Override
  public void insertOrUpdate(final ProjectCardData projectCardData) {
    // Unlike the other write methods there is no assertNotSuspendingTransaction call here; the
    // transaction is opened directly before the superclass logic runs.
    db.beginTransaction();
    try {
      // The superclass call runs on this same database, so the statements it makes share the
      // transaction opened above.
      super.insertOrUpdate(projectCardData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * List form of insertOrUpdate: the whole list is handled by the superclass within one
   * transaction, so a failure on any card rolls back the changes made for the others.
   */
  @Override
  public void insertOrUpdate(final List<? extends ProjectCardData> projectCardData) {
    db.beginTransaction();
    try {
      super.insertOrUpdate(projectCardData);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Empties the ProjectCardData table in a transaction using the shared statement.
   */
  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement; it must be released afterwards so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      // The transaction is opened inside the acquire/release try block so the statement is
      // released even if beginning the transaction throws.
      db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method discards; an
        // empty table simply removes zero rows.
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      // Release happens in the outer finally, after endTransaction, so the statement goes back for
      // reuse whether the delete succeeded or not.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Reads every card synchronously on the calling thread and returns them as a new list; nothing
   * is cached, so each call queries the table again.
   */
  @Override
  public List<ProjectCardData> getProjectCards() {
    final String _sql = "SELECT * FROM ProjectCardData";
    // Acquire takes the SQL and the number of bind arguments; this query has none, so the count is
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and the null means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop and reused for every row;
      // getColumnIndexOrThrow throws if a name is absent, so a table whose columns differ from
      // these names fails here instead of reading wrong data.
      final int _cursorIndexOfDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUids");
      final int _cursorIndexOfEnergyUids = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUids");
      final int _cursorIndexOfExlcudedDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "exlcudedDeviceUids");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      // Project-level severity, color, text and readings are read from the project_-prefixed
      // columns, which keeps them apart from the station's unprefixed columns of similar meaning.
      final int _cursorIndexOfProjectAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "project_aqiSeverity");
      final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "project_combined_aqi_severity");
      final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "project_aqiColor");
      final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "project_combined_aqi_color");
      final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "project_aqiText");
      final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "project_readings");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
      final int _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "project_type");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfExceedingLimit1 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1");
      final int _cursorIndexOfExceedingLimit2 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2");
      final int _cursorIndexOfExceedingLimit1Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1Count");
      final int _cursorIndexOfExceedingLimit2Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2Count");
      final int _cursorIndexOfOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineCount");
      final int _cursorIndexOfOutdoorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoorCount");
      final int _cursorIndexOfEnergyOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "energyOfflineCount");
      final int _cursorIndexOfEnergyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUsed");
      final int _cursorIndexOfEnergyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUnit");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The _1 suffix marks the station's columns, such as aqi_color, from here to value; these
      // fourteen are the ones flattened on insert.
      final int _cursorIndexOfAqiColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_color");
      final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_severity");
      final int _cursorIndexOfAqiText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_text");
      final int _cursorIndexOfCombinedAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_severity");
      final int _cursorIndexOfCreatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_dt");
      final int _cursorIndexOfDeviceUid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUid");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
      final int _cursorIndexOfOutdoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_type");
      final int _cursorIndexOfReadings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "readings");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is sized from the cursor's row count so it does not have to grow while rows are
      // added; a table with no rows returns an empty list rather than null.
      final List<ProjectCardData> _result = new ArrayList<ProjectCardData>(_cursor.getCount());
      // moveToNext starts before the first row, so each iteration builds exactly one card from the
      // current row.
      while(_cursor.moveToNext()) {
        final ProjectCardData _item;
        final List<String> _tmpDeviceUids;
        final String _tmp;
        // Checking isNull first lets a NULL column reach the converter as a Java null rather than
        // whatever getString would return for it.
        if (_cursor.isNull(_cursorIndexOfDeviceUids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceUids);
        }
        // The converter receives the raw stored string, or null when the column was NULL, and its
        // result is passed to the card unchanged.
        _tmpDeviceUids = converters.toStringList(_tmp);
        final List<String> _tmpEnergyUids;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnergyUids)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEnergyUids);
        }
        _tmpEnergyUids = converters.toStringList(_tmp_1);
        final List<String> _tmpExlcudedDeviceUids;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfExlcudedDeviceUids)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfExlcudedDeviceUids);
        }
        _tmpExlcudedDeviceUids = converters.toStringList(_tmp_2);
        final int _tmpId;
        // The id is read with getInt with no null check, matching the primitive id that every
        // insert and update binds.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpAqi;
        if (_cursor.isNull(_cursorIndexOfAqi)) {
          _tmpAqi = null;
        } else {
          _tmpAqi = _cursor.getString(_cursorIndexOfAqi);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        // Nullable Integer fields are boxed from getInt only when the column is not NULL, so a
        // NULL stays null instead of turning into a number.
        final Integer _tmpAqiSeverity;
        if (_cursor.isNull(_cursorIndexOfProjectAqiSeverity)) {
          _tmpAqiSeverity = null;
        } else {
          _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfProjectAqiSeverity);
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
        final List<ReadingEntity> _tmpReadings;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfReadings)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfReadings);
        }
        _tmpReadings = converters.toMonitorReadingList(_tmp_3);
        // Latitude and longitude come back as nullable Doubles, mirroring how they were bound with
        // bindDouble or bindNull.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final Integer _tmpLocation_type;
        if (_cursor.isNull(_cursorIndexOfLocationType)) {
          _tmpLocation_type = null;
        } else {
          _tmpLocation_type = _cursor.getInt(_cursorIndexOfLocationType);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Permission _tmpPermission;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPermission)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfPermission);
        }
        // Permission is rebuilt only through the converter; a NULL column hands null to
        // toPermission.
        _tmpPermission = converters.toPermission(_tmp_4);
        final int _tmpProject_type;
        // Project type is read without a null check, matching the primitive int that is always
        // bound.
        _tmpProject_type = _cursor.getInt(_cursorIndexOfProjectType);
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final boolean _tmpExceedingLimit1;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfExceedingLimit1);
        // Any non-zero stored value means true; for example a stored 1 gives true and a stored 0
        // gives false.
        _tmpExceedingLimit1 = _tmp_5 != 0;
        final boolean _tmpExceedingLimit2;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExceedingLimit2);
        _tmpExceedingLimit2 = _tmp_6 != 0;
        final int _tmpExceedingLimit1Count;
        _tmpExceedingLimit1Count = _cursor.getInt(_cursorIndexOfExceedingLimit1Count);
        final int _tmpExceedingLimit2Count;
        _tmpExceedingLimit2Count = _cursor.getInt(_cursorIndexOfExceedingLimit2Count);
        final int _tmpOfflineCount;
        _tmpOfflineCount = _cursor.getInt(_cursorIndexOfOfflineCount);
        final int _tmpOutdoorCount;
        _tmpOutdoorCount = _cursor.getInt(_cursorIndexOfOutdoorCount);
        // Unlike the other counts, energyOfflineCount is nullable and keeps NULL as null.
        final Integer _tmpEnergyOfflineCount;
        if (_cursor.isNull(_cursorIndexOfEnergyOfflineCount)) {
          _tmpEnergyOfflineCount = null;
        } else {
          _tmpEnergyOfflineCount = _cursor.getInt(_cursorIndexOfEnergyOfflineCount);
        }
        final String _tmpEnergyUsed;
        if (_cursor.isNull(_cursorIndexOfEnergyUsed)) {
          _tmpEnergyUsed = null;
        } else {
          _tmpEnergyUsed = _cursor.getString(_cursorIndexOfEnergyUsed);
        }
        final String _tmpEnergyUnit;
        if (_cursor.isNull(_cursorIndexOfEnergyUnit)) {
          _tmpEnergyUnit = null;
        } else {
          _tmpEnergyUnit = _cursor.getString(_cursorIndexOfEnergyUnit);
        }
        final String _tmpTag;
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _tmpTag = null;
        } else {
          _tmpTag = _cursor.getString(_cursorIndexOfTag);
        }
        final NearestStationDataEntity _tmpNearestStationData;
        final boolean _tmp_7;
        // The station object is treated as absent only when all fourteen of its columns are NULL;
        // if even one has a value, a station is built and its other NULL string columns become
        // null fields.
        _tmp_7 = _cursor.isNull(_cursorIndexOfAqiColor_1) && _cursor.isNull(_cursorIndexOfAqiSeverity) && _cursor.isNull(_cursorIndexOfAqiText_1) && _cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1) && _cursor.isNull(_cursorIndexOfCreatedDt) && _cursor.isNull(_cursorIndexOfDeviceUid) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfOutdoorType) && _cursor.isNull(_cursorIndexOfReadings_1) && _cursor.isNull(_cursorIndexOfValue);
        if (_tmp_7) {
          // No station columns were set, which is what binding a card without a station produces.
          _tmpNearestStationData = null;
        } else {
          final String _tmpAqi_color;
          if (_cursor.isNull(_cursorIndexOfAqiColor_1)) {
            _tmpAqi_color = null;
          } else {
            _tmpAqi_color = _cursor.getString(_cursorIndexOfAqiColor_1);
          }
          final int _tmpAqi_severity;
          // Severity, outdoor type and value are read without null checks because the station
          // constructor takes primitives for them.
          _tmpAqi_severity = _cursor.getInt(_cursorIndexOfAqiSeverity);
          final String _tmpAqi_text;
          if (_cursor.isNull(_cursorIndexOfAqiText_1)) {
            _tmpAqi_text = null;
          } else {
            _tmpAqi_text = _cursor.getString(_cursorIndexOfAqiText_1);
          }
          final String _tmpCombined_aqi_severity_1;
          if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1)) {
            _tmpCombined_aqi_severity_1 = null;
          } else {
            _tmpCombined_aqi_severity_1 = _cursor.getString(_cursorIndexOfCombinedAqiSeverity_1);
          }
          final String _tmpCreated_dt;
          if (_cursor.isNull(_cursorIndexOfCreatedDt)) {
            _tmpCreated_dt = null;
          } else {
            _tmpCreated_dt = _cursor.getString(_cursorIndexOfCreatedDt);
          }
          final String _tmpDeviceUid;
          if (_cursor.isNull(_cursorIndexOfDeviceUid)) {
            _tmpDeviceUid = null;
          } else {
            _tmpDeviceUid = _cursor.getString(_cursorIndexOfDeviceUid);
          }
          final String _tmpDevice_name;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDevice_name = null;
          } else {
            _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final String _tmpDistance;
          if (_cursor.isNull(_cursorIndexOfDistance)) {
            _tmpDistance = null;
          } else {
            _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
          }
          final String _tmpLast_updated;
          if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
            _tmpLast_updated = null;
          } else {
            _tmpLast_updated = _cursor.getString(_cursorIndexOfLastUpdated);
          }
          final String _tmpLat;
          if (_cursor.isNull(_cursorIndexOfLat)) {
            _tmpLat = null;
          } else {
            _tmpLat = _cursor.getString(_cursorIndexOfLat);
          }
          final String _tmpLon;
          if (_cursor.isNull(_cursorIndexOfLon)) {
            _tmpLon = null;
          } else {
            _tmpLon = _cursor.getString(_cursorIndexOfLon);
          }
          final int _tmpOutdoor_type;
          _tmpOutdoor_type = _cursor.getInt(_cursorIndexOfOutdoorType);
          final List<ReadingEntity> _tmpReadings_1;
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfReadings_1)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfReadings_1);
          }
          _tmpReadings_1 = converters.toMonitorReadingList(_tmp_8);
          final float _tmpValue;
          // The value is read as a float to match the station's float field, even though it was
          // written with bindDouble.
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
          // Constructor argument order here follows the station class, not the column order; it
          // must be kept in step if that constructor changes.
          _tmpNearestStationData = new NearestStationDataEntity(_tmpAqi_color,_tmpAqi_severity,_tmpAqi_text,_tmpCombined_aqi_severity_1,_tmpCreated_dt,_tmpDeviceUid,_tmpDevice_name,_tmpDistance,_tmpLast_updated,_tmpLat,_tmpLon,_tmpOutdoor_type,_tmpReadings_1,_tmpValue);
        }
        // The card constructor takes the station object fifth, right after the id, although its
        // columns are stored last; the argument order follows the constructor, not the table.
        _item = new ProjectCardData(_tmpDeviceUids,_tmpEnergyUids,_tmpExlcudedDeviceUids,_tmpId,_tmpNearestStationData,_tmpAddress,_tmpAqi,_tmpCity,_tmpCountry,_tmpAqiSeverity,_tmpCombined_aqi_severity,_tmpAqiColor,_tmpCombined_aqi_color,_tmpAqiText,_tmpReadings,_tmpLatitude,_tmpLocation,_tmpLocation_type,_tmpLongitude,_tmpName,_tmpPermission,_tmpProject_type,_tmpState,_tmpExceedingLimit1,_tmpExceedingLimit2,_tmpExceedingLimit1Count,_tmpExceedingLimit2Count,_tmpOfflineCount,_tmpOutdoorCount,_tmpEnergyOfflineCount,_tmpEnergyUsed,_tmpEnergyUnit,_tmpTag);
        _result.add(_item);
      }
      // Returned only after the loop finishes; the finally block still runs afterwards.
      return _result;
    } finally {
      // The cursor is closed and the query released even if building a card throws part way
      // through the rows.
      _cursor.close();
      // Releasing returns the RoomSQLiteQuery to Room's shared pool; it must not be used after
      // this.
      _statement.release();
    }
  }

  /**
   * Returns LiveData that holds every row whose id equals the given id and recomputes that list
   * whenever the ProjectCardData table changes; nothing runs until the LiveData is observed.
   */
  @Override
  public LiveData<List<ProjectCardData>> getProjectCardFromId(final int id) {
    final String _sql = "SELECT * FROM ProjectCardData WHERE id=?";
    // The query is acquired with one bind argument for the id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every later re-run of the query uses the same id.
    _statement.bindLong(_argIndex, id);
    // Registering ProjectCardData with the invalidation tracker makes any write to that table
    // trigger a fresh call of the callable below; false means the query is not wrapped in a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"ProjectCardData"}, false, new Callable<List<ProjectCardData>>() {
      @Override
      public List<ProjectCardData> call() throws Exception {
        // Each call re-runs the same bound statement, which is why the statement is not released
        // after a single run.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUids");
          final int _cursorIndexOfEnergyUids = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUids");
          final int _cursorIndexOfExlcudedDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "exlcudedDeviceUids");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfProjectAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "project_aqiSeverity");
          final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "project_combined_aqi_severity");
          final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "project_aqiColor");
          final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "project_combined_aqi_color");
          final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "project_aqiText");
          final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "project_readings");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfLocationType = CursorUtil.getColumnIndexOrThrow(_cursor, "location_type");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfPermission = CursorUtil.getColumnIndexOrThrow(_cursor, "permission");
          final int _cursorIndexOfProjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "project_type");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfExceedingLimit1 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1");
          final int _cursorIndexOfExceedingLimit2 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2");
          final int _cursorIndexOfExceedingLimit1Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1Count");
          final int _cursorIndexOfExceedingLimit2Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2Count");
          final int _cursorIndexOfOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineCount");
          final int _cursorIndexOfOutdoorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoorCount");
          final int _cursorIndexOfEnergyOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "energyOfflineCount");
          final int _cursorIndexOfEnergyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUsed");
          final int _cursorIndexOfEnergyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUnit");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAqiColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_color");
          final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_severity");
          final int _cursorIndexOfAqiText_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_text");
          final int _cursorIndexOfCombinedAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "combined_aqi_severity");
          final int _cursorIndexOfCreatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_dt");
          final int _cursorIndexOfDeviceUid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUid");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfOutdoorType = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoor_type");
          final int _cursorIndexOfReadings_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "readings");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // A fresh list is built on every run, so each emitted value is a new list; no matching
          // row gives an empty list.
          final List<ProjectCardData> _result = new ArrayList<ProjectCardData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProjectCardData _item;
            final List<String> _tmpDeviceUids;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDeviceUids)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDeviceUids);
            }
            _tmpDeviceUids = converters.toStringList(_tmp);
            final List<String> _tmpEnergyUids;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEnergyUids)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEnergyUids);
            }
            _tmpEnergyUids = converters.toStringList(_tmp_1);
            final List<String> _tmpExlcudedDeviceUids;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfExlcudedDeviceUids)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfExlcudedDeviceUids);
            }
            _tmpExlcudedDeviceUids = converters.toStringList(_tmp_2);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpAqi;
            if (_cursor.isNull(_cursorIndexOfAqi)) {
              _tmpAqi = null;
            } else {
              _tmpAqi = _cursor.getString(_cursorIndexOfAqi);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final Integer _tmpAqiSeverity;
            if (_cursor.isNull(_cursorIndexOfProjectAqiSeverity)) {
              _tmpAqiSeverity = null;
            } else {
              _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfProjectAqiSeverity);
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
            final List<ReadingEntity> _tmpReadings;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfReadings)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfReadings);
            }
            _tmpReadings = converters.toMonitorReadingList(_tmp_3);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Integer _tmpLocation_type;
            if (_cursor.isNull(_cursorIndexOfLocationType)) {
              _tmpLocation_type = null;
            } else {
              _tmpLocation_type = _cursor.getInt(_cursorIndexOfLocationType);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Permission _tmpPermission;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPermission)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPermission);
            }
            _tmpPermission = converters.toPermission(_tmp_4);
            final int _tmpProject_type;
            _tmpProject_type = _cursor.getInt(_cursorIndexOfProjectType);
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final boolean _tmpExceedingLimit1;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfExceedingLimit1);
            _tmpExceedingLimit1 = _tmp_5 != 0;
            final boolean _tmpExceedingLimit2;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfExceedingLimit2);
            _tmpExceedingLimit2 = _tmp_6 != 0;
            final int _tmpExceedingLimit1Count;
            _tmpExceedingLimit1Count = _cursor.getInt(_cursorIndexOfExceedingLimit1Count);
            final int _tmpExceedingLimit2Count;
            _tmpExceedingLimit2Count = _cursor.getInt(_cursorIndexOfExceedingLimit2Count);
            final int _tmpOfflineCount;
            _tmpOfflineCount = _cursor.getInt(_cursorIndexOfOfflineCount);
            final int _tmpOutdoorCount;
            _tmpOutdoorCount = _cursor.getInt(_cursorIndexOfOutdoorCount);
            final Integer _tmpEnergyOfflineCount;
            if (_cursor.isNull(_cursorIndexOfEnergyOfflineCount)) {
              _tmpEnergyOfflineCount = null;
            } else {
              _tmpEnergyOfflineCount = _cursor.getInt(_cursorIndexOfEnergyOfflineCount);
            }
            final String _tmpEnergyUsed;
            if (_cursor.isNull(_cursorIndexOfEnergyUsed)) {
              _tmpEnergyUsed = null;
            } else {
              _tmpEnergyUsed = _cursor.getString(_cursorIndexOfEnergyUsed);
            }
            final String _tmpEnergyUnit;
            if (_cursor.isNull(_cursorIndexOfEnergyUnit)) {
              _tmpEnergyUnit = null;
            } else {
              _tmpEnergyUnit = _cursor.getString(_cursorIndexOfEnergyUnit);
            }
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final NearestStationDataEntity _tmpNearestStationData;
            final boolean _tmp_7;
            // Same all-NULL rule as in getProjectCards: the station is null only when all fourteen
            // station columns are NULL in this row.
            _tmp_7 = _cursor.isNull(_cursorIndexOfAqiColor_1) && _cursor.isNull(_cursorIndexOfAqiSeverity) && _cursor.isNull(_cursorIndexOfAqiText_1) && _cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1) && _cursor.isNull(_cursorIndexOfCreatedDt) && _cursor.isNull(_cursorIndexOfDeviceUid) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfOutdoorType) && _cursor.isNull(_cursorIndexOfReadings_1) && _cursor.isNull(_cursorIndexOfValue);
            if (_tmp_7) {
              _tmpNearestStationData = null;
            } else {
              final String _tmpAqi_color;
              if (_cursor.isNull(_cursorIndexOfAqiColor_1)) {
                _tmpAqi_color = null;
              } else {
                _tmpAqi_color = _cursor.getString(_cursorIndexOfAqiColor_1);
              }
              final int _tmpAqi_severity;
              _tmpAqi_severity = _cursor.getInt(_cursorIndexOfAqiSeverity);
              final String _tmpAqi_text;
              if (_cursor.isNull(_cursorIndexOfAqiText_1)) {
                _tmpAqi_text = null;
              } else {
                _tmpAqi_text = _cursor.getString(_cursorIndexOfAqiText_1);
              }
              final String _tmpCombined_aqi_severity_1;
              if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1)) {
                _tmpCombined_aqi_severity_1 = null;
              } else {
                _tmpCombined_aqi_severity_1 = _cursor.getString(_cursorIndexOfCombinedAqiSeverity_1);
              }
              final String _tmpCreated_dt;
              if (_cursor.isNull(_cursorIndexOfCreatedDt)) {
                _tmpCreated_dt = null;
              } else {
                _tmpCreated_dt = _cursor.getString(_cursorIndexOfCreatedDt);
              }
              final String _tmpDeviceUid;
              if (_cursor.isNull(_cursorIndexOfDeviceUid)) {
                _tmpDeviceUid = null;
              } else {
                _tmpDeviceUid = _cursor.getString(_cursorIndexOfDeviceUid);
              }
              final String _tmpDevice_name;
              if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                _tmpDevice_name = null;
              } else {
                _tmpDevice_name = _cursor.getString(_cursorIndexOfDeviceName);
              }
              final String _tmpDistance;
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpDistance = null;
              } else {
                _tmpDistance = _cursor.getString(_cursorIndexOfDistance);
              }
              final String _tmpLast_updated;
              if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                _tmpLast_updated = null;
              } else {
                _tmpLast_updated = _cursor.getString(_cursorIndexOfLastUpdated);
              }
              final String _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getString(_cursorIndexOfLat);
              }
              final String _tmpLon;
              if (_cursor.isNull(_cursorIndexOfLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getString(_cursorIndexOfLon);
              }
              final int _tmpOutdoor_type;
              _tmpOutdoor_type = _cursor.getInt(_cursorIndexOfOutdoorType);
              final List<ReadingEntity> _tmpReadings_1;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfReadings_1)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfReadings_1);
              }
              _tmpReadings_1 = converters.toMonitorReadingList(_tmp_8);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              _tmpNearestStationData = new NearestStationDataEntity(_tmpAqi_color,_tmpAqi_severity,_tmpAqi_text,_tmpCombined_aqi_severity_1,_tmpCreated_dt,_tmpDeviceUid,_tmpDevice_name,_tmpDistance,_tmpLast_updated,_tmpLat,_tmpLon,_tmpOutdoor_type,_tmpReadings_1,_tmpValue);
            }
            // Built with the same constructor argument order as in getProjectCards, with the
            // station object right after the id.
            _item = new ProjectCardData(_tmpDeviceUids,_tmpEnergyUids,_tmpExlcudedDeviceUids,_tmpId,_tmpNearestStationData,_tmpAddress,_tmpAqi,_tmpCity,_tmpCountry,_tmpAqiSeverity,_tmpCombined_aqi_severity,_tmpAqiColor,_tmpCombined_aqi_color,_tmpAqiText,_tmpReadings,_tmpLatitude,_tmpLocation,_tmpLocation_type,_tmpLongitude,_tmpName,_tmpPermission,_tmpProject_type,_tmpState,_tmpExceedingLimit1,_tmpExceedingLimit2,_tmpExceedingLimit1Count,_tmpExceedingLimit2Count,_tmpOfflineCount,_tmpOutdoorCount,_tmpEnergyOfflineCount,_tmpEnergyUsed,_tmpEnergyUnit,_tmpTag);
            _result.add(_item);
          }
          // This list becomes the LiveData's new value for its observers.
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement must stay usable for later
          // invalidations.
          _cursor.close();
        }
      }

      // The statement is released when this callable is finalized by the garbage collector, that
      // is, once the LiveData no longer needs to re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that no type converters have to be supplied from outside; the Converters used here is
   * created directly as a field of this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
