/*
 * Implements CityDao on top of a Room database, storing City rows keyed by name with lat, lon and
 * country columns. The constructor prepares one reusable statement for each kind of write: an
 * insert that skips conflicts, an insert that replaces on conflict, a delete and an update that
 * both match on name, and a delete-all. Each write method wraps its adapter call in its own
 * transaction, which commits only if the call returns normally. The two read methods return
 * LiveData that re-runs its query whenever Room reports that the City table changed.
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

import in.fendeza.data.database.entity.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDao_Impl extends CityDao {
  // Shared by every adapter and statement below, so all of them run on this database's connection
  // and transactions.
  private final RoomDatabase db;

  // Used by the single and varargs inserts, where a row whose key already exists is skipped rather
  // than raising an error.
  private final EntityInsertionAdapter<City> cityInsertionAdapter;

  private final EntityInsertionAdapter<City> cityReplaceInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<City> cityDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<City> cityUpdateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public CityDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.cityInsertionAdapter = new EntityInsertionAdapter<City>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `City` (`name`,`lat`,`lon`,`country`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final City entity) {
        // A null name is bound as SQL NULL rather than passed to bindString, and every string
        // column below follows the same null-to-NULL pattern.
        if (entity.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getName());
        }
        // Parameter positions 1 to 4 must follow the column order in the INSERT text, otherwise
        // lat could land in the lon column.
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
        if (entity.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCountry());
        }
      }
    };
    this.cityReplaceInsertionAdapter = new EntityInsertionAdapter<City>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `City` (`name`,`lat`,`lon`,`country`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final City entity) {
        if (entity.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getName());
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
        if (entity.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCountry());
        }
      }
    };
    this.cityDeletionAdapter = new EntityDeletionOrUpdateAdapter<City>(db) {
      @Override
      protected String createQuery() {
        // Rows are matched only by name, so a City with a null name binds NULL here and deletes
        // nothing, since NULL = NULL is not true in SQL.
        return "DELETE FROM `City` WHERE `name` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final City entity) {
        if (entity.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getName());
        }
      }
    };
    this.cityUpdateAdapter = new EntityDeletionOrUpdateAdapter<City>(db) {
      @Override
      protected String createQuery() {
        // The name is bound twice, as the new value and as the WHERE key, so an update can change
        // lat, lon and country but never renames a row; a City whose name is not stored updates
        // zero rows.
        return "UPDATE OR ABORT `City` SET `name` = ?,`lat` = ?,`lon` = ?,`country` = ? WHERE `name` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final City entity) {
        if (entity.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getName());
        }
        stmt.bindDouble(2, entity.getLat());
        stmt.bindDouble(3, entity.getLon());
        if (entity.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCountry());
        }
        if (entity.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getName());
        }
      }
    };
    // Kept as a shared statement so the compiled DELETE is reused across deleteAll calls instead
    // of being compiled again each time.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM City";
        return _query;
      }
    };
  }

  @Override
  public long insert(final City obj) {
    // Room throws here if the caller is inside a suspending transaction, before any transaction is
    // opened.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns the new row id; with INSERT OR IGNORE, a name that already exists inserts nothing
      // and the id comes back as -1.
      final long _result = cityInsertionAdapter.insertAndReturnId(obj);
      // Only this call makes endTransaction commit; if the insert throws, the finally block ends
      // the transaction without it and the work rolls back.
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final City... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All rows share one transaction, so a failure on any row rolls back the earlier ones; the
      // list holds one id per argument in order, with -1 for each skipped duplicate.
      final List<Long> _result = cityInsertionAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<City> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The list variant replaces existing rows instead of ignoring them.
      final List<Long> _result = cityReplaceInsertionAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final City obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the delete for this one entity; handle's count of affected rows is discarded, so a
      // missing name is not reported.
      cityDeletionAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final City obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      cityUpdateAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<City> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each City in the list is updated by name within this single transaction, and an empty list
      // commits without changing anything.
      cityUpdateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final City obj) {
    db.beginTransaction();
    try {
      // Whatever the parent CityDao logic does runs inside this one transaction, so its steps
      // commit together or roll back together if it throws.
      super.insertOrUpdate(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends City> objList) {
    db.beginTransaction();
    try {
      // Same wrapping as the single-item form: the whole list is handled by the parent logic in
      // one transaction.
      super.insertOrUpdate(objList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
      } finally {
        db.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<City>> getAllCities() {
    final String _sql = "SELECT * FROM City";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the table array names City, any write to that table re-runs call() while the
    // LiveData is observed; false means the query runs outside a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"City"}, false, new Callable<List<City>>() {
      @Override
      public List<City> call() throws Exception {
        // The same bound statement is executed on every re-run, so it cannot be released when
        // call() returns.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name, so SELECT * may return them in any order; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          // Pre-sized to the row count, so an empty table yields an empty list rather than null.
          final List<City> _result = new ArrayList<City>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final City _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item = new City(_tmpName,_tmpLat,_tmpLon,_tmpCountry);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, because
        // call() may run many times before that.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<City> getCity(final String cityName) {
    final String _sql = "SELECT * FROM City where name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cityName binds NULL, and name=NULL matches no row in SQL, so the LiveData then emits
    // null.
    if (cityName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityName);
    }
    return db.getInvalidationTracker().createLiveData(new String[]{"City"}, false, new Callable<City>() {
      @Override
      public City call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final City _result;
          // Only the first matching row is read; with no match the value is null, so getCity on a
          // name never inserted yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _result = new City(_tmpName,_tmpLat,_tmpLon,_tmpCountry);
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

  // Empty because no column needs a type converter: name and country are strings, and lat and lon
  // are doubles.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
