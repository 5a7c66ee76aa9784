/*
 * Room queries for the photo table, where deletion is mostly a soft flag: is_delete is set to 1
 * with a delete_time, which hides the row from normal lists and shows it in the deleted list, and
 * reductionPhoto clears the flag again.
 */
package com.solrara.simixiangceweishi.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solrara.simixiangceweishi.data.entity.Photo

@Dao
interface PhotoDao {

    @Query("SELECT * FROM photo WHERE id = :photoId")
    fun getPhoto(photoId: String): Photo?

    @Query("SELECT * FROM photo WHERE is_delete = 0 ORDER BY create_time DESC")
    fun getPhotos(): List<Photo>

    /**
     * Unlike getPhotos, this query has no ORDER BY, so the row order is not defined.
     */
    @Query("SELECT * FROM photo WHERE is_delete = 0 and photo_type_id = :type")
    fun getPhotosByType(type: Int): List<Photo>

    @Query("SELECT * FROM photo WHERE is_delete = 1 ORDER BY create_time DESC")
    fun getIsDeletePhotos(): List<Photo>

    /**
     * REPLACE overwrites any stored row whose key collides with an incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(photos: List<Photo>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhoto(photo: Photo): Long

    /**
     * Removes the row for good, unlike the flag updates below.
     */
    @Delete
    fun deletePhoto(photo: Photo)

    @Query("update photo set is_delete = 1, delete_time = :deleteTime where photo_type_id = :typeId")
    fun deleteAllPhotoByTypeId(typeId: Int, deleteTime: Long)

    @Query("update photo set photo_type_id = :typeId where id = :id")
    fun changeTypeId(typeId: Int, id: Long)

    @Query("update photo set is_delete = 0, delete_time = 0 where id in (:arr)")
    fun reductionPhoto(arr: LongArray)

    @Query("update photo set is_delete = 1, delete_time = :deleteTime where box_path = :path")
    fun deletePhotoByBoxPath(path: String, deleteTime: Long)
}
