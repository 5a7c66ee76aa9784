/*
 * Stores and reads video records in the zq_video table through a Room database, turning each of
 * the eleven columns into a Video field and back. Removal comes in two forms: deleteVideo and
 * deleteVideoByVid remove rows outright, while deleteVideoByBoxPath and deleteAllVideoByTypeId
 * only set is_delete to 1 with a timestamp. The list queries filter on that flag, and
 * reductionVideo clears it again. Every write runs inside a transaction on the shared __db that is
 * ended in a finally block, so an exception before setTransactionSuccessful rolls the write back.
 * insertAll is the only suspending entry point, and the other methods block the calling thread.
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

import com.solrara.simixiangceweishi.data.entity.Video;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements VideoDao against one RoomDatabase. Every adapter and shared statement below is
 * created with that same instance, so they all work within its transactions.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoDao_Impl implements VideoDao {
  // Each method opens and closes its own transaction on this database. A caller that wants several
  // calls to be atomic must wrap them in an outer transaction.
  private final RoomDatabase __db;

  // Used only by insertAll. A row that breaks a uniqueness or key constraint is skipped without an
  // error, and the rest of the batch is still written.
  private final EntityInsertionAdapter<Video> __insertOrIgnoreAdapterOfVideo;

  // Used only by insertVideo. On a constraint conflict SQLite deletes the existing row and inserts
  // the new one in its place.
  private final EntityInsertionAdapter<Video> __insertOrReplaceAdapterOfVideo;

  // Deletes by primary key only. bind reads nothing from the Video but its id.
  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  // Soft delete keyed on video_box_path. The row stays in the table with is_delete set to 1.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoByBoxPath;

  // Soft delete of every row with a given type in one statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllVideoByTypeId;

  // Hard delete by id. Unlike the two soft deletes, the row cannot be brought back by
  // reductionVideo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoByVid;

  // Moves one row to another type. It does not look at is_delete, so soft-deleted rows are moved
  // too.
  private final SharedSQLiteStatement __preparedStmtOfChangeTypeId;

  // Only SQL text and binding rules are set up here. The statements themselves are acquired and
  // run by the methods below.
  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertOrIgnoreAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL in place of an id of 0, so a Video whose id is still 0 is never
        // stored with a literal 0 key.
        return "INSERT OR IGNORE INTO `zq_video` (`id`,`video_name`,`video_path`,`video_box_path`,`frame_path`,`frame_encrypt_path`,`type`,`duration`,`create_time`,`is_delete`,`delete_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Placeholder positions must follow the column list in createQuery exactly. Position 1 is
        // the id, which the nullif wrapper maps from 0 to NULL.
        stmt.bindLong(1, value.getVideoId());
        // Each nullable text field is checked before binding. A null value is written as SQL NULL,
        // and a non-null one as text.
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoPath());
        }
        if (value.getVideoBoxPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoBoxPath());
        }
        if (value.getFramePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFramePath());
        }
        if (value.getFrameEncryptPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrameEncryptPath());
        }
        // type, createTime, isDelete and deleteTime are primitive values, so they are bound
        // directly with no null check.
        stmt.bindLong(7, value.getType());
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        stmt.bindLong(9, value.getCreateTime());
        stmt.bindLong(10, value.isDelete());
        stmt.bindLong(11, value.getDeleteTime());
      }
    };
    this.__insertOrReplaceAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // Same column list and nullif id rule as the ignore adapter. Only the conflict clause
        // differs: REPLACE removes the clashing row first.
        return "INSERT OR REPLACE INTO `zq_video` (`id`,`video_name`,`video_path`,`video_box_path`,`frame_path`,`frame_encrypt_path`,`type`,`duration`,`create_time`,`is_delete`,`delete_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // This binding order mirrors the ignore adapter. A change to the column list has to be
        // made in both adapters and in every read below.
        stmt.bindLong(1, value.getVideoId());
        if (value.getVideoName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoName());
        }
        if (value.getVideoPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVideoPath());
        }
        if (value.getVideoBoxPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoBoxPath());
        }
        if (value.getFramePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFramePath());
        }
        if (value.getFrameEncryptPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFrameEncryptPath());
        }
        stmt.bindLong(7, value.getType());
        if (value.getDuration() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuration());
        }
        stmt.bindLong(9, value.getCreateTime());
        stmt.bindLong(10, value.isDelete());
        stmt.bindLong(11, value.getDeleteTime());
      }
    };
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // Matches one row by id. If no row has that id, nothing happens and no error is raised.
        return "DELETE FROM `zq_video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getVideoId());
      }
    };
    this.__preparedStmtOfDeleteVideoByBoxPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Marks rows as deleted instead of removing them. The first placeholder is the delete time
        // and the second is the box path, which is the reverse of the method's parameter order.
        final String _query = "UPDATE zq_video SET is_delete = 1,delete_time = ? WHERE video_box_path =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllVideoByTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same soft-delete shape as the box-path statement, but it is keyed on type, so a single
        // call can flag many rows.
        final String _query = "UPDATE zq_video SET is_delete = 1,delete_time = ? WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideoByVid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Physical removal by id. getIsDeleteVideos will not list the row afterwards.
        final String _query = "DELETE FROM zq_video WHERE id =?";
        return _query;
      }
    };
    this.__preparedStmtOfChangeTypeId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new type and placeholder 2 is the row id.
        final String _query = "UPDATE zq_video SET type = ? WHERE id =?";
        return _query;
      }
    };
  }

  @Override
  public Object insertAll(final List<Video> videos, final Continuation<? super Unit> continuation) {
    // Passing true asks Room to run the callable as a suspending database call. The Object return
    // follows the Kotlin suspend convention: it is either the result or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list is inserted inside one transaction. Either every non-conflicting row is
        // stored, or, if an exception is thrown, none are.
        __db.beginTransaction();
        try {
          // Conflicting rows are silently dropped. An empty list runs the transaction but inserts
          // nothing.
          __insertOrIgnoreAdapterOfVideo.insert(videos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public long insertVideo(final Video video) {
    // Refuses to run this blocking write while the thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row. For a Video with id 0, that is the key the database
      // assigned.
      long _result = __insertOrReplaceAdapterOfVideo.insertAndReturnId(video);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideo(final Video video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose id equals video's id. No other field of the Video affects the
      // outcome.
      __deletionAdapterOfVideo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideoByBoxPath(final String boxPath, final long deleteTime) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement for this call. It must be given back with release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoByBoxPath.acquire();
    int _argIndex = 1;
    // delete_time comes first in the SQL, so deleteTime is bound before the path.
    _stmt.bindLong(_argIndex, deleteTime);
    _argIndex = 2;
    // A null boxPath is bound as NULL. In SQL, video_box_path = NULL is never true, so no row
    // changes.
    if (boxPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxPath);
    }
    // Parameters are bound before the transaction begins. Only the execution itself sits inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release is in the finally block, so the shared statement is returned even when the update
      // throws.
      __preparedStmtOfDeleteVideoByBoxPath.release(_stmt);
    }
  }

  @Override
  public void deleteAllVideoByTypeId(final int typeId, final long deleteTime) {
    __db.assertNotSuspendingTransaction();
    // The delete time is bound to placeholder 1 and the type to placeholder 2. For example,
    // deleteAllVideoByTypeId(3, 1000) runs SET is_delete = 1, delete_time = 1000 WHERE type = 3.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllVideoByTypeId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleteTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, typeId);
    __db.beginTransaction();
    try {
      // Every matching row is flagged, including rows already flagged, whose delete_time is
      // overwritten with the new value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllVideoByTypeId.release(_stmt);
    }
  }

  @Override
  public void deleteVideoByVid(final Long vId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoByVid.acquire();
    int _argIndex = 1;
    // A null vId binds NULL, and id = NULL matches no row, so the call deletes nothing.
    if (vId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, vId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVideoByVid.release(_stmt);
    }
  }

  @Override
  public void changeTypeId(final int typeId, final long vId) {
    __db.assertNotSuspendingTransaction();
    // As an example, changeTypeId(2, 15) binds 2 to placeholder 1 and 15 to placeholder 2, giving
    // UPDATE zq_video SET type = 2 WHERE id = 15.
    final SupportSQLiteStatement _stmt = __preparedStmtOfChangeTypeId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, typeId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, vId);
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
  public List<Video> getVideos() {
    // Returns only rows that are not soft-deleted, oldest create_time first.
    final String _sql = "SELECT * FROM zq_video WHERE is_delete = 0 ORDER BY create_time";
    // The query has no arguments. Room lends out the statement, and the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The cursor is closed in the finally block whether or not mapping
    // succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop. If any named column is absent from
      // the result, this throws rather than reading a wrong position.
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfVideoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_box_path");
      final int _cursorIndexOfFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_path");
      final int _cursorIndexOfFrameEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_encrypt_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      // Capacity is taken from the row count so the list does not need to grow. An empty table
      // gives an empty list, not null.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        final String _tmpVideoBoxPath;
        _tmpVideoBoxPath = _cursor.getString(_cursorIndexOfVideoBoxPath);
        final String _tmpFramePath;
        _tmpFramePath = _cursor.getString(_cursorIndexOfFramePath);
        final String _tmpFrameEncryptPath;
        _tmpFrameEncryptPath = _cursor.getString(_cursorIndexOfFrameEncryptPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        // The Video constructor takes every column except id, so the id is set afterwards through
        // setVideoId.
        _item = new Video(_tmpVideoName,_tmpVideoPath,_tmpVideoBoxPath,_tmpFramePath,_tmpFrameEncryptPath,_tmpType,_tmpDuration,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both steps run even if building a
      // Video throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> getVideosByType(final int typeId) {
    // Same mapping as getVideos, narrowed to one type. Soft-deleted rows of that type are still
    // excluded.
    final String _sql = "SELECT * FROM zq_video WHERE type = ? AND is_delete = 0 ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // typeId fills the single placeholder, for example getVideosByType(4) returns live type-4 rows
    // ordered by create_time.
    _statement.bindLong(_argIndex, typeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfVideoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_box_path");
      final int _cursorIndexOfFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_path");
      final int _cursorIndexOfFrameEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_encrypt_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        final String _tmpVideoBoxPath;
        _tmpVideoBoxPath = _cursor.getString(_cursorIndexOfVideoBoxPath);
        final String _tmpFramePath;
        _tmpFramePath = _cursor.getString(_cursorIndexOfFramePath);
        final String _tmpFrameEncryptPath;
        _tmpFrameEncryptPath = _cursor.getString(_cursorIndexOfFrameEncryptPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item = new Video(_tmpVideoName,_tmpVideoPath,_tmpVideoBoxPath,_tmpFramePath,_tmpFrameEncryptPath,_tmpType,_tmpDuration,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> getIsDeleteVideos() {
    // The opposite filter to getVideos. It lists only soft-deleted rows, which are the rows
    // reductionVideo can restore.
    final String _sql = "SELECT * FROM zq_video WHERE is_delete = 1 ORDER BY create_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfVideoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_box_path");
      final int _cursorIndexOfFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_path");
      final int _cursorIndexOfFrameEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_encrypt_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      // Soft-deleted rows keep all their columns, so the same full mapping is applied, including
      // the stored delete_time.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        final String _tmpVideoBoxPath;
        _tmpVideoBoxPath = _cursor.getString(_cursorIndexOfVideoBoxPath);
        final String _tmpFramePath;
        _tmpFramePath = _cursor.getString(_cursorIndexOfFramePath);
        final String _tmpFrameEncryptPath;
        _tmpFrameEncryptPath = _cursor.getString(_cursorIndexOfFrameEncryptPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _item = new Video(_tmpVideoName,_tmpVideoPath,_tmpVideoBoxPath,_tmpFramePath,_tmpFrameEncryptPath,_tmpType,_tmpDuration,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Video getVideo(final String videoId) {
    // Finds a live row by id. A soft-deleted row with a matching id yields null just as a missing
    // row does.
    final String _sql = "SELECT * FROM zq_video WHERE id = ? AND is_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null videoId is bound as NULL, which matches no id, so the method returns null.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfVideoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_path");
      final int _cursorIndexOfVideoBoxPath = CursorUtil.getColumnIndexOrThrow(_cursor, "video_box_path");
      final int _cursorIndexOfFramePath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_path");
      final int _cursorIndexOfFrameEncryptPath = CursorUtil.getColumnIndexOrThrow(_cursor, "frame_encrypt_path");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_time");
      final Video _result;
      // Only the first row is read. If the cursor is empty, the method falls through to a null
      // result.
      if(_cursor.moveToFirst()) {
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        final String _tmpVideoPath;
        _tmpVideoPath = _cursor.getString(_cursorIndexOfVideoPath);
        final String _tmpVideoBoxPath;
        _tmpVideoBoxPath = _cursor.getString(_cursorIndexOfVideoBoxPath);
        final String _tmpFramePath;
        _tmpFramePath = _cursor.getString(_cursorIndexOfFramePath);
        final String _tmpFrameEncryptPath;
        _tmpFrameEncryptPath = _cursor.getString(_cursorIndexOfFrameEncryptPath);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpDuration;
        _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final long _tmpDeleteTime;
        _tmpDeleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _result = new Video(_tmpVideoName,_tmpVideoPath,_tmpVideoBoxPath,_tmpFramePath,_tmpFrameEncryptPath,_tmpType,_tmpDuration,_tmpCreateTime,_tmpIsDelete,_tmpDeleteTime);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _result.setVideoId(_tmpVideoId);
      } else {
        // Callers must be ready for null: there is no exception when no live row matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Undoes soft deletes by resetting is_delete and delete_time to 0 for every listed id. Ids of
  // rows that were never flagged are rewritten with the same zeros.
  @Override
  public void reductionVideo(final long[] dIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is assembled per call because the number of placeholders depends on the array
    // length.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE zq_video SET is_delete = 0, delete_time = 0 WHERE id in (");
    final int _inputSize = dIds.length;
    // One placeholder is added per id. For example, dIds {4, 9} gives id in (?,?). An empty array
    // gives an empty IN list, which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh on each call rather than taken from a shared pool, because
    // its text changes with the input size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in array order starting at position 1, so {4, 9} binds 4 to position 1 and 9
    // to position 2.
    for (long _item : dIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The update runs in its own transaction, so every listed row is restored together, or none is
    // if the update throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
