/*
 * Stores and reads photo type rows in the zq_photo_type table through the Room database given to
 * the constructor. The constructor prepares two insert statements (one replaces on conflict, one
 * ignores it), a delete by primary key, and five UPDATE statements keyed on type_id. Each write
 * method borrows its statement, binds arguments in SQL placeholder order and runs it in its own
 * transaction. Rows are soft-deleted by setting is_delete to 1, and most reads and updates filter
 * on is_delete = 0, while reducationByTypeId sets the flag back to 0. Reads map cursor rows to
 * PhotoType by column name, and one LiveData read reruns whenever the table changes.
 */
package com.solrara.simixiangceweishi.data.dao;

import android.database.Cursor;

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

import com.solrara.simixiangceweishi.data.entity.PhotoType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PhotoTypeDao_Impl implements PhotoTypeDao {
  /**
   * Database every statement, query and transaction in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Batch writer used by insertAll: on a key conflict the existing row is replaced by the new one.
   */
  private final EntityInsertionAdapter<PhotoType> __insertionAdapterOfPhotoType;

  /**
   * Single-row writer used by insertPhotoType: on a key conflict the insert is skipped and the old
   * row is kept.
   */
  private final EntityInsertionAdapter<PhotoType> __insertionAdapterOfPhotoType_1;

  private final EntityDeletionOrUpdateAdapter<PhotoType> __deletionAdapterOfPhotoType;

  /**
   * Each SharedSQLiteStatement below is compiled once and reused; a method acquires it, binds,
   * runs and releases it in a finally block so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCoverImage;

  private final SharedSQLiteStatement __preparedStmtOfDeletePhotoByTypeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoCoverByTypeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTypeNameByTypeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePhotoTotalCount;

  public PhotoTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoType = new EntityInsertionAdapter<PhotoType>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a PhotoType whose id was never set is inserted
        // without an explicit id instead of writing id 0.
        return "INSERT OR REPLACE INTO `zq_photo_type` (`id`,`type_name`,`img_cover`,`type_id`,`total_count`,`create_time`,`is_delete`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoType value) {
        // Bind indexes follow the column list above: 1 id, 2 type_name, 3 img_cover, 4 type_id, 5
        // total_count, 6 create_time, 7 is_delete.
        stmt.bindLong(1, value.getId());
        // Null text fields must go through bindNull, since bindString does not take null.
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getImgCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgCover());
        }
        stmt.bindLong(4, value.getTypeId());
        stmt.bindLong(5, value.getTotalCount());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.isDelete());
      }
    };
    this.__insertionAdapterOfPhotoType_1 = new EntityInsertionAdapter<PhotoType>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the replacing insert; only the conflict rule differs, so a
        // duplicate key leaves the stored row untouched.
        return "INSERT OR IGNORE INTO `zq_photo_type` (`id`,`type_name`,`img_cover`,`type_id`,`total_count`,`create_time`,`is_delete`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoType value) {
        stmt.bindLong(1, value.getId());
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getImgCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImgCover());
        }
        stmt.bindLong(4, value.getTypeId());
        stmt.bindLong(5, value.getTotalCount());
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.isDelete());
      }
    };
    this.__deletionAdapterOfPhotoType = new EntityDeletionOrUpdateAdapter<PhotoType>(__db) {
      @Override
      public String createQuery() {
        // Matches only on the primary key, so the other fields of the PhotoType passed in play no
        // part in which row is removed.
        return "DELETE FROM `zq_photo_type` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoType value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearCoverImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes an empty string rather than NULL, and has no is_delete filter, so soft-deleted
        // rows of that type_id are cleared too.
        final String _query = "UPDATE zq_photo_type SET img_cover = '' WHERE type_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePhotoByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Soft delete: the row stays in the table with is_delete = 1, which hides it from the
        // filtered reads and updates but lets reducationByTypeId restore it.
        final String _query = "UPDATE zq_photo_type SET is_delete = 1 WHERE type_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhotoCoverByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The is_delete = 0 condition makes the three updates below no-ops for soft-deleted rows.
        final String _query = "UPDATE zq_photo_type SET img_cover =? WHERE type_id =? AND is_delete = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTypeNameByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE zq_photo_type SET type_name =? WHERE type_id =? AND is_delete = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePhotoTotalCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE zq_photo_type SET total_count =? WHERE type_id =? AND is_delete = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PhotoType> photoTypes) {
    // Room's guard, run before each database access in this class.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoType.insert(photoTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertPhotoType(final PhotoType photoType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id; when the ignoring insert skips a conflicting row, SQLite reports
      // -1 instead.
      long _result = __insertionAdapterOfPhotoType_1.insertAndReturnId(photoType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhotoType(final PhotoType photoType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by the entity's id; a PhotoType whose id matches no row deletes nothing and raises
      // no error.
      __deletionAdapterOfPhotoType.handle(photoType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCoverImage(final int typeId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; release in the finally block runs whether or
    // not the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCoverImage.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      // The count of changed rows returned here is discarded, so callers cannot tell whether any
      // row matched typeId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCoverImage.release(_stmt);
    }
  }

  @Override
  public void deletePhotoByTypeId(final int typeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhotoByTypeId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePhotoByTypeId.release(_stmt);
    }
  }

  @Override
  public void updatePhotoCoverByTypeId(final Integer id, final String imgCover) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoCoverByTypeId.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new cover and placeholder 2 the type_id, matching the order in the SQL
    // text, not the parameter order.
    if (imgCover == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, imgCover);
    }
    _argIndex = 2;
    // A null id binds NULL, and type_id = NULL is never true in SQL, so the update then changes no
    // rows.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoCoverByTypeId.release(_stmt);
    }
  }

  @Override
  public void updateTypeNameByTypeId(final int id, final String typeName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTypeNameByTypeId.acquire();
    int _argIndex = 1;
    if (typeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTypeNameByTypeId.release(_stmt);
    }
  }

  @Override
  public void updatePhotoTotalCount(final int typeId, final int totalCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePhotoTotalCount.acquire();
    int _argIndex = 1;
    // totalCount goes to placeholder 1 and typeId to 2; swapping them would write the type id as
    // the count. For example typeId 4, totalCount 12 sets total_count to 12 where type_id is 4.
    _stmt.bindLong(_argIndex, totalCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePhotoTotalCount.release(_stmt);
    }
  }

  @Override
  public List<PhotoType> getPhotoTypes() {
    // Returns every row not soft-deleted, in no stated order since the query has no ORDER BY.
    final String _sql = "SELECT * FROM zq_photo_type WHERE is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument means no cancellation-signal-aware read is requested; the cursor is read
    // fully before being closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfImgCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cover");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      // Capacity is presized to the row count; an empty table yields an empty list, never null.
      final List<PhotoType> _result = new ArrayList<PhotoType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        final String _tmpImgCover;
        _tmpImgCover = _cursor.getString(_cursorIndexOfImgCover);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfDelete);
        final PhotoType _item;
        // The constructor takes every field except id, so id is read separately and set
        // afterwards; skipping setId would leave each item with its default id.
        _item = new PhotoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PhotoType>> getLivePhotoTypes() {
    // The statement is acquired once here and reused by every rerun of the callable below, which
    // is why it is released in finalize rather than after each query.
    final String _sql = "SELECT * FROM zq_photo_type WHERE is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the callable on a background thread each time zq_photo_type is invalidated by a
    // write, and pushes the new list to observers; the query only runs while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zq_photo_type"}, false, new Callable<List<PhotoType>>() {
      @Override
      public List<PhotoType> call() throws Exception {
        // A fresh cursor per run, closed in finally; mapping matches getPhotoTypes row for row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfImgCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cover");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
          final List<PhotoType> _result = new ArrayList<PhotoType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpTypeName;
            _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            final String _tmpImgCover;
            _tmpImgCover = _cursor.getString(_cursorIndexOfImgCover);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfDelete);
            final PhotoType _item;
            _item = new PhotoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared statement only when the callable object is garbage-collected, after
        // the LiveData can no longer rerun it.
        _statement.release();
      }
    });
  }

  @Override
  public PhotoType getPhotoTypeByTypeId(final int typeId) {
    final String _sql = "SELECT * FROM zq_photo_type WHERE type_id = ? AND is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfImgCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cover");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final PhotoType _result;
      // moveToFirst is false on an empty result, which is the null case below.
      if(_cursor.moveToFirst()) {
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        final String _tmpImgCover;
        _tmpImgCover = _cursor.getString(_cursorIndexOfImgCover);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfDelete);
        _result = new PhotoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public PhotoType getPhotoType(final int typeId) {
    final String _sql = "SELECT * FROM zq_photo_type WHERE type_id = ? AND is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfImgCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cover");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final PhotoType _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        final String _tmpImgCover;
        _tmpImgCover = _cursor.getString(_cursorIndexOfImgCover);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfDelete);
        _result = new PhotoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public PhotoType getLastPhotoTypeId() {
    // LIMIT 0,1 means offset 0, count 1: with ids 3, 8 and 5 in the table, only the row with id 8
    // comes back; an empty table gives null.
    final String _sql = "SELECT * FROM zq_photo_type ORDER BY id DESC LIMIT 0,1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfImgCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cover");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final PhotoType _result;
      if(_cursor.moveToFirst()) {
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        final String _tmpImgCover;
        _tmpImgCover = _cursor.getString(_cursorIndexOfImgCover);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfDelete);
        _result = new PhotoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public void reducationByTypeId(final int[] typeId) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the array length, so
    // it cannot use a shared prepared statement.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE zq_photo_type SET is_delete = 0 WHERE type_id in (");
    final int _inputSize = typeId.length;
    // Appends one comma-separated ? per element: for {3, 7} the text becomes "type_id in (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND is_delete = 1");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds each value to the next placeholder starting at 1, so for {3, 7} index 1 gets 3 and
    // index 2 gets 7; duplicates bind twice and match the same rows.
    for (int _item : typeId) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Runs inside its own transaction; the compiled statement is not reused after this call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
