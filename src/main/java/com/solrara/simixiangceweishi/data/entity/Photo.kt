package com.solrara.simixiangceweishi.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "photo")
data class Photo(
    val photoName: String?,
    val photoPath: String?,
    val photoBoxPath: String?,
    val type: Int,
    val createTime: Long,
    val isDelete: Int = 0,
    val deleteTime: Long = 0,
) {
    @PrimaryKey(autoGenerate = true)
    var photoId: Long = 0
    @Ignore
    var selectStatus: Int = 0
}
