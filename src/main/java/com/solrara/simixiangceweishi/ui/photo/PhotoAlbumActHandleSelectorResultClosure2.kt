/*
 * Loads the stored photos and the user, then on the main thread either offers the VIP upgrade or
 * starts the import progress for the selected paths.
 */
package com.solrara.simixiangceweishi.ui.photo

import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.utils.showVipTips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

internal class PhotoAlbumActHandleSelectorResultClosure2(
    private val act: PhotoAlbumAct,
    private val selectPaths: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Refreshed first so the limit check below counts the photos currently stored.
        act.totalPhotos = act.photoDao.getPhotos() as MutableList<Photo>
        val user = act.userDao.getUser()
        withContext(Dispatchers.Main) {
            // Importing would exceed the free-tier limit: offer the VIP upgrade instead
            if (act.totalPhotos.size + selectPaths.size > user.vip0MaxPhotos) {
                act.showVipTips(0, user.vip0MaxPhotos) {
                    EventBus.getDefault().post(SwitchVipEvent())
                    act.finish()
                }
            } else if (selectPaths.isNotEmpty()) {
                // Reached when stored plus selected fit the limit, e.g. 5 + 3 against a limit of
                // 10; an empty selection shows nothing.
                val total = selectPaths.size.toFloat()
                val callback = PhotoAlbumActHandleSelectorResultClosure2x1x2(act, selectPaths, total)
                act.showImportProgress(total, callback)
            }
        }
    }
}
