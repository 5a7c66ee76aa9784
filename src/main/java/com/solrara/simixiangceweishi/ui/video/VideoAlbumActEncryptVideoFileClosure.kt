/*
 * Imports one video on an IO coroutine. The cover-frame work and a plain copy of the source run at
 * the same time, and the next import step then runs on the main thread. Within the cover branch,
 * the frame picture is extracted first. Only then do the frame encryption and the video encryption
 * with record insertion start side by side, because both need the frame path.
 */
package com.solrara.simixiangceweishi.ui.video

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileNameManager
import com.solrara.simixiangceweishi.core.VideoUtils
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程中加密导入的视频文件：截取封面帧并加密，加密视频并插入记录，再复制一份供播放
 */
internal class VideoAlbumActEncryptVideoFileClosure(
    private val act: VideoAlbumAct,
    private val srcFile: File,
    private val typeName: String,
    private val type: Int?,
    private val progressView: ProgressView,
    private val max: Float,
    private val tvTips: TextView,
    private val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The plain copy in the second branch is written to this path, and the same path is handed
        // to the encrypt-and-insert closure.
        val encryptedFile = DIRManager.getVideoDecryptFile(act, srcFile.name)

        // The cover frame and the video copy run as children, so awaiting jobTop waits for both
        val jobTop = scope.async {
            async {
                val videoFramePicturePath =
                    VideoUtils.createVideoFramePicture(act, srcFile.path)
                val srcVideoFramePictureFile = File(videoFramePicturePath)

                val encryptedVideoFramePicturePath =
                    DIRManager.getVideoCoverEncryptPath(act) + "/" +
                            FileNameManager.changePhotoSuffix(srcVideoFramePictureFile.name)

                async(block = VideoAlbumActEncryptFrameClosure(encryptedVideoFramePicturePath, videoFramePicturePath))

                async(block = VideoAlbumActEncryptAndInsertClosure(act, srcFile, typeName, type, encryptedFile, videoFramePicturePath, encryptedVideoFramePicturePath))
            }

            async {
                AlbumFileUtils.copyFileWithChannelKeepSrc(srcFile, encryptedFile)
            }
        }

        // If any child throws, the parent fails and its siblings are cancelled. await then
        // rethrows, and the main-thread step below is skipped.
        jobTop.await()

        withContext(Dispatchers.Main, VideoAlbumActImportStepClosure(act, srcFile, progressView, max, tvTips, dialog))
    }
}
