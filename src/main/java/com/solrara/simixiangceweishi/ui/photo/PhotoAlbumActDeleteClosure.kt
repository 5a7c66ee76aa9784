/*
 * Deletes every photo in the activity's list whose selectStatus is 2, then restores the album
 * screen to browse mode and reloads its photos. Deletes run in an IO coroutine on the activity's
 * lifecycleScope and are awaited, so the UI work starts only after they finish. The flag
 * hasCoverPhoto is set during the delete loop and passed to loadPhotoAndUpdateCoverByType, so the
 * reload can also replace the album cover when the cover photo was removed.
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

/** 删除选中照片，完成后恢复界面并刷新照片列表（删到封面照片时一并更新封面） */
internal class PhotoAlbumActDeleteClosure(
    private val activity: PhotoAlbumAct
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var hasCoverPhoto = false
        // Loaded before the IO block; it is needed only for comparing each path with imgCover.
        val photoType = activity.photoTypeDao.getPhotoTypeByTypeId(activity.typeId)
        activity.lifecycleScope.async(Dispatchers.IO) {
            val selected = activity.photos.filter { it.selectStatus == 2 }
            for (photo in selected) {
                // The !! throws if no photo type exists for typeId, but only when at least one
                // photo is selected.
                if (photo.photoBoxPath == photoType!!.imgCover) {
                    hasCoverPhoto = true
                }
                // Deletes by encrypted box path and passes the current time as the second
                // argument.
                activity.photoDao.deletePhotoByBoxPath(photo.photoBoxPath, System.currentTimeMillis())
            }
        }.await()
        // Runs the UI reset on the main thread after a 1000 ms delay, posted through the delete
        // button's view.
        activity.findViewById<LinearLayout>(R.id.ll_delete).postDelayed(
            {
                activity.findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
                activity.findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
                // Hides the edit bar with a 300 ms animation.
                AnimatorUtils.hideMediaOperatingBar(activity.findViewById(R.id.ll_edit_bar), 300)
                activity.findViewById<TextView>(R.id.tv_title).text = activity.typeName
                activity.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo)
                    .visibility = View.VISIBLE
                // For example, if one selected photo's box path equals imgCover, true is passed
                // here so the cover is updated too.
                activity.loadPhotoAndUpdateCoverByType(
                    activity.typeId,
                    hasCoverPhoto
                )
            },
            1000
        )
    }
}
