/*
 * Runs after each imported video. It deletes the original file, asks the media scanner to rescan
 * its path and advances the shared progress bar by one. When progress reaches max, the fragment's
 * video directory is refreshed on the IO dispatcher. When max is 1, the tips text shows completion
 * and the dialog closes after a delay.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import android.app.Dialog
import android.media.MediaScannerConnection
import android.net.Uri
import android.widget.TextView
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PrivateVideoFrgImportStepClosure(
    private val frg: PrivateVideoFrg,
    private val srcFile: File,
    private val progressView: ProgressView,
    private val max: Float,
    private val tvTips: TextView,
    private val dialog: Dialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //删掉源文件
        if (srcFile.exists()) {
            srcFile.delete()
            // The scan result is ignored; only the rescan request matters.
            MediaScannerConnection.scanFile(
                frg.requireContext(), arrayOf(srcFile.path),
                arrayOf("video/mp4"), object : MediaScannerConnection.OnScanCompletedListener {
                    override fun onScanCompleted(path: String?, uri: Uri?) {

                    }
                })
        }
        // The progress is compared exactly with the float max, so with max 3 the third call
        // triggers the refresh.
        progressView.progress++
        if (progressView.progress == max) {
            withContext(Dispatchers.IO) {
                frg.refreshVideoDir()
            }
        }
        if (max == 1f) {
            tvTips.text = "完成"
            // The 1000 ms delay keeps "完成" visible before the dialog is dismissed.
            progressView.postDelayed(
                {
                    dialog.dismiss()
                }, 1000
            )
        }
    }
}
