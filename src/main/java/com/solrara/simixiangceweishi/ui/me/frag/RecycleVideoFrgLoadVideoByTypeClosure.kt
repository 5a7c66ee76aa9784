/*
 * Loads the fragment's soft-deleted videos and the user, then shows the list on the main thread.
 * VIP users see every deleted video; other users see only videos deleted in the last 30 days, and
 * older ones are removed from the database.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.text.format.DateUtils
import com.solrara.simixiangceweishi.data.entity.Video
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RecycleVideoFrgLoadVideoByTypeClosure(internal val frg: RecycleVideoFrg) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val videos = AtomicReference<MutableList<Video>?>(frg.videoDao.getIsDeleteVideos() as MutableList<Video>)
        val user = frg.userDao.getUser()
        // A vipLevel above zero keeps every deleted video and hands off to a separate main-thread
        // step.
        if (user.vipLevel > 0) {
            frg.videos = videos.get()!!
            withContext(Dispatchers.Main, RecycleVideoFrgLoadVideoByTypeClosure1x1(this, videos))
        } else {
            // Non-VIP users only keep deleted videos for 30 days
            val setNotDeleteVideo = scope.async {
                // A video is kept while now is at most deleteTime plus 30 days, so one deleted 29
                // days ago stays and one deleted 31 days ago is dropped.
                frg.videos = videos.get()!!.filter { System.currentTimeMillis() <= it.deleteTime + (30 * DateUtils.DAY_IN_MILLIS)  } as MutableList<Video>
            }
            setNotDeleteVideo.await()

            // Purge the expired ones from the database
            val deleteVideoList = scope.async{
                videos.get()!!.filter { System.currentTimeMillis() > (it.deleteTime + (30 *DateUtils.DAY_IN_MILLIS))
                }.forEach {
                    launch(Dispatchers.IO) {
                        frg.videoDao.deleteVideo(it)
                    }
                }
            }
            // async finishes only after its child launches do, so this waits for every IO delete
            // to complete.
            deleteVideoList.await()

            withContext(Dispatchers.Main){
                frg.loadingDialog.close()
                // Every video shown is set to selectStatus 1 before the list is built.
                frg.videos.forEach { it.selectStatus = 1 }
                frg.initRecyclerData(frg.videos)
            }
        }
    }
}
