/*
 * Reloads one album type's videos after videos are removed, saves the new count and, when the
 * album has a cover, moves it to the first remaining video's frame. The async block is awaited
 * before the main-thread block, so act.videos holds the reloaded list when the empty-state text
 * and recycler read it.
 */
package com.solrara.simixiangceweishi.ui.video

import android.view.View
import android.widget.TextView
import com.solrara.simixiangceweishi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class VideoAlbumActLoadVideoAndDeleteCoverByTypeClosure(
    private val act: VideoAlbumAct,
    private val typeId: Int,
    private val hasCoverPhoto: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.async {
            act.videos = act.videoDao.getVideosByType(typeId).toMutableList()
            act.videoTypeDao.updateVideoTotalCount(typeId, act.videos!!.size)
            // The album cover follows the first remaining video, or is cleared when none is left
            if (hasCoverPhoto) {
                if (act.videos != null && act.videos!!.isNotEmpty()) {
                    // The framePath of the first video must be non-null, or this line throws.
                    act.videoTypeDao.updateVideoCoverByTypeId(typeId, act.videos!![0].framePath!!)
                } else {
                    act.videoTypeDao.updateVideoCoverByTypeId(typeId, "")
                }
            }
        }.await()
        // If the data step throws, await rethrows it, so the dialog stays open and the list is not
        // redrawn.
        withContext(Dispatchers.Main) {
            if (act.videos != null && act.videos!!.isNotEmpty()) {
                act.findViewById<TextView>(R.id.tv_empty_video).visibility = View.GONE
            } else {
                act.findViewById<TextView>(R.id.tv_empty_video).visibility = View.VISIBLE
            }
            act.loadingDialog.close()
            act.initRecyclerData(act.videos)
        }
    }
}
