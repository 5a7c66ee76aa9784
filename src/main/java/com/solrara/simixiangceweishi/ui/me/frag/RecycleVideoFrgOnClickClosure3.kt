/*
 * Suspend block that reads stored videos and the user from the fragment's DAOs, then decides the
 * restore click's outcome on the main thread. Without a selection it shows a toast. VIP users, and
 * non-VIP users within the cap, get a confirmation dialog that calls reduction.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import com.solrara.simixiangceweishi.utils.showTipsRecyclerDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RecycleVideoFrgOnClickClosure3(private val frg: RecycleVideoFrg) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videos = frg.videoDao.getVideos()
        val user = frg.userDao.getUser()
        val vipLevel = user.vipLevel

        withContext(Dispatchers.Main) {
            if (frg.selectedCount > 0) {
                if (vipLevel > 0) {
                    frg.requireContext().showTipsRecyclerDialog("确定要恢复吗", "恢复") {
                        frg.reduction()
                    }
                } else if ((videos.size) + frg.selectedCount > user.vip0MaxVideos) {
                    frg.toast("您是非VIP会员，恢复后的相册总容量已超过${user.vip0MaxVideos}张，无法进行恢复操作")
                } else {
                    frg.requireContext().showTipsRecyclerDialog("确定要恢复吗", "恢复") {
                        frg.reduction()
                    }
                }
            } else {
                frg.toast("请先选择视频")
            }
        }
    }
}
