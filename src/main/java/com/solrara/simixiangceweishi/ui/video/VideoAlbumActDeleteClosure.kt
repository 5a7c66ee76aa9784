/*
 * Deletes every video the activity marks with selectStatus 2, then restores the normal album
 * screen and reloads it. The database deletes run on the IO dispatcher, and the UI work waits one
 * second after they finish.
 */
package com.solrara.simixiangceweishi.ui.video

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

class VideoAlbumActDeleteClosure(private val act: VideoAlbumAct) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //表示是否删除了封面图片
        var hasCoverPhoto = false
        // The !! throws if no type row exists for act.typeId, so nothing is deleted in that case.
        val videoType = act.videoTypeDao.getVideoTypeByTypeId(act.typeId)!!

        act.lifecycleScope.async(Dispatchers.IO) {
            act.videos
                .filter { it.selectStatus == 2 }
                .forEach { video ->
                    if (videoType.imgCover == video.framePath) hasCoverPhoto = true
                    act.videoDao.deleteVideoByBoxPath(video.videoBoxPath, System.currentTimeMillis())
                }
        }.await()

        act.findViewById<LinearLayout>(R.id.ll_delete).postDelayed(
            {
                act.findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
                act.findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
                AnimatorUtils.hideMediaOperatingBar(act.findViewById<LinearLayout>(R.id.ll_edit_bar), 300)
                act.findViewById<TextView>(R.id.tv_title).text = act.typeName
                act.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).visibility = View.VISIBLE
                // This tells the reload whether the type's cover frame belonged to a deleted
                // video.
                act.loadVideoAndDeleteCoverByType(act.typeId, hasCoverPhoto)
            }, 1000
        )
    }
}
