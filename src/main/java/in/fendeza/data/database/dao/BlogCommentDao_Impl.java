/*
 * Implements the BlogComment data access methods on top of Room and SQLite. Each write method
 * binds BlogComment getters into a prepared statement inside a transaction that is marked
 * successful only after the statement returns without throwing. Dates pass through the shared
 * Converters instance, going in as a Long and coming back out as a DateTime, so stored rows and
 * objects round-trip through the same conversion. Reads map cursor columns by name into new
 * BlogComment objects. That mapping runs once for a single lookup, or again inside LiveData each
 * time the BlogComment table is invalidated. The two insertOrUpdate methods delegate to the
 * superclass inside a transaction.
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

import in.fendeza.data.database.Converters;
import in.fendeza.data.database.entity.BlogComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class BlogCommentDao_Impl extends BlogCommentDao {
  /**
   * Database that supplies the transactions, statements and invalidation tracker used by every
   * method here.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert(BlogComment) and insert(BlogComment...); a row that would violate a table
   * constraint is skipped rather than raising an error.
   */
  private final EntityInsertionAdapter<BlogComment> __insertionAdapterOfBlogComment;

  /**
   * Used only by insert(List); a conflicting row is replaced with the new values, so the list form
   * overwrites where the single and varargs forms keep the existing row.
   */
  private final EntityInsertionAdapter<BlogComment> __insertionAdapterOfBlogComment_1;

  /**
   * Shared date converter: fromDate gives the Long bound to the date column, and toDate turns that
   * Long back into a DateTime when reading.
   */
  private final Converters __converters = new Converters();

  /**
   * Deletes by the commentUid of the passed object; its other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<BlogComment> __deletionAdapterOfBlogComment;

  /**
   * Rewrites all seven columns of the row matched by the object's commentUid.
   */
  private final EntityDeletionOrUpdateAdapter<BlogComment> __updateAdapterOfBlogComment;

  /**
   * Reusable compiled statement; each call acquires it, binds it, runs it and releases it so the
   * next call can use it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BlogCommentDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlogComment = new EntityInsertionAdapter<BlogComment>(__db) {
      @Override
      protected String createQuery() {
        // Parameter positions 1 to 7 follow this column list, so bind below must fill them in the
        // same order.
        return "INSERT OR IGNORE INTO `BlogComment` (`commentUid`,`userUid`,`userImageUrl`,`userTag`,`comment`,`date`,`blog`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BlogComment value) {
        // bindString is only given non-null values; an absent field is stored as SQL NULL instead.
        if (value.getCommentUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommentUid());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUid());
        }
        if (value.getUserImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserImageUrl());
        }
        if (value.getUserTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserTag());
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        // The date column holds the Long from fromDate, and whenever fromDate returns null the
        // column is stored as NULL.
        final Long _tmp;
        _tmp = __converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // getBlogId feeds the column named blog, which is the column deleteAll and getComments
        // filter on.
        if (value.getBlogId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlogId());
        }
      }
    };
    this.__insertionAdapterOfBlogComment_1 = new EntityInsertionAdapter<BlogComment>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and bindings as the ignore variant; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `BlogComment` (`commentUid`,`userUid`,`userImageUrl`,`userTag`,`comment`,`date`,`blog`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BlogComment value) {
        if (value.getCommentUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommentUid());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUid());
        }
        if (value.getUserImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserImageUrl());
        }
        if (value.getUserTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserTag());
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        final Long _tmp;
        _tmp = __converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getBlogId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlogId());
        }
      }
    };
    this.__deletionAdapterOfBlogComment = new EntityDeletionOrUpdateAdapter<BlogComment>(__db) {
      @Override
      protected String createQuery() {
        // Matches on commentUid alone, so a null id binds NULL and deletes nothing, because = NULL
        // is never true in SQL.
        return "DELETE FROM `BlogComment` WHERE `commentUid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BlogComment value) {
        if (value.getCommentUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommentUid());
        }
      }
    };
    this.__updateAdapterOfBlogComment = new EntityDeletionOrUpdateAdapter<BlogComment>(__db) {
      @Override
      protected String createQuery() {
        // With UPDATE OR ABORT, a constraint violation throws, so the caller never reaches
        // setTransactionSuccessful and the transaction rolls back.
        return "UPDATE OR ABORT `BlogComment` SET `commentUid` = ?,`userUid` = ?,`userImageUrl` = ?,`userTag` = ?,`comment` = ?,`date` = ?,`blog` = ? WHERE `commentUid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BlogComment value) {
        if (value.getCommentUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCommentUid());
        }
        if (value.getUserUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserUid());
        }
        if (value.getUserImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserImageUrl());
        }
        if (value.getUserTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserTag());
        }
        if (value.getComment() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getComment());
        }
        final Long _tmp;
        _tmp = __converters.fromDate(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getBlogId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBlogId());
        }
        // Position 8 feeds the WHERE clause with the same commentUid as position 1, so the row is
        // found by its id and the id is rewritten to the same value.
        if (value.getCommentUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCommentUid());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one comment by id, like the entity delete adapter but taking the id string
        // directly.
        final String _query = "DELETE FROM BlogComment WHERE commentUid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every comment whose blog column equals the given id.
        final String _query = "DELETE FROM BlogComment WHERE blog=?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BlogComment obj) {
    // Fails fast inside a suspending Room transaction. The begin/setTransactionSuccessful/end
    // sequence commits only if the insert returns, and endTransaction in finally rolls back when
    // it throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfBlogComment.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final BlogComment... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per argument in argument order, all inserted within one transaction.
      List<Long> _result = __insertionAdapterOfBlogComment.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<BlogComment> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the replace adapter, so an existing conflicting row is overwritten rather than kept.
      List<Long> _result = __insertionAdapterOfBlogComment_1.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BlogComment obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBlogComment.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BlogComment obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBlogComment.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<BlogComment> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects are updated in one transaction, so an exception on any element rolls back the
      // earlier ones too.
      __updateAdapterOfBlogComment.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final BlogComment obj) {
    __db.beginTransaction();
    try {
      // The superclass logic runs inside this transaction, so its statements commit together or
      // all roll back if it throws.
      super.insertOrUpdate(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final List<? extends BlogComment> objList) {
    __db.beginTransaction();
    try {
      // Any exception from the superclass leaves the transaction unmarked, rolling back everything
      // already done for the list.
      super.insertOrUpdate(objList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String commentId) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction starts and released in the outer finally, so the statement
    // returns for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (commentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, commentId);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected row count is discarded, so deleting an id that does not exist is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll(final String blogId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, execute and release pattern as delete(String), keyed on the blog column
    // instead.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (blogId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, blogId);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<BlogComment>> getComments(final String blogId) {
    // Orders newest first by the stored Long date; rows with a NULL date come last, because SQLite
    // orders NULL below every number.
    final String _sql = "SELECT * FROM BlogComment WHERE blog=? ORDER BY date DESC";
    // Acquired and bound once; the same bound query is rerun each time the LiveData recomputes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (blogId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, blogId);
    }
    // Watches only the BlogComment table, so any write to it re-runs the Callable. The false flag
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BlogComment"}, false, new Callable<List<BlogComment>>() {
      @Override
      public List<BlogComment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once per run; a missing column throws rather than
          // reading the wrong field.
          final int _cursorIndexOfCommentUid = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUid");
          final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
          final int _cursorIndexOfUserImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userImageUrl");
          final int _cursorIndexOfUserTag = CursorUtil.getColumnIndexOrThrow(_cursor, "userTag");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blog");
          // Presized to the row count; no matching rows give an empty list, never null.
          final List<BlogComment> _result = new ArrayList<BlogComment>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BlogComment _item;
            final String _tmpCommentUid;
            if (_cursor.isNull(_cursorIndexOfCommentUid)) {
              _tmpCommentUid = null;
            } else {
              _tmpCommentUid = _cursor.getString(_cursorIndexOfCommentUid);
            }
            final String _tmpUserUid;
            if (_cursor.isNull(_cursorIndexOfUserUid)) {
              _tmpUserUid = null;
            } else {
              _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
            }
            final String _tmpUserImageUrl;
            if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
              _tmpUserImageUrl = null;
            } else {
              _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
            }
            final String _tmpUserTag;
            if (_cursor.isNull(_cursorIndexOfUserTag)) {
              _tmpUserTag = null;
            } else {
              _tmpUserTag = _cursor.getString(_cursorIndexOfUserTag);
            }
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfDate);
            }
            final DateTime _tmpDate;
            // A NULL date column reaches toDate as null.
            _tmpDate = __converters.toDate(_tmp);
            final String _tmpBlogId;
            if (_cursor.isNull(_cursorIndexOfBlogId)) {
              _tmpBlogId = null;
            } else {
              _tmpBlogId = _cursor.getString(_cursorIndexOfBlogId);
            }
            _item = new BlogComment(_tmpCommentUid,_tmpUserUid,_tmpUserImageUrl,_tmpUserTag,_tmpComment,_tmpDate,_tmpBlogId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object serves every re-run of this callable, so it is released only when the
      // callable itself is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public BlogComment getComment(final String commentId) {
    final String _sql = "SELECT * FROM BlogComment WHERE commentUid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    // Runs synchronously on the caller's thread, after the same suspending-transaction check used
    // by the writes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentUid = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUid");
      final int _cursorIndexOfUserUid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUid");
      final int _cursorIndexOfUserImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userImageUrl");
      final int _cursorIndexOfUserTag = CursorUtil.getColumnIndexOrThrow(_cursor, "userTag");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blog");
      final BlogComment _result;
      // Only the first row is read; when nothing matches, the method returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpCommentUid;
        if (_cursor.isNull(_cursorIndexOfCommentUid)) {
          _tmpCommentUid = null;
        } else {
          _tmpCommentUid = _cursor.getString(_cursorIndexOfCommentUid);
        }
        final String _tmpUserUid;
        if (_cursor.isNull(_cursorIndexOfUserUid)) {
          _tmpUserUid = null;
        } else {
          _tmpUserUid = _cursor.getString(_cursorIndexOfUserUid);
        }
        final String _tmpUserImageUrl;
        if (_cursor.isNull(_cursorIndexOfUserImageUrl)) {
          _tmpUserImageUrl = null;
        } else {
          _tmpUserImageUrl = _cursor.getString(_cursorIndexOfUserImageUrl);
        }
        final String _tmpUserTag;
        if (_cursor.isNull(_cursorIndexOfUserTag)) {
          _tmpUserTag = null;
        } else {
          _tmpUserTag = _cursor.getString(_cursorIndexOfUserTag);
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        final DateTime _tmpDate;
        _tmpDate = __converters.toDate(_tmp);
        final String _tmpBlogId;
        if (_cursor.isNull(_cursorIndexOfBlogId)) {
          _tmpBlogId = null;
        } else {
          _tmpBlogId = _cursor.getString(_cursorIndexOfBlogId);
        }
        _result = new BlogComment(_tmpCommentUid,_tmpUserUid,_tmpUserImageUrl,_tmpUserTag,_tmpComment,_tmpDate,_tmpBlogId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike in getComments, the query object is released straight after this single use.
      _statement.release();
    }
  }

  /**
   * No converter classes are declared as required here; the Converters field is created directly
   * by this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
