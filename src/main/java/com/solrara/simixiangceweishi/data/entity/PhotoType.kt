/*
 * Describes one row of the photo_type table. Room assigns id on insert when it is 0, and isChecked
 * is never stored.
 */
package com.solrara.simixiangceweishi.data.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "photo_type")
data class PhotoType(
    val typeName: String,
    val imgCover: String,
    var typeId: Int = 0,
    var totalCount: Int = 0,
    val createTime: Long,
    val isDelete: Int = 0,
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    @Ignore
    var isChecked: Int = 0
}
