/*
 * Creates, checks and opens the SQLite store for photos, videos, their type groups and a single
 * user table, and hands out one data-access object per table group. createOpenHelper wires a
 * delegate into the open helper; that delegate builds the five tables on first creation, drops
 * them on a destructive migration, and compares the live schema against the expected one on open.
 * onOpen records the opened database and starts the invalidation tracker, which watches the same
 * five tables that clearAllTables empties. The DAO getters share this database instance and build
 * each DAO lazily at most once.
 */
package com.solrara.simixiangceweishi.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solrara.simixiangceweishi.data.dao.PhotoDao;
import com.solrara.simixiangceweishi.data.dao.PhotoDao_Impl;
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao;
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao_Impl;
import com.solrara.simixiangceweishi.data.dao.UserDao;
import com.solrara.simixiangceweishi.data.dao.UserDao_Impl;
import com.solrara.simixiangceweishi.data.dao.VideoDao;
import com.solrara.simixiangceweishi.data.dao.VideoDao_Impl;
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao;
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Every table name written here appears in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so adding or renaming a table means changing all
 * five places together.
 */
public final class PhotoDatabase_Impl extends PhotoDatabase {
    /**
     * Lazily built DAOs; volatile is what lets the unlocked first null check in each getter see a
     * fully constructed instance published by another thread.
     */
    private volatile PhotoDao photoDaoImpl;
    private volatile PhotoTypeDao photoTypeDaoImpl;
    private volatile VideoDao videoDaoImpl;
    private volatile VideoTypeDao videoTypeDaoImpl;
    private volatile UserDao userDaoImpl;


    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is built for schema version 1, and the first hash passed after it must
        // match the value stored in room_master_table by createAllTables, or opening an existing
        // file is treated as a schema mismatch.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase _db) {
                // photo_name is nullable while its index is unique; SQLite treats each NULL as
                // distinct, so two rows with photo_name NULL can coexist, but two rows named
                // "a.jpg" cannot, and the second insert fails or follows the DAO's conflict
                // strategy.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `zq_photo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_name` TEXT, `photo_path` TEXT, `photo_box_path` TEXT, `type` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zq_photo_photo_name` ON `zq_photo` (`photo_name`)");
                // Photo and video type tables share one column layout, each keyed uniquely by
                // type_name, so a group name can appear once per table but the same name may exist
                // in both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `zq_photo_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_name` TEXT NOT NULL, `img_cover` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `total_count` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zq_photo_type_type_name` ON `zq_photo_type` (`type_name`)");
                // Unlike zq_photo, the video name and path columns are NOT NULL, while the two
                // frame columns may be empty; duration is stored as TEXT, not as a number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `zq_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_name` TEXT NOT NULL, `video_path` TEXT NOT NULL, `video_box_path` TEXT NOT NULL, `frame_path` TEXT, `frame_encrypt_path` TEXT, `type` INTEGER NOT NULL, `duration` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL, `delete_time` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zq_video_video_name` ON `zq_video` (`video_name`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `zq_video_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_name` TEXT NOT NULL, `img_cover` TEXT NOT NULL, `type_id` INTEGER NOT NULL, `total_count` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `is_delete` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_zq_video_type_type_name` ON `zq_video_type` (`type_name`)");
                // The user table has no index beyond its primary key, so nothing in the schema
                // limits it to one row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `password` TEXT NOT NULL, `vip_level` INTEGER NOT NULL, `expired_date` INTEGER NOT NULL, `auto_renew` INTEGER NOT NULL, `vip0_max_photos` INTEGER NOT NULL, `vip0_max_videos` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Uses a fixed id with INSERT OR REPLACE so the bookkeeping table always holds
                // exactly one row whose hash is overwritten, never appended.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c619178d259fea576f10eac5b924705e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropped in the same order they were created; with no foreign keys declared, the
                // order has no effect on whether a drop succeeds.
                _db.execSQL("DROP TABLE IF EXISTS `zq_photo`");
                _db.execSQL("DROP TABLE IF EXISTS `zq_photo_type`");
                _db.execSQL("DROP TABLE IF EXISTS `zq_video`");
                _db.execSQL("DROP TABLE IF EXISTS `zq_video_type`");
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                // Callbacks are notified only after all tables are gone, and a null callback list
                // simply skips notification.
                if (PhotoDatabase_Impl.this.mCallbacks != null) {
                    int _size = PhotoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PhotoDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a brand-new file, so callbacks can insert seed
                // rows into tables that already exist.
                if (PhotoDatabase_Impl.this.mCallbacks != null) {
                    int _size = PhotoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PhotoDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the invalidation tracker is initialised, and both
                // happen before user callbacks run, so a callback that queries or observes tables
                // sees a ready tracker.
                PhotoDatabase_Impl.this.mDatabase = _db;
                PhotoDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PhotoDatabase_Impl.this.mCallbacks != null) {
                    int _size = PhotoDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        PhotoDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears full-text-search sync triggers before any migration step runs; no table
                // here is declared as a full-text table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each expected column is described by name, SQL type, NOT NULL flag and
                // primary-key position; only id has position 1, and TableInfo.equals compares
                // these with what TableInfo.read finds in the file.
                HashMap<String, TableInfo.Column> _columnsZqPhoto = new HashMap<>(8);
                _columnsZqPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // These three columns are passed false for NOT NULL to match the nullable TEXT
                // columns in the CREATE statement; if the two disagree, validation fails on every
                // open.
                _columnsZqPhoto.put("photo_name", new TableInfo.Column("photo_name", "TEXT", false, 0, null, 1));
                _columnsZqPhoto.put("photo_path", new TableInfo.Column("photo_path", "TEXT", false, 0, null, 1));
                _columnsZqPhoto.put("photo_box_path", new TableInfo.Column("photo_box_path", "TEXT", false, 0, null, 1));
                _columnsZqPhoto.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsZqPhoto.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                _columnsZqPhoto.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
                _columnsZqPhoto.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysZqPhoto = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesZqPhoto = new HashSet<>(1);
                _indicesZqPhoto.add(new TableInfo.Index("index_zq_photo_photo_name", true, Arrays.asList("photo_name")));
                TableInfo _infoZqPhoto = new TableInfo("zq_photo", _columnsZqPhoto, _foreignKeysZqPhoto, _indicesZqPhoto);
                // Reads the live definition of zq_photo from the database; a missing table yields
                // a TableInfo that will not equal the expected one.
                TableInfo _existingZqPhoto = TableInfo.read(_db, "zq_photo");
                // Validation stops at the first mismatching table, so the error message names only
                // that table and the later tables are not checked in that pass.
                if (!_infoZqPhoto.equals(_existingZqPhoto)) {
                    // The message pairs the table with the entity class it maps and prints both
                    // expected and found definitions, which is the quickest way to see which
                    // column or index differs.
                    return new RoomOpenHelper.ValidationResult(false, "zq_photo(com.solrara.simixiangceweishi.data.entity.Photo).\n Expected:\n" + _infoZqPhoto + "\n Found:\n" + _existingZqPhoto);
                }
                HashMap<String, TableInfo.Column> _columnsZqPhotoType = new HashMap<>(7);
                _columnsZqPhotoType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsZqPhotoType.put("type_name", new TableInfo.Column("type_name", "TEXT", true, 0, null, 1));
                _columnsZqPhotoType.put("img_cover", new TableInfo.Column("img_cover", "TEXT", true, 0, null, 1));
                _columnsZqPhotoType.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, 1));
                _columnsZqPhotoType.put("total_count", new TableInfo.Column("total_count", "INTEGER", true, 0, null, 1));
                _columnsZqPhotoType.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                _columnsZqPhotoType.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysZqPhotoType = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesZqPhotoType = new HashSet<>(1);
                _indicesZqPhotoType.add(new TableInfo.Index("index_zq_photo_type_type_name", true, Arrays.asList("type_name")));
                TableInfo _infoZqPhotoType = new TableInfo("zq_photo_type", _columnsZqPhotoType, _foreignKeysZqPhotoType, _indicesZqPhotoType);
                TableInfo _existingZqPhotoType = TableInfo.read(_db, "zq_photo_type");
                if (!_infoZqPhotoType.equals(_existingZqPhotoType)) {
                    return new RoomOpenHelper.ValidationResult(false, "zq_photo_type(com.solrara.simixiangceweishi.data.entity.PhotoType).\n Expected:\n" + _infoZqPhotoType + "\n Found:\n" + _existingZqPhotoType);
                }
                // Eleven columns, matching the zq_video CREATE statement; the map capacity only
                // sizes the HashMap and does not limit entries.
                HashMap<String, TableInfo.Column> _columnsZqVideo = new HashMap<>(11);
                _columnsZqVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsZqVideo.put("video_name", new TableInfo.Column("video_name", "TEXT", true, 0, null, 1));
                _columnsZqVideo.put("video_path", new TableInfo.Column("video_path", "TEXT", true, 0, null, 1));
                _columnsZqVideo.put("video_box_path", new TableInfo.Column("video_box_path", "TEXT", true, 0, null, 1));
                // frame_path and frame_encrypt_path are the only nullable video columns, mirroring
                // the CREATE statement.
                _columnsZqVideo.put("frame_path", new TableInfo.Column("frame_path", "TEXT", false, 0, null, 1));
                _columnsZqVideo.put("frame_encrypt_path", new TableInfo.Column("frame_encrypt_path", "TEXT", false, 0, null, 1));
                _columnsZqVideo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsZqVideo.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                _columnsZqVideo.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                _columnsZqVideo.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
                _columnsZqVideo.put("delete_time", new TableInfo.Column("delete_time", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysZqVideo = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesZqVideo = new HashSet<>(1);
                _indicesZqVideo.add(new TableInfo.Index("index_zq_video_video_name", true, Arrays.asList("video_name")));
                TableInfo _infoZqVideo = new TableInfo("zq_video", _columnsZqVideo, _foreignKeysZqVideo, _indicesZqVideo);
                TableInfo _existingZqVideo = TableInfo.read(_db, "zq_video");
                if (!_infoZqVideo.equals(_existingZqVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "zq_video(com.solrara.simixiangceweishi.data.entity.Video).\n Expected:\n" + _infoZqVideo + "\n Found:\n" + _existingZqVideo);
                }
                HashMap<String, TableInfo.Column> _columnsZqVideoType = new HashMap<>(7);
                _columnsZqVideoType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsZqVideoType.put("type_name", new TableInfo.Column("type_name", "TEXT", true, 0, null, 1));
                _columnsZqVideoType.put("img_cover", new TableInfo.Column("img_cover", "TEXT", true, 0, null, 1));
                _columnsZqVideoType.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0, null, 1));
                _columnsZqVideoType.put("total_count", new TableInfo.Column("total_count", "INTEGER", true, 0, null, 1));
                _columnsZqVideoType.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                _columnsZqVideoType.put("is_delete", new TableInfo.Column("is_delete", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysZqVideoType = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesZqVideoType = new HashSet<>(1);
                _indicesZqVideoType.add(new TableInfo.Index("index_zq_video_type_type_name", true, Arrays.asList("type_name")));
                TableInfo _infoZqVideoType = new TableInfo("zq_video_type", _columnsZqVideoType, _foreignKeysZqVideoType, _indicesZqVideoType);
                TableInfo _existingZqVideoType = TableInfo.read(_db, "zq_video_type");
                if (!_infoZqVideoType.equals(_existingZqVideoType)) {
                    return new RoomOpenHelper.ValidationResult(false, "zq_video_type(com.solrara.simixiangceweishi.data.entity.VideoType).\n Expected:\n" + _infoZqVideoType + "\n Found:\n" + _existingZqVideoType);
                }
                HashMap<String, TableInfo.Column> _columnsUser = new HashMap<>(7);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                _columnsUser.put("vip_level", new TableInfo.Column("vip_level", "INTEGER", true, 0, null, 1));
                _columnsUser.put("expired_date", new TableInfo.Column("expired_date", "INTEGER", true, 0, null, 1));
                _columnsUser.put("auto_renew", new TableInfo.Column("auto_renew", "INTEGER", true, 0, null, 1));
                _columnsUser.put("vip0_max_photos", new TableInfo.Column("vip0_max_photos", "INTEGER", true, 0, null, 1));
                _columnsUser.put("vip0_max_videos", new TableInfo.Column("vip0_max_videos", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<>(0);
                // An empty index set is expected here, so adding an index to user in the database
                // without updating this set makes validation fail.
                HashSet<TableInfo.Index> _indicesUser = new HashSet<>(0);
                TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                TableInfo _existingUser = TableInfo.read(_db, "user");
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.solrara.simixiangceweishi.data.entity.User).\n Expected:\n" + _infoUser + "\n Found:\n" + _existingUser);
                }
                // Reached only when all five tables matched; a null message accompanies the
                // success result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c619178d259fea576f10eac5b924705e", "8c9eb3c870b1285f8155bbacf9a6b351");
        // Passes on the configured context and file name, and makes the delegate-backed helper the
        // callback, so SQLite's create, upgrade and open events all flow through the delegate
        // above; a null name gives an in-memory database.
        SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views are declared, so only the five named tables are observed,
        // and a write to any of them notifies observers registered for that table.
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "zq_photo", "zq_photo_type", "zq_video", "zq_video_type", "user");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws if called on the main thread, since the deletes and VACUUM below can block for a
        // long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes run in one transaction: if any fails, setTransactionSuccessful is
            // skipped and endTransaction rolls every delete back.
            super.beginTransaction();
            // DELETE does not reset AUTOINCREMENT counters, so if the highest photo id was 10
            // before clearing, the next inserted photo still gets id 11.
            _db.execSQL("DELETE FROM `zq_photo`");
            _db.execSQL("DELETE FROM `zq_photo_type`");
            _db.execSQL("DELETE FROM `zq_video`");
            _db.execSQL("DELETE FROM `zq_video_type`");
            _db.execSQL("DELETE FROM `user`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs whether or not the deletes succeeded, so the checkpoint and
            // VACUUM attempts happen even after a failed clear.
            super.endTransaction();
            // A full write-ahead-log checkpoint copies pending pages into the main file first, and
            // the returned cursor is closed at once because only its side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller already
            // holds an outer transaction and the file is not compacted in that case.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PhotoDao photoDao() {
        // Fast path with no lock once the DAO exists; the volatile read makes this check valid
        // across threads.
        if (this.photoDaoImpl != null) {
            return this.photoDaoImpl;
        }
        // Locks on the database object itself, the same monitor shared by all five getters, so
        // first-time creation of different DAOs is serialised.
        synchronized (this) {
            // Rechecks under the lock so that two threads racing past the first check still build
            // only one PhotoDao_Impl.
            if (this.photoDaoImpl == null) {
                this.photoDaoImpl = new PhotoDao_Impl(this);
            }
            return this.photoDaoImpl;
        }
    }

    @Override
    public VideoDao videoDao() {
        // Same double-checked pattern as photoDao; each DAO receives this database and so shares
        // its open helper and transactions.
        if (this.videoDaoImpl != null) {
            return this.videoDaoImpl;
        }
        synchronized (this) {
            if (this.videoDaoImpl == null) {
                this.videoDaoImpl = new VideoDao_Impl(this);
            }
            return this.videoDaoImpl;
        }
    }

    @Override
    public PhotoTypeDao photoTypeDao() {
        // Lazily creates the photo type DAO once, using the same double-checked locking as the
        // other getters.
        if (this.photoTypeDaoImpl != null) {
            return this.photoTypeDaoImpl;
        }
        synchronized (this) {
            if (this.photoTypeDaoImpl == null) {
                this.photoTypeDaoImpl = new PhotoTypeDao_Impl(this);
            }
            return this.photoTypeDaoImpl;
        }
    }

    @Override
    public VideoTypeDao videoTypeDao() {
        // Lazily creates the video type DAO once, using the same double-checked locking as the
        // other getters.
        if (this.videoTypeDaoImpl != null) {
            return this.videoTypeDaoImpl;
        }
        synchronized (this) {
            if (this.videoTypeDaoImpl == null) {
                this.videoTypeDaoImpl = new VideoTypeDao_Impl(this);
            }
            return this.videoTypeDaoImpl;
        }
    }

    @Override
    public UserDao userDao() {
        // Lazily creates the user DAO once; later calls return the same instance without taking
        // the lock.
        if (this.userDaoImpl != null) {
            return this.userDaoImpl;
        }
        synchronized (this) {
            if (this.userDaoImpl == null) {
                this.userDaoImpl = new UserDao_Impl(this);
            }
            return this.userDaoImpl;
        }
    }
}
