/*
 * Room data access for the photo_type table: lookups by id, listings that hide a set of fixed type
 * names, inserts that replace on key conflict, and single-column updates by id. It also deletes
 * photo rows by photo_type_id, so a type's photos can be cleared apart from the type row.
 */
package com.solrara.simixiangceweishi.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solrara.simixiangceweishi.data.entity.PhotoType

@Dao
interface PhotoTypeDao {

    @Query("SELECT * FROM photo_type WHERE id = :typeId")
    fun getPhotoType(typeId: Int): PhotoType?

    @Query("SELECT * FROM photo_type WHERE type_name != '最近常用' AND type_name != '最近删除' and type_name != '上一次查看' ORDER BY create_time DESC")
    fun getPhotoTypes(): List<PhotoType>

    /**
     * Uses the same filter and newest-first order as getPhotoTypes, but Room runs the query again
     * and emits a new list whenever photo_type changes.
     */
    @Query("SELECT * FROM photo_type WHERE type_name != '最近常用' AND type_name != '最近删除'  and type_name != '上一次查看' ORDER BY create_time DESC")
    fun getLivePhotoTypes(): LiveData<List<PhotoType>>

    /**
     * REPLACE deletes any row with the same primary key before inserting this one, and the
     * returned Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertPhotoType(photoType: PhotoType): Long

    @Query("SELECT * FROM photo_type WHERE id = :typeId")
    fun getPhotoTypeByTypeId(typeId: Int): PhotoType?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(photoTypes: List<PhotoType>)

    @Delete
    fun deletePhotoType(photoType: PhotoType)

    /**
     * Acts on the photo table, not photo_type, so the type row stays until deletePhotoType removes
     * it.
     */
    @Query("delete from photo where photo_type_id = :typeId")
    fun deletePhotoByTypeId(typeId: Int)

    /**
     * Returns the oldest type by create_time. It excludes only one fixed name, so names hidden
     * from the listings above can be returned here.
     */
    @Query("select * from photo_type WHERE type_name !='最近查看' order by create_time asc limit 1")
    fun getLastPhotoTypeId(): PhotoType

    @Query("update photo_type set photo_count = :totalCount where id = :typeId")
    fun updatePhotoTotalCount(typeId: Int, totalCount: Int)

    @Query("update photo_type set cover_image_url = '' where id = :typeId")
    fun clearCoverImage(typeId: Int)

    /**
     * A null typeId gives `id = NULL`, which matches no row, so nothing changes.
     */
    @Query("update photo_type set cover_image_url = :coverUrl where id = :typeId")
    fun updatePhotoCoverByTypeId(typeId: Int ?, coverUrl: String)

    @Query("update photo_type set type_name = :typeName where id = :typeId")
    fun updateTypeNameByTypeId(typeId: Int, typeName: String)

    /**
     * Sets is_delete back to 0 for every listed id. An empty array updates nothing.
     */
    @Query("update photo_type set is_delete = 0 where id in (:arr)")
    fun reducationByTypeId(arr: IntArray)
}
