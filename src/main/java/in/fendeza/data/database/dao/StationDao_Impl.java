/*
 * Stores and reads Station rows through Room. Three statement adapters bind a Station's fields by
 * position, for insert, delete by id and update, and each read method walks a cursor and rebuilds
 * Station objects. One Converters instance turns the location to and from text in every bind and
 * read, and also decodes the joined dates and pollutant maps. Each write runs in a transaction
 * that commits only once setTransactionSuccessful is reached, so an exception rolls it back in
 * endTransaction. The LiveData queries re-run when their tables are invalidated, while the list
 * reads run once on the calling thread.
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
import in.fendeza.api.model.Location;
import in.fendeza.data.database.StationDataWrapper;
import in.fendeza.data.database.entity.DataItem;
import java.util.Map;
import in.fendeza.data.database.entity.Station;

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
 * Room DAO for the Station cache. The station location is stored as "lat:lon" text through Converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDao_Impl extends StationDao {
  // Database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR IGNORE statement, so a row whose id already exists is skipped
  // rather than replaced.
  private final EntityInsertionAdapter<Station> __insertionAdapterOfStation;

  // Single Converters instance shared by all the binds and cursor reads below, so Location, date
  // and map columns are encoded and decoded the same way on every path.
  private final Converters __converters = new Converters();

  // Deletes one row matched only by the entity's id; its other fields are not read.
  private final EntityDeletionOrUpdateAdapter<Station> __deletionAdapterOfStation;

  // Rewrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<Station> __updateAdapterOfStation;

  // Reusable delete-by-device statement; Room hands out the same compiled statement while it is
  // not in use, so it must be released after each call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public StationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStation = new EntityInsertionAdapter<Station>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The seven placeholders are bound in this column order by bind below; changing the list
        // here means renumbering every bindX call.
        return "INSERT OR IGNORE INTO `Station` (`id`,`device_id`,`device_name`,`city`,`backdrop_image`,`source`,`location`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Station entity) {
        // A null id is bound as NULL, which SQLite treats as a request to assign a new row id when
        // id is the integer primary key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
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
        if (entity.getCity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCity());
        }
        if (entity.getBackdropImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBackdropImage());
        }
        if (entity.getSource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSource());
        }
        // The location is turned into text before binding; if the converter returns null, the
        // column is stored as NULL.
        final String _tmpLocation = __converters.fromLocation(entity.getLocation());
        if (_tmpLocation == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLocation);
        }
      }
    };
    this.__deletionAdapterOfStation = new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by id alone, so a Station with a null id matches nothing, since `id =
        // NULL` is never true in SQL.
        return "DELETE FROM `Station` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Station entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfStation = new EntityDeletionOrUpdateAdapter<Station>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a conflict on a unique column deletes the conflicting row instead of
        // failing the update.
        return "UPDATE OR REPLACE `Station` SET `id` = ?,`device_id` = ?,`device_name` = ?,`city` = ?,`backdrop_image` = ?,`source` = ?,`location` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Station entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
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
        if (entity.getCity() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCity());
        }
        if (entity.getBackdropImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBackdropImage());
        }
        if (entity.getSource() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSource());
        }
        final String _tmpLocation = __converters.fromLocation(entity.getLocation());
        if (_tmpLocation == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmpLocation);
        }
        // Parameter 8 feeds the WHERE clause and carries the same id as parameter 1, so the row is
        // found by its current id and all seven columns are overwritten in place.
        if (entity.getId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The statement has a single placeholder, so each call removes the rows of exactly one
        // device_id value.
        final String _query = "DELETE FROM Station WHERE device_id IN (?)";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Station obj) {
    // Throws if called from a suspending transaction, because this blocking call would run on a
    // different thread from that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when the insert is ignored because the row already exists.
      final long _result = __insertionAdapterOfStation.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<Station> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in list order and returns one id per element, with -1 for each
      // ignored row; the transaction makes the batch all or nothing.
      final List<Long> _result = __insertionAdapterOfStation.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final Station... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Varargs form of the list insert, with the same per-element ids and single transaction.
      final List<Long> _result = __insertionAdapterOfStation.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Station obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes nothing, and does not fail, when no row has the entity's id.
      __deletionAdapterOfStation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Station obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates nothing when no row has the entity's id; it does not fall back to an insert.
      __updateAdapterOfStation.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<Station> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update to each element in turn; all of them commit together or none do.
      __updateAdapterOfStation.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final Station obj) {
    // No assertNotSuspendingTransaction here; the transaction wraps StationDao's own
    // insertOrUpdate so that the inserts and updates it makes join this outer transaction and
    // commit together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends Station> objList) {
    __db.beginTransaction();
    try {
      // Same wrapping as the single-object form, so the whole list is written in one transaction.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<StationDataWrapper>> getAllStationsWithData() {
    // The inner join keeps only stations that have a RecentData row with the same device_id; a
    // station without recent data is left out of the result.
    final String _sql = "SELECT Station.*, RecentData.* FROM Station INNER JOIN RecentData ON Station.device_id = RecentData.device_id";
    // Zero bind arguments. The statement is kept for the lifetime of the LiveData and released in
    // finalize below, because the callable re-runs it on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call whenever Station or RecentData changes. false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Station","RecentData"}, false, new Callable<List<StationDataWrapper>>() {
      @Override
      @Nullable
      public List<StationDataWrapper> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        // getColumnIndexOrThrow throws if a column is missing from the result, so a schema change
        // on either table fails here rather than mapping wrong columns.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfBackdropImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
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
        // Presized to the row count; an empty join yields an empty list, not null.
        final List<StationDataWrapper> _result = new ArrayList<StationDataWrapper>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final StationDataWrapper _item;
          final Station _tmpStation;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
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
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpBackdropImage;
          if (_cursor.isNull(_cursorIndexOfBackdropImage)) {
            _tmpBackdropImage = null;
          } else {
            _tmpBackdropImage = _cursor.getString(_cursorIndexOfBackdropImage);
          }
          final String _tmpSource;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          final Location _tmpLocation;
          final String _tmpLocation_1;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation_1 = null;
          } else {
            _tmpLocation_1 = _cursor.getString(_cursorIndexOfLocation);
          }
          // Location is read as text first and only then decoded, so a NULL column reaches the
          // converter as null.
          _tmpLocation = __converters.toLocation(_tmpLocation_1);
          // The Station is rebuilt from its seven columns before the RecentData columns are read,
          // and is then nested inside the wrapper.
          _tmpStation = new Station(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpCity,_tmpBackdropImage,_tmpSource,_tmpLocation);
          final DateTime _tmpCreatedDate;
          final Long _tmpCreatedDate_1;
          if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
            _tmpCreatedDate_1 = null;
          } else {
            _tmpCreatedDate_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
          }
          // created_date is stored as a long and converted to a DateTime; a NULL column passes
          // null to the converter.
          _tmpCreatedDate = __converters.toDate(_tmpCreatedDate_1);
          final int _tmpAqi;
          // aqi and aqi_severity are read as plain ints with no null check, unlike the nullable
          // battery column below.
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
          final Map<String, DataItem> _tmpDataItemMap;
          final String _tmpDataItemMap_1;
          if (_cursor.isNull(_cursorIndexOfDataItemMap)) {
            _tmpDataItemMap_1 = null;
          } else {
            _tmpDataItemMap_1 = _cursor.getString(_cursorIndexOfDataItemMap);
          }
          // The data item map is stored as one text column and decoded into a map keyed by String.
          _tmpDataItemMap = __converters.toPollutantMap(_tmpDataItemMap_1);
          // Argument order must match the StationDataWrapper constructor; the station comes first,
          // followed by the RecentData fields in the order they were read.
          _item = new StationDataWrapper(_tmpStation,_tmpCreatedDate,_tmpAqi,_tmpAqiText,_tmpAqiColor,_tmpHealthImpact,_tmpAqiSeverity,_tmpBattery,_tmpCombinedAqiSeverity,_tmpCombinedAqiColor,_tmpDataItemMap);
          _result.add(_item);
        }
        return _result;
        } finally {
          // The cursor is closed on every run, but the statement stays open so the next
          // invalidation can reuse it.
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
  public List<Station> getAllStationSync() {
    // One-shot blocking read of every station on the caller's thread; it does not observe later
    // changes.
    final String _sql = "SELECT * FROM Station";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfBackdropImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Station _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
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
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpBackdropImage;
        if (_cursor.isNull(_cursorIndexOfBackdropImage)) {
          _tmpBackdropImage = null;
        } else {
          _tmpBackdropImage = _cursor.getString(_cursorIndexOfBackdropImage);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Location _tmpLocation;
        final String _tmpLocation_1;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation_1 = null;
        } else {
          _tmpLocation_1 = _cursor.getString(_cursorIndexOfLocation);
        }
        _tmpLocation = __converters.toLocation(_tmpLocation_1);
        _item = new Station(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpCity,_tmpBackdropImage,_tmpSource,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are released here, because nothing reuses them
      // after this call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Station>> getAllStations() {
    // Observable form of getAllStationSync that watches only the Station table, so RecentData
    // changes do not re-trigger it.
    final String _sql = "SELECT * FROM Station";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever the Station table is invalidated and posts the new list
    // to observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Station"}, false, new Callable<List<Station>>() {
      @Override
      @Nullable
      public List<Station> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
        final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
        final int _cursorIndexOfBackdropImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Station _item;
          final Integer _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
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
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpBackdropImage;
          if (_cursor.isNull(_cursorIndexOfBackdropImage)) {
            _tmpBackdropImage = null;
          } else {
            _tmpBackdropImage = _cursor.getString(_cursorIndexOfBackdropImage);
          }
          final String _tmpSource;
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null;
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
          }
          final Location _tmpLocation;
          final String _tmpLocation_1;
          if (_cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation_1 = null;
          } else {
            _tmpLocation_1 = _cursor.getString(_cursorIndexOfLocation);
          }
          _tmpLocation = __converters.toLocation(_tmpLocation_1);
          _item = new Station(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpCity,_tmpBackdropImage,_tmpSource,_tmpLocation);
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
  public List<Station> getStationById(final List<String> deviceId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Station WHERE device_id IN (");
    final int _inputSize = deviceId.size();
    // One placeholder per list entry. For three ids the SQL becomes `... IN (?,?,?)` and arguments
    // 1 to 3 are bound in list order; an empty list gives `IN ()`, which SQLite accepts and which
    // matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders appended, or binding past the
    // acquired size fails.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : deviceId) {
      // A null id is bound as NULL, but `device_id IN (NULL)` never matches, so null entries add
      // no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Same guard as the writes. The query runs directly on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfBackdropImage = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final List<Station> _result = new ArrayList<Station>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Station _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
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
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpBackdropImage;
        if (_cursor.isNull(_cursorIndexOfBackdropImage)) {
          _tmpBackdropImage = null;
        } else {
          _tmpBackdropImage = _cursor.getString(_cursorIndexOfBackdropImage);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final Location _tmpLocation;
        final String _tmpLocation_1;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation_1 = null;
        } else {
          _tmpLocation_1 = _cursor.getString(_cursorIndexOfLocation);
        }
        _tmpLocation = __converters.toLocation(_tmpLocation_1);
        _item = new Station(_tmpId,_tmpDeviceId,_tmpDeviceName,_tmpCity,_tmpBackdropImage,_tmpSource,_tmpLocation);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement and binds the device id before the transaction starts; a
    // null id binds NULL and deletes nothing.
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
        // Returns the number of deleted rows, which is discarded here.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release runs even if the transaction throws, so the shared statement can be handed out
      // again.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
