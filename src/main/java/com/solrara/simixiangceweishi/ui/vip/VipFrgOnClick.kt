/*
 * Saves a VIP purchase for the fragment's chosen level, then refreshes the screen. Level 3 makes
 * the user a lifelong member and then locks the plan choices. Levels 1 and 2 work out a new expiry
 * time from the stored one and save it with the auto-renew flag. In both paths the DAO write
 * finishes before the main-thread update is posted, and that update closes the loading dialog
 * after an 800 ms delay.
 */
package com.solrara.simixiangceweishi.ui.vip

import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 成为VIP-Click
 */
class VipFrgOnClick(private val frg: VipFrg) {
    suspend fun run(scope: CoroutineScope) {
        // level 3 is the lifelong membership, which has no expiry date
        if (frg.vipLevel == 3) {
            // The write runs as a child of the passed scope, and awaiting it keeps the screen from
            // showing the new level before it is stored.
            scope.async {
                frg.userDao.becomeLifelongVip()
            }.await()

            withContext(Dispatchers.Main) {
                // The block is posted through the join button's view, so it runs on the main
                // thread 800 ms later, after withContext has already returned.
                frg.requireView().findViewById<TextView>(R.id.join_vip).postDelayed(
                    {
                        frg.loadingDialog.close()
                        frg.updateVipLevelInfo(frg.vipLevel, 0)

                        val clMemberQuarterly =
                            frg.requireView().findViewById<ConstraintLayout>(R.id.cl_vip_quarterly)
                        val clMemberYearly =
                            frg.requireView().findViewById<ConstraintLayout>(R.id.cl_vip_year)
                        val checkboxAutoRenew =
                            frg.requireView().findViewById<CheckBox>(R.id.checkbox_auto_renew)
                        val joinVip = frg.requireView().findViewById<TextView>(R.id.join_vip)

                        // With both plan cards, the auto-renew box and the join button disabled,
                        // nothing is left to buy once the membership is lifelong.
                        clMemberQuarterly.isEnabled = false
                        clMemberYearly.isEnabled = false
                        checkboxAutoRenew.isEnabled = false
                        joinVip.isEnabled = false
                        joinVip.setBackgroundResource(R.drawable.shape_dialog_btn_cancle)

                        frg.toast("恭喜您成为" + frg.vipLevelStr)
                    },
                    800
                )
            }
        } else {

            val userExpiredDate = frg.userDao.getUser().expiredDate
            // an unexpired membership is extended, otherwise the period starts now
            val expiredDate: Long = when (frg.vipLevel) {
                1 -> {
                    // A stored value of zero or less counts as no membership. For example, with 10
                    // days still left, the new expiry lands 101 days from now.
                    if (userExpiredDate <= 0 || userExpiredDate < System.currentTimeMillis())
                        // 91 * 24 * 3600 stays an Int (7,862,400), and the trailing 1000L makes
                        // the product a Long of 7,862,400,000 ms, which is too large for an Int.
                        System.currentTimeMillis() + 91 * 24 * 3600 * 1000L
                    else
                        userExpiredDate + 91 * 24 * 3600 * 1000L
                }
                2 -> {
                    if (userExpiredDate <= 0 || userExpiredDate < System.currentTimeMillis())
                        // 365 days comes to 31,536,000,000 ms, which is again kept in a Long by
                        // the 1000L factor.
                        System.currentTimeMillis() + 365 * 24 * 3600 * 1000L
                    else
                        userExpiredDate + 365 * 24 * 3600 * 1000L
                }
                else -> 0
            }

            // The same expiredDate stored here is passed to updateVipLevelInfo below, so the saved
            // and shown expiry match.
            scope.async {
                frg.userDao.becomeVip(
                    frg.vipLevel,
                    expiredDate,
                    frg.isAutoRenew
                )
            }.await()

            withContext(Dispatchers.Main) {
                frg.requireView().findViewById<TextView>(R.id.join_vip).postDelayed(
                    {
                        frg.loadingDialog.close()
                        frg.updateVipLevelInfo(frg.vipLevel, expiredDate)
                        LogUtils.e("expiredDate = $expiredDate")
                        frg.toast("恭喜您成为" + frg.vipLevelStr)
                    },
                    800
                )
            }
        }
    }
}
