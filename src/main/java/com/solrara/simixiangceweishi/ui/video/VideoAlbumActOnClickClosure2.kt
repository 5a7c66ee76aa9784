/*
 * Reacts to the add-video action by loading all videos and the user, then on the main thread
 * either shows the VIP limit prompt or starts the video picker after a permission check. Both
 * branches close the floating action menu.
 */
package com.solrara.simixiangceweishi.ui.video

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.utils.showVipTips
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class VideoAlbumActOnClickClosure2(
    private val act: VideoAlbumAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        act.totalVideos = act.videoDao.getVideos() as MutableList<Video>
        val user = act.userDao.getUser()
        withContext(Dispatchers.Main) {
            // The limit applies at equality: with vip0MaxVideos 50, a user who already has 50
            // videos is blocked.
            if (act.totalVideos.size >= user.vip0MaxVideos) {
                act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
                // The callback posts SwitchVipEvent on the default EventBus and then finishes this
                // activity.
                act.showVipTips(1, user.vip0MaxVideos) {
                    EventBus.getDefault().post(SwitchVipEvent())
                    act.finish()
                }
            } else {
                act.isSelectorVideo = true
                GlobalUtil.checkNecessaryPermissions(act, 100) {
                    act.pickVideo()
                }
                act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)

            }
        }
    }
}
