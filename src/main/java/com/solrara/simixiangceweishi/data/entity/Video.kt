/*
 * Room entity for the video table, one row per video with its paths, type, duration and delete
 * flags.
 */
package com.solrara.simixiangceweishi.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "video")
data class Video(
    val videoName: String,
    val videoPath: String,
    val videoBoxPath: String,
    val framePath: String?,
    val frameEncryptPath: String?,
    val type: Int,
    val duration:String,
    val createTime: Long,
    val isDelete: Int = 0,
    val deleteTime:Long = 0,
){
    /**
     * Left at 0, Room generates the id on insert; declared outside the constructor, it is excluded
     * from equals and copy.
     */
    @PrimaryKey(autoGenerate = true)
    var videoId:Long = 0
    /**
     * Not stored by Room; kept in memory only.
     */
    @Ignore
    var selectStatus: Int =  0
}
