/*
 * Applies a stored user to the membership screen: highlights their plan, checks auto-renew when
 * the flag is 1, and writes the level banner; main thread only.
 */
package com.solrara.simixiangceweishi.ui.vip

import android.widget.CheckBox
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.User

// region Load user

internal fun VipFrg.updateUserViews(user: User) {
    val autoRenew = user.autoRenew
    initViewSelectVipLevel(user.vipLevel)
    requireView().findViewById<CheckBox>(R.id.checkbox_auto_renew).isChecked = autoRenew == 1
    val vipLevel = user.vipLevel
    val expiredDate = user.expiredDate
    updateVipLevelInfo(vipLevel, expiredDate)
}

// endregion
