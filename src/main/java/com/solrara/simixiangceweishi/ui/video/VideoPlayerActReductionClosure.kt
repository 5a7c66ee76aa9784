/*
 * Restores a video by copying the file at act.videoBoxPath into the reduction directory under a
 * new timestamped .mp4 name, then deletes the file at act.videoPath and its database record. The
 * work runs as an IO coroutine in the activity's lifecycleScope, and the copy is awaited before
 * the deletion starts. Back on the main thread it advances the progress bar and, once that reaches
 * 1, has the media scanner index the new file, then closes the dialog and finishes the activity.
 * scanList and types are filled during the copy and read in the final step.
 */
package com.solrara.simixiangceweishi.ui.video

import android.media.MediaScannerConnection
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.utils.LogUtils
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 还原视频文件并删除原记录
 */
internal class VideoPlayerActReductionClosure(private val act: VideoPlayerAct) :
    Function3<ProgressView, AlertDialog, TextView, Unit> {
    override fun invoke(progressView: ProgressView, dialog: AlertDialog, tvTips: TextView) {
        act.lifecycleScope.launch(Dispatchers.IO) {
            // 记录需要扫描的文件
            val scanList: MutableList<String> = ArrayList()
            val types: MutableList<String> = ArrayList()
            if (progressView == null) return@launch
            val async = async {
                val mseFile =
                    File(
                        act.videoBoxPath
                    )
                // Yields a suffix in 1000..9999; for example, Math.random() of 0.5 gives 5500, so
                // the name becomes <millis>_5500.mp4.
                val random = (Math.random() * 9000 + 1000).toInt()
                val file =
                    File(
                        DIRManager.getReductionFilePath(
                            act
                        )
                            .toString() + "/" +
                                System.currentTimeMillis() + "_" +
                                random + ".mp4"
                    )
                // Paths and MIME types are added in matching order because scanFile pairs them by
                // index.
                scanList.add(file.path)
                types.add("video/mp4")
                AlbumFileUtils.copyFileWithChannel(
                    mseFile,
                    file
                )
            }
            // Awaiting here means the original is only deleted after the copy call has returned.
            async.await()

            val async2 =
                async {
                    // A negative id or an empty path skips the deletion, but the copied file is
                    // kept.
                    if (act.videoId >= 0 && act.videoPath.isNotEmpty()) {
                        val oriFile =
                            File(
                                act.videoPath
                            )
                        if (oriFile.exists()) {
                            oriFile.delete()
                        }
                        //从数据库中删除
                        act.videoDao.deleteVideoByVid(act.videoId)
                    }
                }
            async2.await()


            // 处理成功，扫描文件
            withContext(Dispatchers.Main) {
                progressView.progress = progressView.progress + 1

                // Scanning and closing happen only when progress reaches exactly 1, for example
                // going from 0 to 1.
                if (progressView.progress == 1f) {
                    tvTips.text = "完成"
                    MediaScannerConnection.scanFile(
                        act,
                        scanList.toTypedArray(),
                        types.toTypedArray()
                    ) { path, uri ->
                        LogUtils.e("onScanCompleted: $path")
                    }
                    // The one-second delay leaves the finished tip visible before the dialog
                    // closes and the activity ends.
                    progressView.postDelayed(
                        {
                            dialog.dismiss()
                            act.setResult()
                            act.finish()
                        }, 1000
                    )
                }
            }
        }
    }
}
