/*
 * Gates adding photos from the album on the user's VIP level. If vipLevel is above zero, control
 * goes straight to PrivatePhotoFrgOnClickClosure2x1 on the main thread. Otherwise the stored
 * photos are counted on IO and compared with vip0MaxPhotos on main, which leads either to the VIP
 * tips or to a permission check with request code 100.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.utils.showVipTips
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 打开相册
 */
internal class PrivatePhotoFrgOnClickClosure2(internal val frg: PrivatePhotoFrg) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        /**
         * 需要判断vip等级，0以上可以无限上传，0以下需要按张数限制
         */
        val user = frg.userDao.getUser()
        if (user.vipLevel > 0) {
            withContext(Dispatchers.Main, PrivatePhotoFrgOnClickClosure2x1(frg))
        } else {
            // This coroutine is launched in the fragment's lifecycleScope and not awaited, so
            // invoke returns before the count is known.
            frg.lifecycleScope.launch(Dispatchers.IO) {
                val photoList = frg.photoDao.getPhotos()
                withContext(Dispatchers.Main) {
                    // The limit is inclusive: with vip0MaxPhotos of 10, the tenth stored photo
                    // already blocks further additions.
                    if (photoList.size >= user.vip0MaxPhotos) {
                        // view!! throws if the fragment's view is gone by the time the IO query
                        // returns.
                        frg.view!!.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo)
                            .close(true)
                        frg.requireContext().showVipTips(
                            0,
                            user.vip0MaxPhotos,
                            PrivatePhotoFrgOnClickClosure2x2x1x1
                        )
                    } else {
                        GlobalUtil.checkNecessaryPermissions(
                            frg.requireActivity(),
                            100,
                            PrivatePhotoFrgOnClickClosure2x2x1x2(frg)
                        )
                        frg.view!!.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo)
                            .close(true)
                    }
                }
            }
        }
    }
}
