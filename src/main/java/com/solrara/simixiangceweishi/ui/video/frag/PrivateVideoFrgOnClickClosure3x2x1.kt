/*
 * Handles the record-video click using a video list and a user already stored in atomic
 * references. When the non-VIP cap is reached, it closes the floating menu and shows the VIP tips.
 * Otherwise it asks for permissions with request code 101 before calling recordVideo.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.utils.showVipTips
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

class PrivateVideoFrgOnClickClosure3x2x1(
    private val fragment: PrivateVideoFrg,
    private val list: AtomicReference<List<*>?>,
    private val user: AtomicReference<User?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Both references must be filled before this block runs, because a null in either one
            // makes !! throw a NullPointerException.
            val videos = list.get()!!
            val user = user.get()!!
            // Non-VIP users may only record up to vip0MaxVideos videos
            if (videos.size >= user.vip0MaxVideos) {
                requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
                // The callback passed to the tips posts a SwitchVipEvent on the default EventBus.
                requireContext().showVipTips(1, user.vip0MaxVideos) {
                    EventBus.getDefault().post(SwitchVipEvent())
                }
                return
            }
            // Request code 101 keeps this recording request apart from the code 100 used when
            // picking a video.
            GlobalUtil.checkNecessaryPermissions(requireActivity(), 101) {
                recordVideo()
            }
            requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
        }
    }
}
