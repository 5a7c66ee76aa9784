/*
 * Reads and writes the user table through a RoomDatabase. The constructor builds one insertion
 * adapter and six shared update statements. Each write method acquires its statement, binds
 * arguments by position, runs it in its own transaction and then releases the statement. getUser
 * is the only read and maps the row back into a User. Every update and the query address only the
 * row whose id is 1, while the insert writes whatever id the User carries. All calls block the
 * calling thread until the database work is done.
 */
package com.solrara.simixiangceweishi.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrara.simixiangceweishi.data.entity.User;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfBecomeVip;

  private final SharedSQLiteStatement __preparedStmtOfIsExpiredVip;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  private final SharedSQLiteStatement __preparedStmtOfBecomeLifelongVip;

  private final SharedSQLiteStatement __preparedStmtOfAutoRenew;

  private final SharedSQLiteStatement __preparedStmtOfExpansionVip0;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes an insert with an existing id delete the old row and write the new
    // one, so inertUser also works as a full overwrite.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`id`,`password`,`vip_level`,`expired_date`,`auto_renew`,`vip0_max_photos`,`vip0_max_videos`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholders follow the column order of the query above, from 1 for id to 7 for
        // vip0_max_videos. Reordering either side would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null password is stored as SQL NULL instead of failing the bind.
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        stmt.bindLong(3, value.getVipLevel());
        stmt.bindLong(4, value.getExpiredDate());
        stmt.bindLong(5, value.getAutoRenew());
        stmt.bindLong(6, value.getVip0MaxPhotos());
        stmt.bindLong(7, value.getVip0MaxVideos());
      }
    };
    // Level, expiry and renewal flag change in one statement, so the three values are never left
    // partly updated.
    this.__preparedStmtOfBecomeVip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET vip_level = ?,expired_date = ?,auto_renew = ? WHERE id = 1";
        return _query;
      }
    };
    // Puts row 1 back to level 0 with renewal off. expired_date keeps its old value.
    this.__preparedStmtOfIsExpiredVip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET vip_level = 0,auto_renew = 0 WHERE id = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET password = ? WHERE id = 1";
        return _query;
      }
    };
    // Only vip_level changes, to 3. expired_date and auto_renew stay as they were.
    this.__preparedStmtOfBecomeLifelongVip = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET vip_level = 3 WHERE id = 1";
        return _query;
      }
    };
    // Turns renewal on and replaces the expiry with the bound value in the same update.
    this.__preparedStmtOfAutoRenew = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET auto_renew = 1,expired_date = ? WHERE id = 1";
        return _query;
      }
    };
    // Adds the bound amounts to the current limits instead of overwriting them, so repeated calls
    // accumulate.
    this.__preparedStmtOfExpansionVip0 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET vip0_max_photos = vip0_max_photos + ?,vip0_max_videos = vip0_max_videos + ? WHERE id = 1";
        return _query;
      }
    };
  }

  /**
   * Writes the whole User inside a transaction. setTransactionSuccessful is reached only when
   * insert returns, so an exception makes endTransaction roll the write back.
   */
  @Override
  public void inertUser(final User user) {
    // Refuses to run while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds level, expiry and renewal to placeholders 1 to 3. For example, becomeVip(2, d, 1) leaves
   * row 1 with vip_level 2, expired_date d and auto_renew 1.
   */
  @Override
  public void becomeVip(final int vipLevel, final long expiredDate, final int autoRenew) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one while the shared one is busy.
    // That is why release must happen in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfBecomeVip.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, vipLevel);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, expiredDate);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, autoRenew);
    __db.beginTransaction();
    try {
      // If row 1 does not exist, this changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement goes back for reuse whether the
      // update committed or threw.
      __preparedStmtOfBecomeVip.release(_stmt);
    }
  }

  /**
   * Returns nothing and tests nothing: it performs the reset of row 1 to level 0 with auto_renew
   * 0.
   */
  @Override
  public void isExpiredVip() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfIsExpiredVip.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfIsExpiredVip.release(_stmt);
    }
  }

  /**
   * Passing null clears the stored password to SQL NULL.
   */
  @Override
  public void updatePassword(final String password) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
    int _argIndex = 1;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePassword.release(_stmt);
    }
  }

  /**
   * The statement has no placeholders, so it is executed straight after acquire.
   */
  @Override
  public void becomeLifelongVip() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfBecomeLifelongVip.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfBecomeLifelongVip.release(_stmt);
    }
  }

  /**
   * The single placeholder is the new expiry. auto_renew is forced to 1 in the same update.
   */
  @Override
  public void autoRenew(final long expiredDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAutoRenew.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, expiredDate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAutoRenew.release(_stmt);
    }
  }

  /**
   * The same step is bound to both placeholders, so both limits grow equally. With 10 photos, 20
   * videos and step 5, row 1 becomes 15 and 25. A negative step lowers both.
   */
  @Override
  public void expansionVip0(final int step) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfExpansionVip0.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, step);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, step);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfExpansionVip0.release(_stmt);
    }
  }

  /**
   * Maps row 1 into a User, or returns null when the table has no such row.
   */
  @Override
  public User getUser() {
    final String _sql = "SELECT * FROM user WHERE id = 1";
    // There are zero bind arguments, since the id is fixed in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null gives the query no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing, so a schema mismatch fails here instead of
      // reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_level");
      final int _cursorIndexOfExpiredDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expired_date");
      final int _cursorIndexOfAutoRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_renew");
      final int _cursorIndexOfVip0MaxPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "vip0_max_photos");
      final int _cursorIndexOfVip0MaxVideos = CursorUtil.getColumnIndexOrThrow(_cursor, "vip0_max_videos");
      final User _result;
      // Only the first row is read.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPassword;
        // getString yields null for a NULL password, matching the nullable bind in the insert.
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final int _tmpVipLevel;
        _tmpVipLevel = _cursor.getInt(_cursorIndexOfVipLevel);
        final long _tmpExpiredDate;
        _tmpExpiredDate = _cursor.getLong(_cursorIndexOfExpiredDate);
        final int _tmpAutoRenew;
        _tmpAutoRenew = _cursor.getInt(_cursorIndexOfAutoRenew);
        final int _tmpVip0MaxPhotos;
        _tmpVip0MaxPhotos = _cursor.getInt(_cursorIndexOfVip0MaxPhotos);
        final int _tmpVip0MaxVideos;
        _tmpVip0MaxVideos = _cursor.getInt(_cursorIndexOfVip0MaxVideos);
        _result = new User(_tmpId,_tmpPassword,_tmpVipLevel,_tmpExpiredDate,_tmpAutoRenew,_tmpVip0MaxPhotos,_tmpVip0MaxVideos);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
