/*
 * Handles the photo paths returned by a selector. Users with a vipLevel above zero go straight to
 * a main-thread closure. For other users, an IO coroutine compares stored plus selected photos
 * against vip0MaxPhotos. If the limit is exceeded, a VIP tip is shown on Main; otherwise an import
 * progress dialog opens, and its views are handed to an IO import closure.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.utils.showVipTips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PrivatePhotoFrgHandleSelectorResultClosure(
    val frg: PrivatePhotoFrg,
    val selectPaths: ArrayList<String>,
    val typeName: String?,
    val typeId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any vipLevel above zero skips the photo-count limit entirely.
        if (frg.userDao.getUser().vipLevel > 0) {
            withContext(Dispatchers.Main, PrivatePhotoFrgHandleSelectorResultClosure1x1(frg, selectPaths, typeName, typeId))
        } else frg.lifecycleScope.launch(Dispatchers.IO) {
            // For example, 95 stored and 10 selected give 105, which exceeds a limit of 100; a
            // count equal to the limit is still allowed.
            val count = frg.photoDao.getPhotos().size + selectPaths.size
            val user = frg.userDao.getUser()
            if (count > user.vip0MaxPhotos) {
                withContext(Dispatchers.Main) {
                    val activity = frg.requireContext()
                    activity.showVipTips(0, user.vip0MaxPhotos, PrivatePhotoFrgHandleSelectorResultClosure1x2x1x1)
                }
            } else withContext(Dispatchers.Main) {
                // An empty selection returns before any dialog is shown.
                if (selectPaths.isEmpty()) return@withContext
                val total = selectPaths.size.toFloat()
                // 显示导入进度对话框
                frg.showImportProgress(total) { progressView, alertDialog, tvTips ->
                    // 导入照片
                    frg.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = PrivatePhotoFrgHandleSelectorResultClosure1x2x2x1x1(
                            frg, selectPaths, typeName, typeId, total, progressView, alertDialog, tvTips
                        )
                    )
                }
            }
        }
    }
}
