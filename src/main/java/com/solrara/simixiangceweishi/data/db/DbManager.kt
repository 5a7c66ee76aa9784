/*
 * Gives callers DAOs for photos, videos, their types and users from a Context, each taken from
 * PhotoDatabase.getInstance at call time. initDatabase seeds one default photo type and one
 * default video type; what happens when it runs again depends on the type DAOs' insertAll.
 */
package com.solrara.simixiangceweishi.data.db

import android.content.Context

import com.solrara.simixiangceweishi.data.dao.PhotoDao
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.dao.VideoDao
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao
import com.solrara.simixiangceweishi.data.entity.PhotoType
import com.solrara.simixiangceweishi.data.entity.VideoType

object DbManager {

    /**
     *  create default photo type and video type
     * */
    fun initDatabase(context: Context){
        val photoTypeDao = getPhotoTypeDao(context)
        val videoTypeDao = getVideoTypeDao(context)
        // Both seed lists are built at this point, so their timestamps come from
        // System.currentTimeMillis at the time of the call.
        photoTypeDao.insertAll(getFixedPhotoTypes())
        videoTypeDao.insertAll(getFixedVideoTypes())
    }
   // database DAOs
    fun getPhotoDao(context: Context): PhotoDao = PhotoDatabase.getInstance(context).photoDao()
    /**
     * Each getter asks PhotoDatabase.getInstance for the database on every call rather than
     * holding a DAO here.
     */
    fun getVideoDao(context: Context): VideoDao = PhotoDatabase.getInstance(context).videoDao()
    fun getPhotoTypeDao(context: Context): PhotoTypeDao = PhotoDatabase.getInstance(context).photoTypeDao()
    fun getVideoTypeDao(context: Context): VideoTypeDao = PhotoDatabase.getInstance(context).videoTypeDao()
    fun getUserDao(context: Context): UserDao = PhotoDatabase.getInstance(context).userDao()

    // Pre-create special photo type
    private fun getFixedPhotoTypes() = listOf(
        PhotoType(
            "默认相册",
            "",
            0,
            0,
            System.currentTimeMillis()
        )
    )
    // Pre-create special video type
    private fun getFixedVideoTypes() = listOf(
        VideoType(
            "默认视频",
            "",
            0,
            0,
            System.currentTimeMillis()
        )
    )

    fun getVideoCount(context: Context): Int {

        // Counts the rows returned by getVideoTypes, meaning video types rather than videos, by
        // loading the whole list.
        return getVideoTypeDao(context).getVideoTypes().size
    }


}
