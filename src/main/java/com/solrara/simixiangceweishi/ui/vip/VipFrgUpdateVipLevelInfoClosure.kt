/*
 * Runs as a suspend block that reads the stored user off the main thread, then switches to the
 * main thread to fill the fragment's VIP level and description text views.
 */
package com.solrara.simixiangceweishi.ui.vip

import android.widget.TextView
import com.solrara.simixiangceweishi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * 尝试根据用户的账号信息显示出来VIP信息
 */
class VipFrgUpdateVipLevelInfoClosure(private val frg: VipFrg) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = frg.userDao.getUser()
        // Only the DAO read stays on the caller's dispatcher, because the views must be touched on
        // the main thread.
        withContext(Dispatchers.Main) {
            // A positive expiredDate counts as a lapsed membership, while zero or below shows the
            // not-a-member text. Both branches write the same description, and the fragment must
            // still have its view.
            if (user.expiredDate > 0) {
                frg.view!!.findViewById<TextView>(R.id.tv_vip_level).text = "您的会员已到期!"
                frg.view!!.findViewById<TextView>(R.id.tv_vip_desc).text = "加入会员即可享受到:"
            } else {
                frg.view!!.findViewById<TextView>(R.id.tv_vip_level).text = "您还不是会员!"
                frg.view!!.findViewById<TextView>(R.id.tv_vip_desc).text = "加入会员即可享受到:"
            }
        }
    }
}
