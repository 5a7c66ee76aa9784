/*
 * Loads one album type's videos into the activity, saves their count and gives a cover-less album
 * its first video's frame, then updates the screen on the main thread. Awaiting the async block
 * first ensures act.videos is set before the empty-state text and recycler read it.
 */
package com.solrara.simixiangceweishi.ui.video

import android.view.View
import android.widget.TextView
import com.solrara.simixiangceweishi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class VideoAlbumActLoadVideoByTypeClosure(
    private val act: VideoAlbumAct,
    private val typeId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.async {
            act.videos = act.videoDao.getVideosByType(typeId).toMutableList()
            act.videoTypeDao.updateVideoTotalCount(typeId, act.videos!!.size)
            // An album without a cover takes the frame of its first video
            if (act.videoTypeDao.getVideoTypeByTypeId(typeId)!!.imgCover.length == 0) {
                if (act.videos != null && !act.videos!!.isEmpty()) {
                    act.videoTypeDao.updateVideoCoverByTypeId(typeId, act.videos!!.get(0).framePath!!)
                }
            }
        }.await()
        withContext(Dispatchers.Main) {
            // The empty-state text shows only when no video was loaded.
            if (act.videos != null && !act.videos!!.isEmpty()) {
                act.findViewById<TextView>(R.id.tv_empty_video).visibility = View.GONE
            } else {
                act.findViewById<TextView>(R.id.tv_empty_video).visibility = View.VISIBLE
            }
            act.loadingDialog.close()
            act.initRecyclerData(act.videos)
        }
    }
}
