/*
 * Gates taking a picture on the user's VIP level, using the same flow as the album action. If
 * vipLevel is above zero, the permission check for request code 101 runs at once on main.
 * Otherwise the photo count is read on IO and checked against vip0MaxPhotos on main. The floating
 * action menu is closed on every path.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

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

/**
 * 拍照
 */
internal class PrivatePhotoFrgOnClickClosure3(internal val frg: PrivatePhotoFrg) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        /**
         * 需要判断vip等级，0以上可以无限上传，0以下需要按张数限制
         */
        val user = frg.userDao.getUser()
        if (user.vipLevel > 0) {
            withContext(Dispatchers.Main) {
                // takePicture is passed as the permission callback rather than called directly, so
                // the photo is taken only through checkNecessaryPermissions.
                GlobalUtil.checkNecessaryPermissions(frg.requireActivity(), 101) {
                    frg.takePicture()
                }
                frg.view!!.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo)
                    .close(true)
            }
        } else {
            // This is launched separately and not awaited, so invoke can finish before the limit
            // check runs.
            frg.lifecycleScope.launch(Dispatchers.IO) {
                val photoList = frg.photoDao.getPhotos()
                withContext(Dispatchers.Main) {
                    // The check is inclusive: a count equal to vip0MaxPhotos already blocks, so a
                    // limit of 0 blocks every attempt.
                    if (photoList.size >= user.vip0MaxPhotos) {
                        frg.view!!.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo)
                            .close(true)
                        frg.requireContext().showVipTips(
                            0,
                            user.vip0MaxPhotos,
                            {
                                // The tips callback only posts a SwitchVipEvent; any listener
                                // subscribed on the default EventBus decides what happens next.
                                EventBus.getDefault().post(SwitchVipEvent())
                            }
                        )
                    } else {
                        GlobalUtil.checkNecessaryPermissions(frg.requireActivity(), 101) {
                            frg.takePicture()
                        }
                        frg.view!!.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo)
                            .close(true)
                    }
                }
            }
        }
    }
}
