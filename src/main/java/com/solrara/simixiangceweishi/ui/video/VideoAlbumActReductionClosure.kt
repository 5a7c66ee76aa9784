/*
 * Runs the reduction of an album's selected videos as a suspend block on a CoroutineScope. It
 * leaves edit mode, collects the videos whose selectStatus is 2 and loads the album's video type.
 * It then opens the reduction progress dialog on the main thread. The dialog's callback starts an
 * IO coroutine in the activity's lifecycle scope, which runs one VideoAlbumActReductionStepClosure
 * per video. Every step shares the same paths and mimeTypes lists, cover flag, progress view, tips
 * text and dialog, so each step sees what earlier steps left in them.
 */
package com.solrara.simixiangceweishi.ui.video

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.data.entity.Video
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicReference

internal class VideoAlbumActReductionClosure(private val act: VideoAlbumAct) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        act.isEdit = false;
        val paths = ArrayList<String>()
        val mimeTypes = ArrayList<String>()
        val selectVideos = ArrayList<Video>()
        for (v in act.videos) {
            if (v.selectStatus == 2) {
                selectVideos.add(v)
            }
        }

        //查询其类别的信息
        val videoType = act.videoTypeDao.getVideoTypeByTypeId(act.typeId)!!
        if (selectVideos != null && !selectVideos.isEmpty()) {
            //开启子线程写入文件

            val max = selectVideos.size;

            // showReductionProgress works with views, so it is called on the main dispatcher; the
            // file work moves back to IO inside its callback.
            withContext(Dispatchers.Main) {
                    act.showReductionProgress(max.toFloat()) { progressView, dialog, tvTips ->
                        act.lifecycleScope.launch(Dispatchers.IO) {
                            // Without a progress view, no step runs.
                            if (progressView == null || selectVideos == null || selectVideos.isEmpty()) {
                                return@launch
                            }
                            // This flag is set to true once a selected video's framePath equals
                            // the type's imgCover and is never reset. From then on, that step and
                            // every later step see true.
                            val isContainCoverFile = AtomicReference<Boolean?>(false)//是否包含封面

                            // Each selected video is handled in its own async block, one after another
                            for (videoFile in selectVideos) {
                                if (videoType.imgCover == videoFile.framePath) {
                                    isContainCoverFile.set(true)
                                }
                                val defferred =
                                    async(
                                        block = VideoAlbumActReductionStepClosure(
                                            videoFile, act, this, isContainCoverFile, progressView, max.toFloat(),
                                            paths, mimeTypes, tvTips, dialog
                                        )
                                    )
                                // Awaiting here rethrows a failed step's exception, which ends the
                                // loop, so the remaining videos are not processed.
                                defferred.await()
                            }
                        }

                    }
            }

        }
    }

}
