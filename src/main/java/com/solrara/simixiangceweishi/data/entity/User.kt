/*
 * Room entity for one user row, holding the password, VIP level, expiry timestamp, renewal flag
 * and storage limits for level-0 accounts.
 */
package com.solrara.simixiangceweishi.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class User(
    @PrimaryKey
    var id: Int = 0,
    var password: String,
    var vipLevel: Int = 0,
    var expiredDate:Long = 0, // 过期时间（时间戳）
    var autoRenew: Int = 0, // 是否自动续费，0-否，1-是
    var vip0MaxPhotos: Int = 10, // vip 0用户最大照片存储数量
    var vip0MaxVideos: Int = 3, // vip 0用户最大视频存储数量
)
