/*
 * Moves the selected photos of the current album into another album and then refreshes the screen.
 * The move runs on the IO dispatcher and is awaited before the target's cover is checked, so that
 * check sees the moved rows. After a one-second delay posted on a view, the edit bar is hidden,
 * the title and floating menu are restored, the target's count is recomputed and the current album
 * is reloaded.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class PhotoAlbumActMoveClosure(
    private val act: PhotoAlbumAct,
    private val moveTotypeId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.async(Dispatchers.IO) {
            // 2: 选中状态
            val selectedPhotos = act.photos.filter { it.selectStatus == 2 }
            // The source cover is read again for each photo. If the photo being moved is the
            // cover, the cover is cleared before the photo changes album.
            selectedPhotos.forEach { photo ->
                val currentPhotoType = act.photoTypeDao.getPhotoTypeByTypeId(act.typeId)
                if (photo.photoBoxPath == currentPhotoType!!.imgCover) {
                    act.photoTypeDao.clearCoverImage(act.typeId)
                }
                act.photoDao.changeTypeId(moveTotypeId, photo.photoId)
            }
        }.await()


        scope.async {
            val movePhotoList = act.photoDao.getPhotosByType(moveTotypeId)
            // The target album gets its first photo as cover only if it has none yet.
            if (!movePhotoList.isNullOrEmpty() && act.photoTypeDao.getPhotoTypeByTypeId(moveTotypeId)!!.imgCover.isEmpty()) {
                act.photoTypeDao.updatePhotoCoverByTypeId(moveTotypeId, movePhotoList[0].photoBoxPath)
            }
        }.await()

        act.findViewById<LinearLayout>(R.id.ll_reduction).postDelayed({
            act.findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
            act.findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
            AnimatorUtils.hideMediaOperatingBar(act.findViewById(R.id.ll_edit_bar), 300)
            act.findViewById<TextView>(R.id.tv_title).text = act.typeName
            act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).visibility = View.VISIBLE
            // This count update runs in its own coroutine and is not awaited, so the reload below
            // can start before it finishes.
            act.lifecycleScope.launch (Dispatchers.IO) {
                val moveTotypePhotos = act.photoDao.getPhotosByType(moveTotypeId)
                act.photoTypeDao.updatePhotoTotalCount(moveTotypeId,moveTotypePhotos.size)
            }
            act.loadPhotoByType(act.typeId)
        }, 1000 )
    }
}
