/*
 * Loads every photo of one album into act.photos and stores the album's photo count. When
 * hasCoverPhoto is set, it also resets the cover. Awaiting this database work ensures it finishes
 * before the main-thread step, which toggles the empty-state text, closes the loading dialog and
 * passes the list to initRecyclerData.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.view.View
import android.widget.TextView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.Photo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 加载指定相册所有图片,,并更新封面数量
 */
internal class PhotoAlbumActLoadPhotoAndUpdateCoverByTypeClosure(
    private val act: PhotoAlbumAct,
    private val typeId: Int,
    private val hasCoverPhoto: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.async {
            act.photos = act.photoDao.getPhotosByType(typeId) as MutableList<Photo>
            act.photoTypeDao.updatePhotoTotalCount(typeId, act.photos!!.size);

            // For example, with three photos the count becomes 3 and the cover becomes the first
            // photo's box path. With none, the count becomes 0 and the cover becomes an empty
            // string.
            if (hasCoverPhoto) {
                if (act.photos != null && act.photos?.isNotEmpty() == true) {
                    act.photoTypeDao.updatePhotoCoverByTypeId(
                        typeId,
                        act.photos!![0].photoBoxPath
                    )
                } else {
                    act.photoTypeDao.updatePhotoCoverByTypeId(typeId, "")
                }
            }
        }.await()

        // View changes and the dialog need the main thread, so this block runs only after the
        // awaited database writes.
        withContext(Dispatchers.Main) {
            if (act.photos != null && act.photos!!.isNotEmpty()) {
                act.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            } else {
                act.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            }
            act.loadingDialog.close()
            act.initRecyclerData(act.photos)
        }
    }
}
