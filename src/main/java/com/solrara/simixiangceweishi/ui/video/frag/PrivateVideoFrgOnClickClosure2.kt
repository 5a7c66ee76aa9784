/*
 * Handles the add-video click from the fragment's floating action menu. A non-VIP user is checked
 * against a video cap before the picker can open, while a VIP user goes straight to the permission
 * check and the picker. On each path that reaches the picker, the floating menu is closed
 * afterwards.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.utils.showVipTips
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class PrivateVideoFrgOnClickClosure2(private val fragment: PrivateVideoFrg) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // A vipLevel of zero or below counts as non-VIP, and this first user read runs in
            // whatever context invokes this block.
            if (userDao.getUser().vipLevel <= 0) {
                // Non-VIP users may only add up to vip0MaxVideos videos
                lifecycleScope.launch(Dispatchers.IO) {
                    // The video list and the user are both read on the IO dispatcher, and the user
                    // is read again here to get the cap for the comparison below.
                    val videos = videoDao.getVideos()
                    val user = userDao.getUser()
                    // Views must be touched on the main thread. For example, with a vip0MaxVideos
                    // of 5 and 5 stored videos, the menu closes and the VIP tips appear; with 4
                    // videos, the permission check and picker run instead.
                    withContext(Dispatchers.Main) {
                        if (videos.size >= user.vip0MaxVideos) {
                            requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video)
                                .close(true)
                            requireContext().showVipTips(
                                1,
                                user.vip0MaxVideos
                            ) { EventBus.getDefault().post(SwitchVipEvent()) }
                        } else {
                            GlobalUtil.checkNecessaryPermissions(
                                requireActivity(),
                                100
                            ) {
                                pickVideo()
                            }
                            requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video)
                                .close(true)
                        }
                    }
                }
                // Returning here does not wait for the launched job; its result is handled
                // asynchronously and the VIP path below is skipped.
                return
            }
            withContext(Dispatchers.Main) {
                GlobalUtil.checkNecessaryPermissions(requireActivity(), 100) {
                    pickVideo()
                }
                requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
            }
        }
    }
}
