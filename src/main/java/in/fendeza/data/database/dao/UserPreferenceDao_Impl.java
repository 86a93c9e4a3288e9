/*
 * Keeps UserPreference rows keyed by the constraint column and exposes the stored aqiType as
 * observable text. The constructor prepares insert-or-ignore, delete-by-constraint and
 * update-or-replace statements, each binding NULL for missing fields. Every write runs in a
 * transaction on the shared database and commits only if the statement call returns normally.
 * getUserAqiType re-reads the table whenever Room reports that it changed.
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

import in.fendeza.data.database.entity.UserPreference;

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
 * Room DAO for the single UserPreference row (column aqiType).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserPreferenceDao_Impl extends UserPreferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserPreference> __insertionAdapterOfUserPreference;

  private final EntityDeletionOrUpdateAdapter<UserPreference> __deletionAdapterOfUserPreference;

  private final EntityDeletionOrUpdateAdapter<UserPreference> __updateAdapterOfUserPreference;

  public UserPreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserPreference = new EntityInsertionAdapter<UserPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A row that breaks a uniqueness rule is skipped and yields -1, so inserting cannot
        // overwrite a stored aqiType; changing one goes through update.
        return "INSERT OR IGNORE INTO `UserPreference` (`constraint`,`aqiType`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserPreference entity) {
        if (entity.getConstraint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConstraint());
        }
        if (entity.getAqiType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAqiType());
        }
      }
    };
    this.__deletionAdapterOfUserPreference = new EntityDeletionOrUpdateAdapter<UserPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on constraint alone; a null constraint binds NULL, which matches
        // nothing, so nothing is deleted.
        return "DELETE FROM `UserPreference` WHERE `constraint` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserPreference entity) {
        if (entity.getConstraint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConstraint());
        }
      }
    };
    this.__updateAdapterOfUserPreference = new EntityDeletionOrUpdateAdapter<UserPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // constraint is bound as the new value (slot 1) and again as the key (slot 3), so
        // constraint "x" with aqiType "US" sets row x's aqiType to "US".
        return "UPDATE OR REPLACE `UserPreference` SET `constraint` = ?,`aqiType` = ? WHERE `constraint` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserPreference entity) {
        if (entity.getConstraint() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getConstraint());
        }
        if (entity.getAqiType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAqiType());
        }
        if (entity.getConstraint() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getConstraint());
        }
      }
    };
  }

  @Override
  public long insert(final UserPreference obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Commits only if the insert returns normally; otherwise endTransaction rolls back.
      final long _result = __insertionAdapterOfUserPreference.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<UserPreference> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction; ids come back in input order, with -1 for each
      // ignored row.
      final List<Long> _result = __insertionAdapterOfUserPreference.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final UserPreference... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the list form, for rows passed as varargs.
      final List<Long> _result = __insertionAdapterOfUserPreference.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserPreference obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A preference whose constraint matches no row deletes nothing and raises no error.
      __deletionAdapterOfUserPreference.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserPreference obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an update that matches no row goes unreported.
      __updateAdapterOfUserPreference.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<UserPreference> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates share one transaction and commit together or not at all.
      __updateAdapterOfUserPreference.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final UserPreference obj) {
    // Wraps the inherited logic in a transaction so its reads and writes commit together or roll
    // back together.
    __db.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends UserPreference> objList) {
    __db.beginTransaction();
    try {
      // Same wrapping as the single-row form, for a whole list.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<String> getUserAqiType() {
    // There is no WHERE or ORDER BY, so with more than one row the value comes from whichever row
    // SQLite returns first.
    final String _sql = "SELECT aqiType FROM UserPreference";
    // No arguments are bound; every re-query reuses this same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observers receive a fresh value each time the UserPreference table is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserPreference"}, false, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
        final String _result;
        // Column 0 is the only selected column; an empty table and a NULL aqiType both yield null.
        if (_cursor.moveToFirst()) {
          if (_cursor.isNull(0)) {
            _result = null;
          } else {
            _result = _cursor.getString(0);
          }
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
        // The statement is released when the callable is collected, since re-queries keep using it
        // until then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since both columns are strings.
    return Collections.emptyList();
  }
}
