/*
 * Declares one Room database over five entity tables and exposes one DAO for each group of tables.
 * getInstance builds it the first time it is asked for and caches it. Every later caller shares
 * that single instance and the table invalidation that drives the LiveData queries.
 */
package com.solrara.simixiangceweishi.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.solrara.simixiangceweishi.data.dao.PhotoDao
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.dao.VideoDao
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.entity.PhotoType
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.data.entity.VideoType

/**
 * Version 1 with no exported schema and no migrations. After an entity change, Room fails to open
 * an existing file unless the version is raised and a migration is supplied.
 */
@Database(
    entities = [
        Photo::class,
        PhotoType::class,
        Video::class,
        VideoType::class,
        User::class
    ],
    version = 1, exportSchema = false
)
abstract class PhotoDatabase : RoomDatabase() {

    abstract fun photoDao(): PhotoDao
    abstract fun videoDao(): VideoDao
    abstract fun photoTypeDao(): PhotoTypeDao
    abstract fun videoTypeDao(): VideoTypeDao
    abstract fun userDao(): UserDao
    companion object {
        @Volatile
        private var INSTANCE: PhotoDatabase? = null

        fun getInstance(context: Context): PhotoDatabase =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context, PhotoDatabase::class.java, DATABASE_NAME)
                .build()

        /**
         * The name of the SQLite file that Room opens in the app's databases directory.
         */
        private const val DATABASE_NAME = "safephoto"
    }


}
