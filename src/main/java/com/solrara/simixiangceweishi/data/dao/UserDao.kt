/*
 * Reads and updates a single user row. Every query here targets id 1, so inertUser must store that
 * id for getUser and the updates to see it.
 */
package com.solrara.simixiangceweishi.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solrara.simixiangceweishi.data.entity.User

@Dao
interface UserDao {

    @Query("SELECT * FROM user WHERE id = 1")
    fun getUser(): User

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inertUser(user: User)

    /**
     * Sets the VIP flag, level, expiry and renewal together in one statement.
     */
    @Query("update user set is_vip = 1, vip_level = :vipLevel, expire_date = :expiredDate, auto_renew = :autoRenew where id = 1")
    fun becomeVip(vipLevel: Int, expiredDate: Long, autoRenew: Int)
    /**
     * Clears is_vip, vip_level and auto_renew but leaves expire_date as stored.
     */
    @Query("update user set is_vip = 0, vip_level = 0, auto_renew = 0 where id = 1")
    fun isExpiredVip()
    @Query("update user set password = :password where id = 1")
    fun updatePassword(password: String)

    /**
     * Marks VIP with vip_level 10 and leaves expire_date and auto_renew untouched.
     */
    @Query("update user set is_vip = 1, vip_level = 10 where id  = 1")
    fun becomeLifelongVip()

    @Query("update user set auto_renew = 1, expire_date = :expiredDate where id  = 1")
    fun autoRenew(expiredDate: Long)

    @Query("update user set expansion = :step where id  = 1")
    fun expansionVip0(step: Int)

}
