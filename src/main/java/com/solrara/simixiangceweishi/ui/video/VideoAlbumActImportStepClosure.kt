/*
 * Runs once per imported video. It deletes the source file, asks the media scanner to rescan that
 * path so the media store sees the removal, and adds one step to the shared progress bar.
 */
package com.solrara.simixiangceweishi.ui.video

import android.app.Dialog
import android.media.MediaScannerConnection
import android.widget.TextView
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoAlbumActImportStepClosure(
    private val act: VideoAlbumAct,
    private val srcFile: File,
    private val progressView: ProgressView,
    private val max: Float,
    private val tv_tips: TextView,
    private val dialog: Dialog,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (srcFile.exists()) {
            srcFile.delete()
            MediaScannerConnection.scanFile(act, arrayOf(srcFile.path), arrayOf("video/mp4")) { _, _ -> }
        }
        progressView.progress = progressView.progress + 1
        // Progress equal to max means every import step has run, so the album is reloaded on the
        // IO dispatcher.
        if (progressView.progress == max) {
            withContext(Dispatchers.IO) {
                act.loadVideoByType(act.typeId)
            }
            // The completion text and the one-second dialog dismiss happen only when max is
            // exactly 1, which is a single-video import.
            if (max == 1f) {
                tv_tips.text = "完成"
                progressView.postDelayed(
                    {
                        dialog.dismiss()
                    }, 1000
                )
            }
        }
    }
}
