/*
 * Handles taps on the video list in three modes chosen by the activity's flags. In edit mode it
 * toggles the tapped video's selection. When picking a cover, it returns the tapped path as the
 * activity result. Otherwise it opens the player on the decrypted copy. A long press switches the
 * activity into edit mode.
 */
package com.solrara.simixiangceweishi.ui.video

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.adapter.VideoAdapter
import com.solrara.simixiangceweishi.core.FileNameManager
import com.solrara.simixiangceweishi.data.entity.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class VideoAlbumActInitRecyclerDataClosure internal constructor(
    private val act: VideoAlbumAct,
    private val videos: List<Video>
) : VideoAdapter.OnItemClick {
    override fun click(path: String, video: Video) {
        if (!act.isEdit) {
            if (!act.isSelectCover) {
                act.isGotoPlay = true
                //用LifeCycle管理协程,在IO线程查询视频分类
                act.lifecycleScope.launch(Dispatchers.IO) {
                    // The !! requires a video type for act.typeId, so a missing one throws here.
                    var videoType = act.videoTypeDao.getVideoTypeByTypeId(act.typeId)!!
                    // Marks the video as the album cover when the type's cover image is this
                    // video's frame.
                    if (videoType.imgCover == video.framePath) {
                        act.isCoverPhoto = true
                    }
                    //启动VideoPlayerAct，播放视频文件
                    val intent = Intent(act, VideoPlayerAct::class.java)
                    val bundle = Bundle()
                    val file = File(path)
                    val s = FileNameManager.changeSuffix(file.name,".mp4")
                    // The decrypted copy is looked up under filesDir/decryptvideo by the source
                    // file's name with the .mp4 suffix.
                    bundle.putString("video_box_path", act.filesDir.toString() + "/decryptvideo/" + s)
                    bundle.putLong("video_id", video.videoId)
                    bundle.putString("video_path", video.videoPath)
                    bundle.putBoolean("isCoverPhoto", act.isCoverPhoto)
                    intent.putExtras(bundle)
                    act.startActivityLaunch.launch(intent)
                }
            } else {
                // Returns the tapped path and the type id through the activity's own intent with
                // result code 200; if the intent has no extras, only the code is sent.
                val intent = act.intent
                val bundle = intent.extras
                bundle?.putString("select_path", path)
                bundle?.putInt("typeId", act.typeId)
                if (bundle != null) {
                    act.intent.putExtras(bundle)
                }
                act.setResult(200, act.intent)
                act.finish()
            }
        } else {
            for (video1 in videos.filter { it == video }) {
                // Status 1 becomes 2, and any other value becomes 1.
                if (video1.selectStatus == 1) {
                    video1.selectStatus = 2
                } else {
                    video1.selectStatus = 1
                }
            }
            // Setting the same list again pushes the toggled statuses to the LiveData's observers.
            act.videoViewModel.videoEntitys.value = videos
        }
    }

    override fun longClick() {
        act.edit()
    }
}
