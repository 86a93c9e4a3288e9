/*
 * Stores IndoorBuildingCard objects in one SQLite table through Room and reads them back. Writes
 * go through prepared adapters that flatten each card into 35 positional parameters. Lists and the
 * location become strings through a shared Converters instance, booleans become 1 or 0, and the
 * optional nearest-station object is spread over 14 trailing columns. Reads reverse that mapping
 * column by column. Each write runs inside its own transaction on the shared database. Reads
 * either return a list at once or return LiveData that re-runs the query whenever the table
 * changes. The serialized location is the value that delete, update and the filtered query match
 * on.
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
import in.fendeza.api.model.projects.ReadingEntity;
import in.fendeza.data.database.Converters;
import in.fendeza.data.database.entity.IndoorBuildingCard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract card DAO against the table IndoorBuildingCard. Every write opens a
 * transaction on __db and commits only when setTransactionSuccessful runs. If a statement throws,
 * endTransaction in the finally block rolls the work back and the exception reaches the caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IndoorCardDao_Impl extends IndoorCardDao {
  // The database that every statement, transaction and invalidation-tracked query in this class
  // runs against; it is supplied once through the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement and the binding that maps one card onto its 35
  // parameters; all three insert overloads share it.
  private final EntityInsertionAdapter<IndoorBuildingCard> __insertionAdapterOfIndoorBuildingCard;

  // One converter instance serves every adapter and query here, so a card is serialized and parsed
  // with the same rules in both directions. As a field initializer it is assigned before the
  // constructor body runs, so the adapters built there can already use it.
  private final Converters __converters = new Converters();

  // Deletes a single row matched on the serialized location; delete(IndoorBuildingCard) uses it.
  private final EntityDeletionOrUpdateAdapter<IndoorBuildingCard> __deletionAdapterOfIndoorBuildingCard;

  // Rewrites every column of the row whose location matches the card's own serialized location;
  // both update overloads use it.
  private final EntityDeletionOrUpdateAdapter<IndoorBuildingCard> __updateAdapterOfIndoorBuildingCard;

  // A parameterless statement that empties the whole table; deleteAll acquires it for each call
  // and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Wires the four statement holders to the given database. The anonymous adapters capture this
  // instance so they can reach __converters when binding.
  public IndoorCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIndoorBuildingCard = new EntityInsertionAdapter<IndoorBuildingCard>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind index of each value: parameter n fills the n-th listed
        // column. Parameters 1 to 21 hold the card's own fields, and 22 to 35 hold the
        // nearest-station fields. Because of OR IGNORE, a row that breaks a uniqueness constraint
        // is skipped and the existing row stays unchanged, so inserting a card whose key is
        // already stored changes nothing.
        return "INSERT OR IGNORE INTO `IndoorBuildingCard` (`deviceUids`,`energyUids`,`location`,`indoor_aqiSeverity`,`indoor_combined_aqi_severity`,`indoor_aqiColor`,`indoor_combined_aqi_color`,`indoor_aqiText`,`indoor_readings`,`exceedingLimit1`,`exceedingLimit2`,`exceedingList`,`exceedingLimit1Count`,`exceedingLimit2Count`,`isOffline`,`offlineCount`,`energyOfflineCount`,`outdoorCount`,`energyUsed`,`energyUnit`,`tag`,`aqi_color`,`aqi_severity`,`aqi_text`,`combined_aqi_severity`,`created_dt`,`deviceUid`,`device_name`,`distance`,`last_updated`,`lat`,`lon`,`outdoor_type`,`readings`,`value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IndoorBuildingCard value) {
        // The device id list is flattened to one string by the converter. When the converter
        // yields null, the column is stored as SQL NULL and the reader hands null back to
        // toStringList.
        final String _tmp = __converters.fromStringList(value.getDeviceUids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __converters.fromStringList(value.getEnergyUids());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        // The location is serialized to text. The same text is what delete, update and
        // getIndoorCardFromLocation compare against, so the converter must produce the same string
        // for equal locations.
        final String _tmp_2 = __converters.fromIndoorLocation(value.getLocation());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        // The severity is a boxed Integer. Passing null to bindLong would throw a
        // NullPointerException on unboxing, so null is bound as SQL NULL instead.
        if (value.getAqiSeverity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAqiSeverity());
        }
        if (value.getCombined_aqi_severity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCombined_aqi_severity());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAqiColor());
        }
        if (value.getCombined_aqi_color() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCombined_aqi_color());
        }
        if (value.getAqiText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAqiText());
        }
        // Indoor readings are serialized into the indoor_readings column, which is kept apart from
        // the nearest station's own readings column bound at position 34.
        final String _tmp_3 = __converters.fromMonitorReadingList(value.getReadings());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. The readers treat
        // any nonzero value as true, so a stored 2 would also read back as true.
        final int _tmp_4 = value.getExceedingLimit1() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.getExceedingLimit2() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final String _tmp_6 = __converters.fromMonitorReadingList(value.getExceedingList());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        // These counts are primitive ints and are bound directly, so these columns never receive
        // NULL from this adapter.
        stmt.bindLong(13, value.getExceedingLimit1Count());
        stmt.bindLong(14, value.getExceedingLimit2Count());
        final int _tmp_7 = value.isOffline() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        stmt.bindLong(16, value.getOfflineCount());
        // Unlike the other counts, the energy offline count is a nullable Integer, so a missing
        // value stays NULL and reads back as null rather than 0.
        if (value.getEnergyOfflineCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getEnergyOfflineCount());
        }
        stmt.bindLong(18, value.getOutdoorCount());
        if (value.getEnergyUsed() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEnergyUsed());
        }
        if (value.getEnergyUnit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEnergyUnit());
        }
        if (value.getTag() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTag());
        }
        // The nearest-station object is stored flat in columns 22 to 35 instead of in a separate
        // table. When it is present, the severity, outdoor type and value are primitives bound
        // without a null check, so at least those three columns are non-null. That is what lets
        // the reader tell a present object from an absent one.
        final NearestStationDataEntity _tmpNearestStationData = value.getNearestStationData();
        if (_tmpNearestStationData != null) {
          if (_tmpNearestStationData.getAqi_color() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpNearestStationData.getAqi_color());
          }
          // The station's severity is a primitive int, so an object with severity 3 writes 3 here.
          // Even a default severity of 0 is written as 0, never as NULL.
          stmt.bindLong(23, _tmpNearestStationData.getAqi_severity());
          if (_tmpNearestStationData.getAqi_text() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpNearestStationData.getAqi_text());
          }
          if (_tmpNearestStationData.getCombined_aqi_severity() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpNearestStationData.getCombined_aqi_severity());
          }
          if (_tmpNearestStationData.getCreated_dt() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpNearestStationData.getCreated_dt());
          }
          if (_tmpNearestStationData.getDeviceUid() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpNearestStationData.getDeviceUid());
          }
          if (_tmpNearestStationData.getDevice_name() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpNearestStationData.getDevice_name());
          }
          if (_tmpNearestStationData.getDistance() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpNearestStationData.getDistance());
          }
          if (_tmpNearestStationData.getLast_updated() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpNearestStationData.getLast_updated());
          }
          if (_tmpNearestStationData.getLat() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpNearestStationData.getLat());
          }
          if (_tmpNearestStationData.getLon() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpNearestStationData.getLon());
          }
          // Outdoor type is a primitive int and is always written when the station object exists.
          stmt.bindLong(33, _tmpNearestStationData.getOutdoor_type());
          // Station readings go through the same list converter as the indoor readings but land in
          // the separate readings column.
          final String _tmp_8 = __converters.fromMonitorReadingList(_tmpNearestStationData.getReadings());
          if (_tmp_8 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_8);
          }
          // The station value is bound as a double and later read back with getFloat, so it
          // round-trips at float precision.
          stmt.bindDouble(35, _tmpNearestStationData.getValue());
        } else {
          // With no nearest station, all 14 station columns are set to NULL. The readers test
          // exactly this all-NULL condition to rebuild a null station, so each of the 14 must be
          // cleared here.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
      }
    };
    // Builds the delete adapter. Only the location is bound, so every other field of the passed
    // card is ignored when choosing which row to remove.
    this.__deletionAdapterOfIndoorBuildingCard = new EntityDeletionOrUpdateAdapter<IndoorBuildingCard>(__db) {
      @Override
      protected String createQuery() {
        // A card matches only if its serialized location text equals the stored text exactly.
        return "DELETE FROM `IndoorBuildingCard` WHERE `location` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IndoorBuildingCard value) {
        // Uses the same converter as the insert path, so a card read from the table serializes
        // back to the text stored in its row.
        final String _tmp = __converters.fromIndoorLocation(value.getLocation());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    // Builds the update adapter, which writes all 35 columns and then binds the location a second
    // time for the WHERE clause.
    this.__updateAdapterOfIndoorBuildingCard = new EntityDeletionOrUpdateAdapter<IndoorBuildingCard>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw. The surrounding
        // transaction in update then rolls back instead of committing part of the changes.
        return "UPDATE OR ABORT `IndoorBuildingCard` SET `deviceUids` = ?,`energyUids` = ?,`location` = ?,`indoor_aqiSeverity` = ?,`indoor_combined_aqi_severity` = ?,`indoor_aqiColor` = ?,`indoor_combined_aqi_color` = ?,`indoor_aqiText` = ?,`indoor_readings` = ?,`exceedingLimit1` = ?,`exceedingLimit2` = ?,`exceedingList` = ?,`exceedingLimit1Count` = ?,`exceedingLimit2Count` = ?,`isOffline` = ?,`offlineCount` = ?,`energyOfflineCount` = ?,`outdoorCount` = ?,`energyUsed` = ?,`energyUnit` = ?,`tag` = ?,`aqi_color` = ?,`aqi_severity` = ?,`aqi_text` = ?,`combined_aqi_severity` = ?,`created_dt` = ?,`deviceUid` = ?,`device_name` = ?,`distance` = ?,`last_updated` = ?,`lat` = ?,`lon` = ?,`outdoor_type` = ?,`readings` = ?,`value` = ? WHERE `location` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IndoorBuildingCard value) {
        // Parameters 1 to 35 repeat the insert mapping one for one. Any column added to or
        // reordered in the insert adapter must be mirrored here.
        final String _tmp = __converters.fromStringList(value.getDeviceUids());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1 = __converters.fromStringList(value.getEnergyUids());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2 = __converters.fromIndoorLocation(value.getLocation());
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_2);
        }
        if (value.getAqiSeverity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAqiSeverity());
        }
        if (value.getCombined_aqi_severity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCombined_aqi_severity());
        }
        if (value.getAqiColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAqiColor());
        }
        if (value.getCombined_aqi_color() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCombined_aqi_color());
        }
        if (value.getAqiText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAqiText());
        }
        final String _tmp_3 = __converters.fromMonitorReadingList(value.getReadings());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final int _tmp_4 = value.getExceedingLimit1() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
        final int _tmp_5 = value.getExceedingLimit2() ? 1 : 0;
        stmt.bindLong(11, _tmp_5);
        final String _tmp_6 = __converters.fromMonitorReadingList(value.getExceedingList());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        stmt.bindLong(13, value.getExceedingLimit1Count());
        stmt.bindLong(14, value.getExceedingLimit2Count());
        final int _tmp_7 = value.isOffline() ? 1 : 0;
        stmt.bindLong(15, _tmp_7);
        stmt.bindLong(16, value.getOfflineCount());
        if (value.getEnergyOfflineCount() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getEnergyOfflineCount());
        }
        stmt.bindLong(18, value.getOutdoorCount());
        if (value.getEnergyUsed() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEnergyUsed());
        }
        if (value.getEnergyUnit() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEnergyUnit());
        }
        if (value.getTag() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTag());
        }
        // The same flattening of the station object into columns 22 to 35 as on insert. Passing a
        // card with a null station clears those columns in the stored row.
        final NearestStationDataEntity _tmpNearestStationData = value.getNearestStationData();
        if (_tmpNearestStationData != null) {
          if (_tmpNearestStationData.getAqi_color() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpNearestStationData.getAqi_color());
          }
          stmt.bindLong(23, _tmpNearestStationData.getAqi_severity());
          if (_tmpNearestStationData.getAqi_text() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpNearestStationData.getAqi_text());
          }
          if (_tmpNearestStationData.getCombined_aqi_severity() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpNearestStationData.getCombined_aqi_severity());
          }
          if (_tmpNearestStationData.getCreated_dt() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpNearestStationData.getCreated_dt());
          }
          if (_tmpNearestStationData.getDeviceUid() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpNearestStationData.getDeviceUid());
          }
          if (_tmpNearestStationData.getDevice_name() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpNearestStationData.getDevice_name());
          }
          if (_tmpNearestStationData.getDistance() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpNearestStationData.getDistance());
          }
          if (_tmpNearestStationData.getLast_updated() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpNearestStationData.getLast_updated());
          }
          if (_tmpNearestStationData.getLat() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpNearestStationData.getLat());
          }
          if (_tmpNearestStationData.getLon() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpNearestStationData.getLon());
          }
          stmt.bindLong(33, _tmpNearestStationData.getOutdoor_type());
          final String _tmp_8 = __converters.fromMonitorReadingList(_tmpNearestStationData.getReadings());
          if (_tmp_8 == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmp_8);
          }
          stmt.bindDouble(35, _tmpNearestStationData.getValue());
        } else {
          // Clearing all 14 columns means a later read yields a null station for this card.
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
        }
        // Parameter 36 fills the WHERE clause with the same serialized location that parameter 3
        // writes. An update can therefore only rewrite the row already stored under the card's
        // current location; it cannot move a row to a new location.
        final String _tmp_9 = __converters.fromIndoorLocation(value.getLocation());
        if (_tmp_9 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_9);
        }
      }
    };
    // Shared statement for deleteAll; it has no parameters, so it needs no binding before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IndoorBuildingCard";
        return _query;
      }
    };
  }

  // Inserts one card and returns the new SQLite row id. When OR IGNORE skips the row, the returned
  // id is -1. The assertion throws if the calling thread is inside a suspending Room transaction,
  // where a blocking call like this one is not allowed.
  @Override
  public long insert(final IndoorBuildingCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is captured before the commit so it can be returned after the finally block ends
      // the transaction.
      final long _result = __insertionAdapterOfIndoorBuildingCard.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts any number of cards in one transaction and returns one id per card in argument order.
  // A skipped card contributes -1, and an empty argument list yields an empty list.
  @Override
  public List<Long> insert(final IndoorBuildingCard... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfIndoorBuildingCard.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The list form behaves like the varargs form. All cards are inserted or rolled back together,
  // and the ids follow the list's iteration order.
  @Override
  public List<Long> insert(final List<IndoorBuildingCard> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfIndoorBuildingCard.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose location matches the card's serialized location. If no row matches,
  // nothing changes and no error is raised.
  @Override
  public void delete(final IndoorBuildingCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one card; the affected-row count it produces is not passed
      // back to the caller.
      __deletionAdapterOfIndoorBuildingCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row that has the same serialized location with every field of the given
  // card. A card with no matching row changes nothing.
  @Override
  public void update(final IndoorBuildingCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIndoorBuildingCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update statement once per card inside a single transaction. If any card's update
  // throws, none of the earlier updates in the list are kept.
  @Override
  public void update(final List<IndoorBuildingCard> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfIndoorBuildingCard.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Delegates to the parent DAO's insertOrUpdate but wraps it in one transaction, so whatever
  // inserts and updates that method issues commit or roll back together.
  @Override
  public void insertOrUpdate(final IndoorBuildingCard obj) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The list form wraps the parent's insertOrUpdate for the whole list in one transaction, so a
  // failure partway through undoes the work already done for earlier cards.
  @Override
  public void insertOrUpdate(final List<? extends IndoorBuildingCard> objList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table. The statement is acquired before the transaction opens and released in the
  // outer finally, so it goes back to its holder even if the delete or the commit throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows returned by executeUpdateDelete is not used; an already empty
        // table runs without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads every card synchronously on the calling thread and returns them in the order SQLite
  // yields them, since the query has no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public List<IndoorBuildingCard> getIndoorCard() {
    final String _sql = "SELECT * FROM IndoorBuildingCard";
    // No arguments are bound, so the query is acquired with zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor, so rows are read straight from the
    // live result while it is open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name, so the order SELECT * returns does not matter.
      // getColumnIndexOrThrow throws if the table lacks a column this mapping expects.
      final int _cursorIndexOfDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUids");
      final int _cursorIndexOfEnergyUids = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUids");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_aqiSeverity");
      final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_combined_aqi_severity");
      final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_aqiColor");
      final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_combined_aqi_color");
      final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_aqiText");
      final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_readings");
      final int _cursorIndexOfExceedingLimit1 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1");
      final int _cursorIndexOfExceedingLimit2 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2");
      final int _cursorIndexOfExceedingList = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingList");
      final int _cursorIndexOfExceedingLimit1Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1Count");
      final int _cursorIndexOfExceedingLimit2Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2Count");
      final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
      final int _cursorIndexOfOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineCount");
      final int _cursorIndexOfEnergyOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "energyOfflineCount");
      final int _cursorIndexOfOutdoorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoorCount");
      final int _cursorIndexOfEnergyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUsed");
      final int _cursorIndexOfEnergyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUnit");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      // The station columns use separate index variables because names such as aqi_color differ
      // from the indoor_ prefixed columns of the card itself.
      final int _cursorIndexOfAqiColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_color");
      final int _cursorIndexOfAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_severity");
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
      // The list is presized to the cursor's row count, which is the number of cards that will be
      // added.
      final List<IndoorBuildingCard> _result = new ArrayList<IndoorBuildingCard>(_cursor.getCount());
      // Each pass builds one card from the current row until moveToNext returns false after the
      // last row.
      while(_cursor.moveToNext()) {
        final IndoorBuildingCard _item;
        final List<String> _tmpDeviceUids;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDeviceUids)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDeviceUids);
        }
        // A NULL column is passed on as null, and the converter decides what list, if any, that
        // becomes.
        _tmpDeviceUids = __converters.toStringList(_tmp);
        final List<String> _tmpEnergyUids;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEnergyUids)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEnergyUids);
        }
        _tmpEnergyUids = __converters.toStringList(_tmp_1);
        final IndoorBuildingCard.LocationEntity _tmpLocation;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLocation);
        }
        // Rebuilds the location from its stored text; this is the value the delete and update
        // adapters will later serialize back for matching.
        _tmpLocation = __converters.toIndoorLocation(_tmp_2);
        // Nullable integers are read only when the column is not NULL, so a missing severity stays
        // null instead of turning into 0.
        final Integer _tmpAqiSeverity;
        if (_cursor.isNull(_cursorIndexOfAqiSeverity)) {
          _tmpAqiSeverity = null;
        } else {
          _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfAqiSeverity);
        }
        final Integer _tmpCombinedAqiSeverity;
        if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity)) {
          _tmpCombinedAqiSeverity = null;
        } else {
          _tmpCombinedAqiSeverity = _cursor.getInt(_cursorIndexOfCombinedAqiSeverity);
        }
        final String _tmpAqiColor;
        if (_cursor.isNull(_cursorIndexOfAqiColor)) {
          _tmpAqiColor = null;
        } else {
          _tmpAqiColor = _cursor.getString(_cursorIndexOfAqiColor);
        }
        final String _tmpCombinedAqiColor;
        if (_cursor.isNull(_cursorIndexOfCombinedAqiColor)) {
          _tmpCombinedAqiColor = null;
        } else {
          _tmpCombinedAqiColor = _cursor.getString(_cursorIndexOfCombinedAqiColor);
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
        _tmpReadings = __converters.toMonitorReadingList(_tmp_3);
        final boolean _tmpExceedingLimit1;
        final int _tmp_4;
        // Nonzero means true, mirroring the 1 or 0 written by the adapters.
        _tmp_4 = _cursor.getInt(_cursorIndexOfExceedingLimit1);
        _tmpExceedingLimit1 = _tmp_4 != 0;
        final boolean _tmpExceedingLimit2;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfExceedingLimit2);
        _tmpExceedingLimit2 = _tmp_5 != 0;
        final List<ReadingEntity> _tmpExceedingList;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfExceedingList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfExceedingList);
        }
        _tmpExceedingList = __converters.toMonitorReadingList(_tmp_6);
        // Primitive counts are read without a null check, matching the adapters, which always bind
        // them.
        final int _tmpExceedingLimit1Count;
        _tmpExceedingLimit1Count = _cursor.getInt(_cursorIndexOfExceedingLimit1Count);
        final int _tmpExceedingLimit2Count;
        _tmpExceedingLimit2Count = _cursor.getInt(_cursorIndexOfExceedingLimit2Count);
        final boolean _tmpIsOffline;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsOffline);
        _tmpIsOffline = _tmp_7 != 0;
        final int _tmpOfflineCount;
        _tmpOfflineCount = _cursor.getInt(_cursorIndexOfOfflineCount);
        final Integer _tmpEnergyOfflineCount;
        if (_cursor.isNull(_cursorIndexOfEnergyOfflineCount)) {
          _tmpEnergyOfflineCount = null;
        } else {
          _tmpEnergyOfflineCount = _cursor.getInt(_cursorIndexOfEnergyOfflineCount);
        }
        final int _tmpOutdoorCount;
        _tmpOutdoorCount = _cursor.getInt(_cursorIndexOfOutdoorCount);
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
        // A null station is rebuilt only when all 14 station columns are NULL, which is exactly
        // what the adapters write for a card without one. If even one column holds a value, for
        // example severity 0 with every other station column NULL, a station object is created.
        if (_cursor.isNull(_cursorIndexOfAqiColor_1) && _cursor.isNull(_cursorIndexOfAqiSeverity_1) && _cursor.isNull(_cursorIndexOfAqiText_1) && _cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1) && _cursor.isNull(_cursorIndexOfCreatedDt) && _cursor.isNull(_cursorIndexOfDeviceUid) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfOutdoorType) && _cursor.isNull(_cursorIndexOfReadings_1) && _cursor.isNull(_cursorIndexOfValue)) {
          _tmpNearestStationData = null;
        } else {
          final String _tmpAqi_color;
          if (_cursor.isNull(_cursorIndexOfAqiColor_1)) {
            _tmpAqi_color = null;
          } else {
            _tmpAqi_color = _cursor.getString(_cursorIndexOfAqiColor_1);
          }
          // The station severity is read as a primitive int with no null check, matching the
          // primitive bound by the adapters.
          final int _tmpAqi_severity;
          _tmpAqi_severity = _cursor.getInt(_cursorIndexOfAqiSeverity_1);
          final String _tmpAqi_text;
          if (_cursor.isNull(_cursorIndexOfAqiText_1)) {
            _tmpAqi_text = null;
          } else {
            _tmpAqi_text = _cursor.getString(_cursorIndexOfAqiText_1);
          }
          final String _tmpCombined_aqi_severity;
          if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1)) {
            _tmpCombined_aqi_severity = null;
          } else {
            _tmpCombined_aqi_severity = _cursor.getString(_cursorIndexOfCombinedAqiSeverity_1);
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
          // Station readings come from the readings column, not indoor_readings, so the indoor
          // list and the station list stay apart.
          _tmpReadings_1 = __converters.toMonitorReadingList(_tmp_8);
          final float _tmpValue;
          // Read back as a float, so a value bound as a double keeps only float precision in the
          // returned object.
          _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
          _tmpNearestStationData = new NearestStationDataEntity(_tmpAqi_color,_tmpAqi_severity,_tmpAqi_text,_tmpCombined_aqi_severity,_tmpCreated_dt,_tmpDeviceUid,_tmpDevice_name,_tmpDistance,_tmpLast_updated,_tmpLat,_tmpLon,_tmpOutdoor_type,_tmpReadings_1,_tmpValue);
        }
        // The constructor takes the station right after the location, which differs from the
        // table's column order, so the arguments are matched by role rather than by column
        // position.
        _item = new IndoorBuildingCard(_tmpDeviceUids,_tmpEnergyUids,_tmpLocation,_tmpNearestStationData,_tmpAqiSeverity,_tmpCombinedAqiSeverity,_tmpAqiColor,_tmpCombinedAqiColor,_tmpAqiText,_tmpReadings,_tmpExceedingLimit1,_tmpExceedingLimit2,_tmpExceedingList,_tmpExceedingLimit1Count,_tmpExceedingLimit2Count,_tmpIsOffline,_tmpOfflineCount,_tmpEnergyOfflineCount,_tmpOutdoorCount,_tmpEnergyUsed,_tmpEnergyUnit,_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the acquired query released even when reading throws, for example
      // when a column is missing.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the locations of all stored cards as LiveData. The result has one entry per row,
  // including duplicates if any exist, and it is refreshed after each change to the table while
  // the data is observed.
  @Override
  public LiveData<List<IndoorBuildingCard.LocationEntity>> getAllSavedLocationData() {
    // Only the location column is selected, so the full card mapping is skipped.
    final String _sql = "SELECT location FROM IndoorBuildingCard";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker re-runs the callable whenever the IndoorBuildingCard table changes.
    // The false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IndoorBuildingCard"}, false, new Callable<List<IndoorBuildingCard.LocationEntity>>() {
      @Override
      public List<IndoorBuildingCard.LocationEntity> call() throws Exception {
        // Each run opens a fresh cursor over the same acquired statement, which stays open across
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<IndoorBuildingCard.LocationEntity> _result = new ArrayList<IndoorBuildingCard.LocationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndoorBuildingCard.LocationEntity _item;
            final String _tmp;
            // With a single selected column, its index is 0, so no lookup by name is needed.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            // A NULL location is passed as null to the converter, which decides what entry appears
            // in the list.
            _item = __converters.toIndoorLocation(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement is released only when this callable is finalized, so it stays usable
      // for every refresh while the LiveData exists.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData holding the cards whose stored location text equals the given location's
  // serialized text. The list is re-queried on every change to the table while observed.
  @Override
  public LiveData<List<IndoorBuildingCard>> getIndoorCardFromLocation(
      final IndoorBuildingCard.LocationEntity location) {
    final String _sql = "SELECT * FROM IndoorBuildingCard WHERE location=?";
    // One parameter slot is reserved for the location argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The location is serialized once, when LiveData is created. Later changes to the passed
    // object do not alter the filter. If the converter yields null, the parameter becomes NULL,
    // and location=NULL is never true in SQL, so the list stays empty.
    final String _tmp = __converters.fromIndoorLocation(location);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Any write to IndoorBuildingCard re-runs the query, even one touching a different location,
    // since tracking is per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"IndoorBuildingCard"}, false, new Callable<List<IndoorBuildingCard>>() {
      @Override
      public List<IndoorBuildingCard> call() throws Exception {
        // Every refresh runs the same bound statement again; the bound location text stays fixed
        // for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The row mapping below repeats getIndoorCard exactly, so a schema change must be
          // mirrored in both places.
          final int _cursorIndexOfDeviceUids = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUids");
          final int _cursorIndexOfEnergyUids = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUids");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_aqiSeverity");
          final int _cursorIndexOfCombinedAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_combined_aqi_severity");
          final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_aqiColor");
          final int _cursorIndexOfCombinedAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_combined_aqi_color");
          final int _cursorIndexOfAqiText = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_aqiText");
          final int _cursorIndexOfReadings = CursorUtil.getColumnIndexOrThrow(_cursor, "indoor_readings");
          final int _cursorIndexOfExceedingLimit1 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1");
          final int _cursorIndexOfExceedingLimit2 = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2");
          final int _cursorIndexOfExceedingList = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingList");
          final int _cursorIndexOfExceedingLimit1Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit1Count");
          final int _cursorIndexOfExceedingLimit2Count = CursorUtil.getColumnIndexOrThrow(_cursor, "exceedingLimit2Count");
          final int _cursorIndexOfIsOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOffline");
          final int _cursorIndexOfOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineCount");
          final int _cursorIndexOfEnergyOfflineCount = CursorUtil.getColumnIndexOrThrow(_cursor, "energyOfflineCount");
          final int _cursorIndexOfOutdoorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "outdoorCount");
          final int _cursorIndexOfEnergyUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUsed");
          final int _cursorIndexOfEnergyUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "energyUnit");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfAqiColor_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_color");
          final int _cursorIndexOfAqiSeverity_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi_severity");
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
          final List<IndoorBuildingCard> _result = new ArrayList<IndoorBuildingCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IndoorBuildingCard _item;
            final List<String> _tmpDeviceUids;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceUids)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceUids);
            }
            _tmpDeviceUids = __converters.toStringList(_tmp_1);
            final List<String> _tmpEnergyUids;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEnergyUids)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEnergyUids);
            }
            _tmpEnergyUids = __converters.toStringList(_tmp_2);
            final IndoorBuildingCard.LocationEntity _tmpLocation;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocation);
            }
            _tmpLocation = __converters.toIndoorLocation(_tmp_3);
            final Integer _tmpAqiSeverity;
            if (_cursor.isNull(_cursorIndexOfAqiSeverity)) {
              _tmpAqiSeverity = null;
            } else {
              _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfAqiSeverity);
            }
            final Integer _tmpCombinedAqiSeverity;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity)) {
              _tmpCombinedAqiSeverity = null;
            } else {
              _tmpCombinedAqiSeverity = _cursor.getInt(_cursorIndexOfCombinedAqiSeverity);
            }
            final String _tmpAqiColor;
            if (_cursor.isNull(_cursorIndexOfAqiColor)) {
              _tmpAqiColor = null;
            } else {
              _tmpAqiColor = _cursor.getString(_cursorIndexOfAqiColor);
            }
            final String _tmpCombinedAqiColor;
            if (_cursor.isNull(_cursorIndexOfCombinedAqiColor)) {
              _tmpCombinedAqiColor = null;
            } else {
              _tmpCombinedAqiColor = _cursor.getString(_cursorIndexOfCombinedAqiColor);
            }
            final String _tmpAqiText;
            if (_cursor.isNull(_cursorIndexOfAqiText)) {
              _tmpAqiText = null;
            } else {
              _tmpAqiText = _cursor.getString(_cursorIndexOfAqiText);
            }
            final List<ReadingEntity> _tmpReadings;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfReadings)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfReadings);
            }
            _tmpReadings = __converters.toMonitorReadingList(_tmp_4);
            final boolean _tmpExceedingLimit1;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfExceedingLimit1);
            _tmpExceedingLimit1 = _tmp_5 != 0;
            final boolean _tmpExceedingLimit2;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfExceedingLimit2);
            _tmpExceedingLimit2 = _tmp_6 != 0;
            final List<ReadingEntity> _tmpExceedingList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExceedingList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExceedingList);
            }
            _tmpExceedingList = __converters.toMonitorReadingList(_tmp_7);
            final int _tmpExceedingLimit1Count;
            _tmpExceedingLimit1Count = _cursor.getInt(_cursorIndexOfExceedingLimit1Count);
            final int _tmpExceedingLimit2Count;
            _tmpExceedingLimit2Count = _cursor.getInt(_cursorIndexOfExceedingLimit2Count);
            final boolean _tmpIsOffline;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsOffline);
            _tmpIsOffline = _tmp_8 != 0;
            final int _tmpOfflineCount;
            _tmpOfflineCount = _cursor.getInt(_cursorIndexOfOfflineCount);
            final Integer _tmpEnergyOfflineCount;
            if (_cursor.isNull(_cursorIndexOfEnergyOfflineCount)) {
              _tmpEnergyOfflineCount = null;
            } else {
              _tmpEnergyOfflineCount = _cursor.getInt(_cursorIndexOfEnergyOfflineCount);
            }
            final int _tmpOutdoorCount;
            _tmpOutdoorCount = _cursor.getInt(_cursorIndexOfOutdoorCount);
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
            // The same all-NULL test as in getIndoorCard decides whether the card gets a null
            // station.
            if (_cursor.isNull(_cursorIndexOfAqiColor_1) && _cursor.isNull(_cursorIndexOfAqiSeverity_1) && _cursor.isNull(_cursorIndexOfAqiText_1) && _cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1) && _cursor.isNull(_cursorIndexOfCreatedDt) && _cursor.isNull(_cursorIndexOfDeviceUid) && _cursor.isNull(_cursorIndexOfDeviceName) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfLastUpdated) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfOutdoorType) && _cursor.isNull(_cursorIndexOfReadings_1) && _cursor.isNull(_cursorIndexOfValue)) {
              _tmpNearestStationData = null;
            } else {
              final String _tmpAqi_color;
              if (_cursor.isNull(_cursorIndexOfAqiColor_1)) {
                _tmpAqi_color = null;
              } else {
                _tmpAqi_color = _cursor.getString(_cursorIndexOfAqiColor_1);
              }
              final int _tmpAqi_severity;
              _tmpAqi_severity = _cursor.getInt(_cursorIndexOfAqiSeverity_1);
              final String _tmpAqi_text;
              if (_cursor.isNull(_cursorIndexOfAqiText_1)) {
                _tmpAqi_text = null;
              } else {
                _tmpAqi_text = _cursor.getString(_cursorIndexOfAqiText_1);
              }
              final String _tmpCombined_aqi_severity;
              if (_cursor.isNull(_cursorIndexOfCombinedAqiSeverity_1)) {
                _tmpCombined_aqi_severity = null;
              } else {
                _tmpCombined_aqi_severity = _cursor.getString(_cursorIndexOfCombinedAqiSeverity_1);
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
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfReadings_1)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfReadings_1);
              }
              _tmpReadings_1 = __converters.toMonitorReadingList(_tmp_9);
              final float _tmpValue;
              _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
              _tmpNearestStationData = new NearestStationDataEntity(_tmpAqi_color,_tmpAqi_severity,_tmpAqi_text,_tmpCombined_aqi_severity,_tmpCreated_dt,_tmpDeviceUid,_tmpDevice_name,_tmpDistance,_tmpLast_updated,_tmpLat,_tmpLon,_tmpOutdoor_type,_tmpReadings_1,_tmpValue);
            }
            // The constructor arguments follow the same order as in getIndoorCard, with the
            // station passed after the location.
            _item = new IndoorBuildingCard(_tmpDeviceUids,_tmpEnergyUids,_tmpLocation,_tmpNearestStationData,_tmpAqiSeverity,_tmpCombinedAqiSeverity,_tmpAqiColor,_tmpCombinedAqiColor,_tmpAqiText,_tmpReadings,_tmpExceedingLimit1,_tmpExceedingLimit2,_tmpExceedingList,_tmpExceedingLimit1Count,_tmpExceedingLimit2Count,_tmpIsOffline,_tmpOfflineCount,_tmpEnergyOfflineCount,_tmpOutdoorCount,_tmpEnergyUsed,_tmpEnergyUnit,_tmpTag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired until finalize, so later
          // refreshes can reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the statement here ends its use, after which this LiveData can no longer
        // re-run the query.
        _statement.release();
      }
    });
  }

  // Reports an empty list of type converters that must be supplied from outside. This DAO builds
  // its own Converters instance in a field instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
