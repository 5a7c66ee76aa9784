/*
 * Room queries for the video table, mirroring the photo DAO: is_delete and delete_time mark soft
 * deletion, normal reads filter on is_delete = 0, and reductionVideo restores rows by id.
 */
package com.solrara.simixiangceweishi.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solrara.simixiangceweishi.data.entity.Video

@Dao
interface VideoDao {

    @Query("SELECT * FROM video WHERE id = :videoId")
    fun getVideo(videoId: String): Video?

    @Query("SELECT * FROM video WHERE is_delete = 0 ORDER BY create_time DESC")
    fun getVideos(): List<Video>

    @Query("SELECT * FROM video WHERE is_delete = 0 and video_type_id = :type ORDER BY create_time DESC")
    fun getVideosByType(type: Int): List<Video>

    /**
     * Returns the SQLite row ID of the inserted or replacing row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideo(video: Video): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(videos: List<Video>)

    @Delete
    fun deleteVideo(video: Video)

    @Query("update video set is_delete = 1, delete_time = :deleteTime where video_type_id = :typeId")
    fun deleteAllVideoByTypeId(typeId: Int, deleteTime: Long)

    @Query("SELECT * FROM video WHERE is_delete = 1 ORDER BY create_time DESC")
    fun getIsDeleteVideos(): List<Video>

    @Query("update video set video_type_id = :typeId where id = :id")
    fun changeTypeId(typeId: Int, id: Long)

    /**
     * Hard-deletes every video whose video_type_id equals id; a null id compares as NULL in SQL
     * and matches no row.
     */
    @Query("delete from video where video_type_id = :id")
    fun deleteVideoByVid(id: Long?)

    @Query("update video set is_delete = 0, delete_time = 0 where id in (:arr)")
    fun reductionVideo(arr: LongArray)

    /**
     * Soft-deletes every row that shares the given box_path, not just one row.
     */
    @Query("update video set is_delete = 1, delete_time = :deleteTime where box_path = :path")
    fun deleteVideoByBoxPath(path: String, deleteTime: Long)
}
