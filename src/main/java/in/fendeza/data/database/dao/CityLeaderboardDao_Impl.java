/*
 * Implements CityLeaderboardDao on a Room database, storing leaderboard rows keyed by an integer
 * id with city, state, country, AQI figures and a worst-or-best flag. The constructor builds the
 * insert, delete, update and delete-all statements once; inserts send an id of 0 as NULL, and the
 * boolean flag is stored as 1 or 0. Every write method runs inside its own transaction, which
 * commits only when the adapter or parent call returns normally. getCityLeaderBoard returns
 * LiveData filtered on the flag, and it re-queries whenever the CityLeaderboard table changes.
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

import in.fendeza.data.database.entity.CityLeaderboard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityLeaderboardDao_Impl extends CityLeaderboardDao {
  // Shared by all adapters, statements and queries below, which all use this database's
  // transactions.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CityLeaderboard> cityLeaderboardInsertionAdapter;

  private final EntityInsertionAdapter<CityLeaderboard> cityLeaderboardReplaceInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<CityLeaderboard> cityLeaderboardDeletionAdapter;

  private final EntityDeletionOrUpdateAdapter<CityLeaderboard> cityLeaderboardUpdateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public CityLeaderboardDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.cityLeaderboardInsertionAdapter = new EntityInsertionAdapter<CityLeaderboard>(db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is inserted with a
        // NULL id rather than claiming key 0; an entity with id 12 is inserted as 12, or skipped
        // if 12 already exists.
        return "INSERT OR IGNORE INTO `CityLeaderboard` (`id`,`city`,`state`,`country`,`aqi`,`aqiColor`,`aqiSeverity`,`isWorst`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityLeaderboard entity) {
        // Positions 1 to 8 follow the column list in the INSERT text, and the id is bound as a
        // long.
        stmt.bindLong(1, entity.getId());
        if (entity.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCity());
        }
        if (entity.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getState());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCountry());
        }
        stmt.bindLong(5, entity.getAqi());
        if (entity.getAqiColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getAqiColor());
        }
        stmt.bindLong(7, entity.getAqiSeverity());
        // The flag is stored as an integer, true as 1 and false as 0, which matches how
        // getCityLeaderBoard binds its argument.
        final int _tmp;
        _tmp = entity.isWorst() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.cityLeaderboardReplaceInsertionAdapter = new EntityInsertionAdapter<CityLeaderboard>(db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `CityLeaderboard` (`id`,`city`,`state`,`country`,`aqi`,`aqiColor`,`aqiSeverity`,`isWorst`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityLeaderboard entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCity());
        }
        if (entity.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getState());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCountry());
        }
        stmt.bindLong(5, entity.getAqi());
        if (entity.getAqiColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getAqiColor());
        }
        stmt.bindLong(7, entity.getAqiSeverity());
        final int _tmp;
        _tmp = entity.isWorst() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.cityLeaderboardDeletionAdapter = new EntityDeletionOrUpdateAdapter<CityLeaderboard>(db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id alone, and the entity's other fields play no part in the delete.
        return "DELETE FROM `CityLeaderboard` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityLeaderboard entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.cityLeaderboardUpdateAdapter = new EntityDeletionOrUpdateAdapter<CityLeaderboard>(db) {
      @Override
      protected String createQuery() {
        // Unlike the inserts, id is bound directly here without nullif, so an entity with id 0 is
        // matched against a stored id of 0.
        return "UPDATE OR ABORT `CityLeaderboard` SET `id` = ?,`city` = ?,`state` = ?,`country` = ?,`aqi` = ?,`aqiColor` = ?,`aqiSeverity` = ?,`isWorst` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final CityLeaderboard entity) {
        stmt.bindLong(1, entity.getId());
        if (entity.getCity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getCity());
        }
        if (entity.getState() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getState());
        }
        if (entity.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getCountry());
        }
        stmt.bindLong(5, entity.getAqi());
        if (entity.getAqiColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getAqiColor());
        }
        stmt.bindLong(7, entity.getAqiSeverity());
        final int _tmp;
        _tmp = entity.isWorst() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The id goes into both SET and WHERE, so an update never moves a row to another id; an id
        // not in the table updates zero rows without error.
        stmt.bindLong(9, entity.getId());
      }
    };
    // Compiled once and handed out through acquire and release in deleteAll.
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CityLeaderboard";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CityLeaderboard obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // With INSERT OR IGNORE, an existing id inserts nothing and the returned id is -1; otherwise
      // the result is the new row's id.
      final long _result = cityLeaderboardInsertionAdapter.insertAndReturnId(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final CityLeaderboard... obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // One transaction covers every row, so an exception partway through rolls back the rows
      // already inserted; ids come back in argument order.
      final List<Long> _result = cityLeaderboardInsertionAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<CityLeaderboard> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The list variant ignores rows whose ids already exist, like the other inserts.
      final List<Long> _result = cityLeaderboardInsertionAdapter.insertAndReturnIdsList(obj);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final CityLeaderboard obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deletes the row with this entity's id; if no such row exists, nothing changes and no error
      // is raised.
      cityLeaderboardDeletionAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final CityLeaderboard obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The update runs as UPDATE OR ABORT, so a constraint violation throws, success is never
      // marked, and the transaction rolls back.
      cityLeaderboardUpdateAdapter.handle(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final List<CityLeaderboard> obj) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All listed entities are updated in one transaction, so any failure rolls back the whole
      // batch.
      cityLeaderboardUpdateAdapter.handleMultiple(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final CityLeaderboard obj) {
    db.beginTransaction();
    try {
      // The parent CityLeaderboardDao logic runs inside this transaction, so its separate steps
      // commit as one or roll back together if it throws.
      super.insertOrUpdate(obj);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends CityLeaderboard> objList) {
    db.beginTransaction();
    try {
      // Same wrapping for a list: every item the parent logic handles shares one transaction.
      super.insertOrUpdate(objList);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Released in the outer finally so the shared statement can be reused even if the delete or
    // the commit fails.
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
  public LiveData<List<CityLeaderboard>> getCityLeaderBoard(final boolean isWorst) {
    // Only rows whose stored flag equals the bound value are returned.
    final String _sql = "SELECT * FROM CityLeaderboard WHERE isWorst=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Binds true as 1 and false as 0, the same storage form the adapters write.
    _tmp = isWorst ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Because the table list names CityLeaderboard, any write to it, including deleteAll, re-runs
    // call() for active observers.
    return db.getInvalidationTracker().createLiveData(new String[]{"CityLeaderboard"}, false, new Callable<List<CityLeaderboard>>() {
      @Override
      public List<CityLeaderboard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are resolved by name on each run, so the SELECT * column order does not
          // matter, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfAqi = CursorUtil.getColumnIndexOrThrow(_cursor, "aqi");
          final int _cursorIndexOfAqiColor = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiColor");
          final int _cursorIndexOfAqiSeverity = CursorUtil.getColumnIndexOrThrow(_cursor, "aqiSeverity");
          final int _cursorIndexOfIsWorst = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorst");
          // Sized from the cursor count, so no matching rows gives an empty list.
          final List<CityLeaderboard> _result = new ArrayList<CityLeaderboard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CityLeaderboard _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final int _tmpAqi;
            _tmpAqi = _cursor.getInt(_cursorIndexOfAqi);
            final String _tmpAqiColor;
            if (_cursor.isNull(_cursorIndexOfAqiColor)) {
              _tmpAqiColor = null;
            } else {
              _tmpAqiColor = _cursor.getString(_cursorIndexOfAqiColor);
            }
            final int _tmpAqiSeverity;
            _tmpAqiSeverity = _cursor.getInt(_cursorIndexOfAqiSeverity);
            final boolean _tmpIsWorst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsWorst);
            // Any nonzero stored value reads back as true, and 0 reads back as false.
            _tmpIsWorst = _tmp != 0;
            // Arguments are passed in the order id, city, state, country, aqi, aqiColor,
            // aqiSeverity, isWorst, the same order the insert binds them.
            _item = new CityLeaderboard(_tmpId,_tmpCity,_tmpState,_tmpCountry,_tmpAqi,_tmpAqiColor,_tmpAqiSeverity,_tmpIsWorst);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query once the callable is collected; until then it stays bound for
        // reuse on every re-run.
        _statement.release();
      }
    });
  }

  // No type converters are needed because the boolean flag is converted inline to and from 0 and
  // 1.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
