/*
 * Moves the selected videos into album moveTotypeId, keeps the covers of both albums consistent,
 * and then schedules the done step. The IO work finishes before the cover check, and the cover
 * check finishes before the one-second delayed post.
 */
package com.solrara.simixiangceweishi.ui.video

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class VideoAlbumActMoveClosure(
    private val act: VideoAlbumAct,
    private val moveTotypeId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val job = act.lifecycleScope.async(Dispatchers.IO) {
            // videos with selectStatus 2 are moved to the target album
            act.videos.filter { it.selectStatus == 2 }.forEach { v ->
                val videoType = act.videoTypeDao.getVideoTypeByTypeId(act.typeId)!!
                // The source album's cover is cleared when it points at a video that is leaving
                // it. The album is read again for each moved video.
                if (v.framePath == videoType.imgCover) act.videoTypeDao.clearCoverImage(act.typeId)
                act.videoDao.changeTypeId(moveTotypeId, v.videoId)
            }
        }
        job.await()
        // This runs in the caller's scope only after every move has finished, so all the moved
        // videos are already counted in the target album.
        val job2 = scope.async {
            val videos = act.videoDao.getVideosByType(moveTotypeId)
            if (!videos.isNullOrEmpty() && act.videoTypeDao.getVideoTypeByTypeId(moveTotypeId)!!.imgCover.isEmpty()) {    // a target album without a cover takes its first video's frame
                act.videoTypeDao.updateVideoCoverByTypeId(moveTotypeId, videos[0].framePath!!)
            }
        }
        job2.await()
        act.findViewById<LinearLayout>(R.id.ll_reduction).postDelayed(VideoAlbumActMoveDoneClosure(act, moveTotypeId), 1000)
    }
}
