/*
 * Restores the fragment's selected videos and refreshes video counts per type, then schedules a
 * reload. On the IO dispatcher it restores types, then videos, then recounts each affected type.
 * Type 0 is recounted afterwards in the caller's scope. Every async is awaited at once, so the
 * steps run strictly in sequence.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.entity.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class RecycleVideoFrgReductionClosure(private val frg: RecycleVideoFrg) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        frg.lifecycleScope.async(Dispatchers.IO) {
            val videos = ArrayList<Video>()
            for(video in frg.videos) {
                // Only a selectStatus of 2 counts as selected here.
                if(video.selectStatus == 2) {
                    videos.add(video)
                }
            }

            val listVideoId = ArrayList<Long>()
            // A set, so three selected videos of type 5 give only one recount for type 5.
            val listTypeId = LinkedHashSet<Int>()
            for(video in videos) {
                listVideoId.add(video.videoId)
                listTypeId.add(video.type)
            }

            // 更新分类
            async {
                frg.videoTypeDao.reducationByTypeId(listTypeId.toIntArray())
            }.await()

            // 还原视频
            async {
                frg.videoDao.reductionVideo(listVideoId.toLongArray())
            }.await()

            // 更新分类总数
            async {
                // Runs after reductionVideo is awaited, so the counts include the restored videos.
                for(typeId in listTypeId.toIntArray()) {
                    val count = frg.videoDao.getVideosByType(typeId).size
                    frg.videoTypeDao.updateVideoTotalCount(typeId, count)
                }
            }.await()
        }.await()

        // 更新分类
        scope.async {
            val videos = frg.videoDao.getVideosByType(0)
            frg.videoTypeDao.updateVideoTotalCount(0, videos.size)
        }.await()

        // 延迟1秒消失
        val view = frg.view!!.findViewById<LinearLayout>(R.id.ll_delete_recycle)
        view.postDelayed(RecycleVideoFrgReloadClosure(frg), 1000L)
    }
}
