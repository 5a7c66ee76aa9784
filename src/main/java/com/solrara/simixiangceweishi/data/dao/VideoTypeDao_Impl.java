/*
 * Maps the zq_video_type table to VideoType objects through the Room library, so callers read and
 * write type rows without writing SQL themselves. Most write methods take an adapter or shared
 * statement built in the constructor, bind their arguments and run it inside a transaction of
 * their own; each read runs a query, walks the cursor by column index and rebuilds VideoType
 * objects, setting id after construction. Rows are usually hidden by flag rather than removed:
 * deleteVideoByTypeId sets is_delete to 1, the filtered reads skip such rows, and
 * reducationByTypeId sets the flag back to 0, while deleteVideoType removes a row by primary key.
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

import com.solrara.simixiangceweishi.data.entity.VideoType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class VideoTypeDao_Impl implements VideoTypeDao {
  private final RoomDatabase __db;

  /**
   * Insert adapter whose SQL replaces a conflicting row; insertAll uses it.
   */
  private final EntityInsertionAdapter<VideoType> __insertionAdapterOfVideoType;

  /**
   * Insert adapter whose SQL keeps the existing row on conflict and drops the new one;
   * insertVideoType uses it.
   */
  private final EntityInsertionAdapter<VideoType> __insertionAdapterOfVideoType_1;

  /**
   * Deletes by the id column alone, so the entity's other fields play no part in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<VideoType> __deletionAdapterOfVideoType;

  /**
   * These statements are reused across calls: each update method acquires one, binds it, runs it
   * and releases it so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearCoverImage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoByTypeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoCoverByTypeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTypeNameByTypeId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateVideoTotalCount;

  /**
   * Only the SQL text and bind order are defined here; every adapter and statement runs against
   * the same __db passed in.
   */
  public VideoTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoType = new EntityInsertionAdapter<VideoType>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that has not been given an id yet
        // is inserted without an explicit 0 key.
        return "INSERT OR REPLACE INTO `zq_video_type` (`id`,`type_name`,`img_cover`,`type_id`,`total_count`,`create_time`,`is_delete`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoType value) {
        // Bind positions 1 to 7 follow the column list in the SQL, and the null strings are bound
        // as SQL NULL instead of being passed to bindString.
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
    this.__insertionAdapterOfVideoType_1 = new EntityInsertionAdapter<VideoType>(__db) {
      @Override
      public String createQuery() {
        // Same columns and binding as the replace adapter above; only the conflict rule differs.
        return "INSERT OR IGNORE INTO `zq_video_type` (`id`,`type_name`,`img_cover`,`type_id`,`total_count`,`create_time`,`is_delete`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoType value) {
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
    this.__deletionAdapterOfVideoType = new EntityDeletionOrUpdateAdapter<VideoType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `zq_video_type` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoType value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfClearCoverImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the cover to an empty string, not NULL, and matches on type_id alone, so hidden
        // rows lose their cover too.
        final String _query = "UPDATE zq_video_type SET img_cover = '' WHERE type_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideoByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A soft delete: the row stays in the table, and only the is_delete = 0 filters in the
        // reads make it disappear.
        final String _query = "UPDATE zq_video_type SET is_delete = 1 WHERE type_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoCoverByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This update and the two after it touch only live rows, so a hidden type keeps its old
        // values until it is restored.
        final String _query = "UPDATE zq_video_type SET img_cover =? WHERE type_id =? AND is_delete = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTypeNameByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE zq_video_type SET type_name =? WHERE type_id =? AND is_delete = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVideoTotalCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE zq_video_type SET total_count =? WHERE type_id =? AND is_delete = 0";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<VideoType> VideoTypes) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so if any insert throws, endTransaction runs without
    // the success mark and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoType.insert(VideoTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertVideoType(final VideoType videoType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new rowid, or -1 when the OR IGNORE conflict rule skips the row, so callers
      // can tell an ignored insert from a stored one.
      long _result = __insertionAdapterOfVideoType_1.insertAndReturnId(videoType);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideoType(final VideoType videoType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter returns how many rows it deleted, but the count is dropped and the method
      // returns nothing.
      __deletionAdapterOfVideoType.handle(videoType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearCoverImage(final int typeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCoverImage.acquire();
    int _argIndex = 1;
    // Arguments are bound before the transaction begins; the statement is released in finally
    // whether or not the update succeeds.
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Only this mark makes endTransaction commit; an exception from the update skips it and the
      // change is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCoverImage.release(_stmt);
    }
  }

  @Override
  public void deleteVideoByTypeId(final int typeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoByTypeId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideoByTypeId.release(_stmt);
    }
  }

  @Override
  public void updateVideoCoverByTypeId(final Integer typeId, final String coverUrl) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoCoverByTypeId.acquire();
    int _argIndex = 1;
    // A null coverUrl stores NULL, which differs from clearCoverImage's empty string.
    if (coverUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, coverUrl);
    }
    _argIndex = 2;
    // With a null typeId the WHERE clause compares type_id = NULL, which is never true in SQL, so
    // no row changes.
    if (typeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, typeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVideoCoverByTypeId.release(_stmt);
    }
  }

  @Override
  public void updateTypeNameByTypeId(final int typeId, final String typeName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTypeNameByTypeId.acquire();
    int _argIndex = 1;
    if (typeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, typeName);
    }
    _argIndex = 2;
    // Slot 2 is the WHERE argument; typeName fills slot 1 because SET comes before WHERE in the
    // SQL.
    _stmt.bindLong(_argIndex, typeId);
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
  public void updateVideoTotalCount(final int typeId, final int totalCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVideoTotalCount.acquire();
    int _argIndex = 1;
    // Example: updateVideoTotalCount(5, 12) binds 12 to slot 1 and 5 to slot 2, setting
    // total_count to 12 on the live rows whose type_id is 5.
    _stmt.bindLong(_argIndex, totalCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVideoTotalCount.release(_stmt);
    }
  }

  @Override
  public List<VideoType> getVideoTypes() {
    // Returns every live row in the order SQLite yields them, since the query has no ORDER BY; the
    // list is empty rather than null when nothing matches.
    final String _sql = "SELECT * FROM zq_video_type WHERE is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws here instead
      // of giving wrong values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
      final int _cursorIndexOfImgCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cover");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      // Sizes the list to the row count so it does not grow while the loop fills it.
      final List<VideoType> _result = new ArrayList<VideoType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoType _item;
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
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        // The constructor takes every column but id, so id is read and set on the object
        // afterwards.
        _item = new VideoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally, even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<VideoType>> getLiveVideoTypes() {
    final String _sql = "SELECT * FROM zq_video_type WHERE is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever zq_video_type changes while the LiveData is observed, so
    // observers get a fresh list after each write to the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"zq_video_type"}, false, new Callable<List<VideoType>>() {
      @Override
      public List<VideoType> call() throws Exception {
        // Runs on every refresh with the same _statement, which is why the query is not released
        // after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfImgCover = CursorUtil.getColumnIndexOrThrow(_cursor, "img_cover");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_count");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
          final List<VideoType> _result = new ArrayList<VideoType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final VideoType _item;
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
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            _item = new VideoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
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
        // The pooled query is returned only when the callable itself is garbage collected, because
        // every refresh needs it until then.
        _statement.release();
      }
    });
  }

  @Override
  public VideoType getVideoTypeByTypeId(final int typeId) {
    // Reads only the first matching row; when several live rows share a type_id, which one comes
    // first is up to SQLite, and null means no live row matches.
    final String _sql = "SELECT * FROM zq_video_type WHERE type_id = ? AND is_delete = 0";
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
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final VideoType _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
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
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _result = new VideoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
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
  public VideoType getVideoType(final int typeId) {
    // Runs the same query and mapping as getVideoTypeByTypeId, so both return the same row for the
    // same typeId.
    final String _sql = "SELECT * FROM zq_video_type WHERE type_id = ? AND is_delete = 0";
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
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final VideoType _result;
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
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _result = new VideoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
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
  public int getVideoTotalCount() {
    // Counts live type rows, not a sum of their total_count values; COUNT yields a single row, so
    // the 0 fallback applies only if the cursor comes back empty.
    final String _sql = "SELECT COUNT(id) FROM zq_video_type WHERE is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public VideoType getLastVideoTypeId() {
    // No is_delete filter, so a hidden row can be returned; LIMIT 0,1 means skip none and take
    // one, giving the row with the highest id as a whole VideoType, or null when the table is
    // empty.
    final String _sql = "SELECT * FROM zq_video_type ORDER BY id DESC LIMIT 0,1";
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
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final VideoType _result;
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
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        _result = new VideoType(_tmpTypeName,_tmpImgCover,_tmpTypeId,_tmpTotalCount,_tmpCreateTime,_tmpIsDelete);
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
  public void reducationByTypeId(final int[] arr) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per array element, so the SQL is built fresh on each call
    // instead of using a shared statement.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE zq_video_type SET is_delete = 0 WHERE type_id in (");
    final int _inputSize = arr.length;
    // Example: arr {3, 7} gives "type_id in (?,?)", and the loop below binds 3 to slot 1 and 7 to
    // slot 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Only hidden rows among the given type_ids are restored; live rows already match the target
    // value and are left alone.
    _stringBuilder.append(") AND is_delete = 1");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (int _item : arr) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Binding is done before the transaction starts, and the update commits only if
    // executeUpdateDelete returns without throwing.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
