/*
 * Room data access for the video_type table, with the same shape as the photo type DAO. Here the
 * listings and the oldest-type lookup show only rows with is_delete = 0 and skip one fixed type
 * name, and reducationByTypeId brings flagged types back into them. Video rows are counted and
 * deleted through the video table directly.
 */
package com.solrara.simixiangceweishi.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solrara.simixiangceweishi.data.entity.VideoType

@Dao
interface VideoTypeDao {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM video_type WHERE id = :typeId")
    fun getVideoType(typeId: Int): VideoType?

    @Query("SELECT * FROM video_type WHERE type_name != '最近查看' AND is_delete = 0 ORDER BY create_time DESC")
    fun getVideoTypes(): List<VideoType>

    /**
     * Counts non-deleted rows in the whole video table, across every type.
     */
    @Query("SELECT count(*) FROM video where is_delete = 0")
    fun getVideoTotalCount(): Int

    /**
     * This is the LiveData form of getVideoTypes, and Room emits again whenever video_type
     * changes.
     */
    @Query("SELECT * FROM video_type WHERE type_name != '最近查看' AND is_delete = 0 ORDER BY create_time DESC")
    fun getLiveVideoTypes(): LiveData<List<VideoType>>

    /**
     * REPLACE removes an existing row with the same key and then inserts, returning the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVideoType(videoType: VideoType): Long

    @Query("SELECT * FROM video_type WHERE id = :typeId")
    fun getVideoTypeByTypeId(typeId: Int): VideoType?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(videoType: List<VideoType>)

    @Delete
    fun deleteVideoType(videoType: VideoType)
    /**
     * Deletes only from the video table. The video_type row is removed separately by
     * deleteVideoType.
     */
    @Query("delete from video where video_type_id = :typeId")
    fun deleteVideoByTypeId(typeId: Int)

    /**
     * Ascending create_time with limit 1 picks the earliest visible type.
     */
    @Query("select * from video_type WHERE type_name !='最近查看' AND is_delete = 0 order by create_time asc limit 1")
    fun getLastVideoTypeId(): VideoType

    @Query("update video_type set video_count = :totalCount where id = :typeId")
    fun updateVideoTotalCount(typeId: Int, totalCount: Int)

    @Query("update video_type set video_cover_url = '' where id = :typeId")
    fun clearCoverImage(typeId: Int)

    /**
     * A null typeId binds NULL, and `id = NULL` matches no row.
     */
    @Query("update video_type set video_cover_url = :coverUrl where id = :typeId")
    fun updateVideoCoverByTypeId(typeId: Int ?, coverUrl: String)

    @Query("update video_type set type_name = :typeName where id = :typeId")
    fun updateTypeNameByTypeId(typeId: Int, typeName: String)

    /**
     * Resets is_delete to 0, so these types show again in getVideoTypes, getLiveVideoTypes and
     * getLastVideoTypeId.
     */
    @Query("update video_type set is_delete = 0 where id in (:arr)")
    fun reducationByTypeId(arr: IntArray)
}
