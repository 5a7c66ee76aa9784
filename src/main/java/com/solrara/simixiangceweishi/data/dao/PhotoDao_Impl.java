/*
 * Stores photo records in the zq_photo table through Room and deletes them softly. A soft delete
 * sets is_delete to 1 and records delete_time, the list queries filter on is_delete 0 or 1, and
 * reductionPhoto clears both columns to restore rows. The constructor builds two insert adapters
 * that differ only in conflict handling, a delete-by-id adapter and three reusable UPDATE
 * statements. Each write binds its arguments and runs inside a transaction, then releases any
 * shared statement it took. Reads map each cursor row into a Photo, setting the id after
 * construction; insertAll suspends while the other methods block the calling thread.
 */
package com.solrara.simixiangceweishi.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrara.simixiangceweishi.data.entity.Photo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PhotoDao_Impl implements PhotoDao {
  private final RoomDatabase __db;

  /**
   * Used by insertAll; OR IGNORE keeps an existing row with the same key and skips the new one.
   */
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  /**
   * Used by insertPhoto; OR REPLACE removes a conflicting row and writes the new one in its place.
   */
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto_1;

  private final EntityDeletionOrUpdateAdapter<Photo> __deletionAdapterOfPhoto;

  /**
   * The three statements are each compiled once and handed out by acquire, so every method that
   * acquires one releases it in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePhotoByBoxPath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPhotoByTypeId;

  private final SharedSQLiteStatement __preparedStmtOfChangeTypeId;

  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id: a Photo with
        // id 5 is written as 5, while one with id 0 gets the next free id.
        return "INSERT OR IGNORE INTO `zq_photo` (`id`,`photo_name`,`photo_path`,`photo_box_path`,`type`,`create_time`,`is_delete`,`delete_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getPhotoId());
        // Nullable text fields are bound as SQL NULL when absent; the numeric fields below are
        // bound directly.
        if (value.getPhotoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoName());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoPath());
        }
        if (value.getPhotoBoxPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhotoBoxPath());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getCreateTime());
        // is_delete is stored as a number: the queries below treat 0 as a live row and 1 as a
        // soft-deleted one.
        stmt.bindLong(7, value.isDelete());
        stmt.bindLong(8, value.getDeleteTime());
      }
    };
    this.__insertionAdapterOfPhoto_1 = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Same columns and id handling as the OR IGNORE adapter; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `zq_photo` (`id`,`photo_name`,`photo_path`,`photo_box_path`,`type`,`create_time`,`is_delete`,`delete_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getPhotoId());
        if (value.getPhotoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhotoName());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoPath());
        }
        if (value.getPhotoBoxPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhotoBoxPath());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.isDelete());
        stmt.bindLong(8, value.getDeleteTime());
      }
    };
    this.__deletionAdapterOfPhoto = new EntityDeletionOrUpdateAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so the other fields of the passed Photo do not affect which row is
        // removed.
        return "DELETE FROM `zq_photo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getPhotoId());
      }
    };
    this.__preparedStmtOfDeletePhotoByBoxPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with is_delete 1 and the caller's value in
        // delete_time.
        final String _query = "UPDATE zq_photo SET is_delete = 1,delete_time = ? WHERE photo_box_path =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPhotoByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no is_delete filter, so rows of this type that are already soft-deleted get
        // their delete_time overwritten as well.
        final String _query = "UPDATE zq_photo SET is_delete = 1,delete_time = ? WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reassigns one row's type by id, whether that row is live or soft-deleted.
        final String _query = "UPDATE zq_photo SET type = ? WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Photo> photos, Continuation<? super Unit> continuation) {
    // Runs the callable through Room's coroutine support with the transaction flag set, so the
    // caller suspends instead of blocking its thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Under OR IGNORE, photos whose key already exists are skipped silently and the others
          // are still inserted in the same transaction.
          __insertionAdapterOfPhoto.insert(photos);
          // Without this call, endTransaction in the finally block rolls back, so an exception
          // during the insert leaves no rows written.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertPhoto(final Photo photo) {
    // Room throws here if the thread is inside a suspending transaction, which keeps blocking and
    // coroutine transactions from mixing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite used; under OR REPLACE a photo with an existing id keeps that id
      // in its new row.
      long _result = __insertionAdapterOfPhoto_1.insertAndReturnId(photo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhoto(final Photo photo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this Photo's id; if no row has that id, nothing is deleted and no
      // error is raised.
      __deletionAdapterOfPhoto.handle(photo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhotoByBoxPath(final String photoPath, final long deleteTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoByBoxPath.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleteTag);
    _argIndex = 2;
    // A null path binds NULL, and photo_box_path = NULL is never true in SQL, so no row is marked.
    if (photoPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, photoPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back for reuse only after the transaction ends, whether or not the
      // update threw.
      __preparedStmtOfDeletePhotoByBoxPath.release(_stmt);
    }
  }

  @Override
  public void deleteAllPhotoByTypeId(final int typeId, final long deleteTag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPhotoByTypeId.acquire();
    int _argIndex = 1;
    // Bind order follows the SQL text: delete_time at position 1, then type at position 2.
    _stmt.bindLong(_argIndex, deleteTag);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPhotoByTypeId.release(_stmt);
    }
  }

  @Override
  public void changeTypeId(final int typeId, final long photoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeTypeId.acquire();
    int _argIndex = 1;
    // type is bound first because its SET placeholder comes before the WHERE placeholder for id.
    _stmt.bindLong(_argIndex, typeId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, photoId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfChangeTypeId.release(_stmt);
    }
  }

  @Override
  public List<Photo> getPhotos() {
    // Returns live photos only, oldest create_time first.
    final String _sql = "SELECT * FROM zq_photo WHERE is_delete = 0 ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_box_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      // The cursor's row count sizes the list; with no matching rows the result is an empty list,
      // not null.
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        final String _tmpPhotoName;
        _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        final String _tmpPhotoPath;
        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        final String _tmpPhotoBoxPath;
        _tmpPhotoBoxPath = _cursor.getString(_cursorIndexOfPhotoBoxPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        // The constructor takes every column except id, which setPhotoId fills in on the next
        // lines.
        _item = new Photo(_tmpPhotoName,_tmpPhotoPath,_tmpPhotoBoxPath,_tmpType,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpPhotoId;
        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        _item.setPhotoId(_tmpPhotoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally runs even when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Photo> getPhotosByType(final int typeId) {
    // Same row mapping as getPhotos, narrowed to one type and still excluding soft-deleted rows.
    final String _sql = "SELECT * FROM zq_photo WHERE type = ? AND is_delete = 0 ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_box_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        final String _tmpPhotoName;
        _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        final String _tmpPhotoPath;
        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        final String _tmpPhotoBoxPath;
        _tmpPhotoBoxPath = _cursor.getString(_cursorIndexOfPhotoBoxPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item = new Photo(_tmpPhotoName,_tmpPhotoPath,_tmpPhotoBoxPath,_tmpType,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpPhotoId;
        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        _item.setPhotoId(_tmpPhotoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Photo> getIsDeletePhotos() {
    // Returns soft-deleted rows only, ordered by create_time rather than by delete_time.
    final String _sql = "SELECT * FROM zq_photo WHERE is_delete = 1 ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_box_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Photo _item;
        final String _tmpPhotoName;
        _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        final String _tmpPhotoPath;
        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        final String _tmpPhotoBoxPath;
        _tmpPhotoBoxPath = _cursor.getString(_cursorIndexOfPhotoBoxPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item = new Photo(_tmpPhotoName,_tmpPhotoPath,_tmpPhotoBoxPath,_tmpType,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpPhotoId;
        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        _item.setPhotoId(_tmpPhotoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Photo getPhoto(final String photoId) {
    // The id is bound as text; a missing or soft-deleted photo makes the method return null.
    final String _sql = "SELECT * FROM zq_photo WHERE id = ? AND is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (photoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, photoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
      final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
      final int _cursorIndexOfPhotoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_box_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final Photo _result;
      // Only the first matching row is read, and no row leads to a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpPhotoName;
        _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
        final String _tmpPhotoPath;
        _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
        final String _tmpPhotoBoxPath;
        _tmpPhotoBoxPath = _cursor.getString(_cursorIndexOfPhotoBoxPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _result = new Photo(_tmpPhotoName,_tmpPhotoPath,_tmpPhotoBoxPath,_tmpType,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpPhotoId;
        _tmpPhotoId = _cursor.getLong(_cursorIndexOfPhotoId);
        _result.setPhotoId(_tmpPhotoId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void reductionPhoto(final long[] photoIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Restores rows by resetting both soft-delete columns to 0, undoing what the two soft-delete
    // statements set.
    _stringBuilder.append("UPDATE zq_photo SET is_delete = 0, delete_time = 0 WHERE id in (");
    // One placeholder per id: for {3, 7} the SQL ends in "in (?,?)" and the loop binds 3 at
    // position 1 and 7 at position 2.
    StringUtil.appendPlaceholders(_stringBuilder, photoIds.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than shared, because the number of placeholders depends on the
    // array length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : photoIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
