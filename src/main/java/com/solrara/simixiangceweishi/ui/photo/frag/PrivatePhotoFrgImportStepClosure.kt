/*
 * Finishes one file of an import: it deletes the source, tells the media scanner, and advances the
 * progress bar. Once the count reaches max, the photo directory is refreshed on the IO dispatcher.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import android.app.Dialog
import android.media.MediaScannerConnection
import android.widget.TextView
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrivatePhotoFrgImportStepClosure(
    private val frg: PrivatePhotoFrg,
    private val srcFile: File,
    private val progressView: ProgressView,
    private val max: Float,
    private val tvTips: TextView,
    private val progressDialog: Dialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (srcFile.exists()) {
            // 删除源文件
            srcFile.delete()
            // 手动通知媒体库删除
            MediaScannerConnection.scanFile(frg.requireContext(), arrayOf(srcFile.path), arrayOf("image/jpeg")) { _, _ -> }
        }

        // Each call adds one, so with max 3 the third finished file brings progress to 3.
        progressView.progress = progressView.progress + 1

        if ((progressView.progress) == max) {
            withContext(Dispatchers.IO) {
                // 手动刷新相册
                frg.refreshPhotoDir()
            }
        }
        // A single-file import shows a done label and closes the dialog after 1000 ms.
        if (max == 1f) {
            tvTips.text = "完成"
            progressView.postDelayed({ progressDialog.dismiss() }, 1000)
        }
    }
}
