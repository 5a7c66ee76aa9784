/*
 * Runs as a callback that receives a progress view, dialog and tip label, then encrypts and caches
 * each selected file through the activity, one file after another, on the IO dispatcher.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * max is passed unchanged to every encryptFileAndCache call.
 */
internal class PhotoAlbumActHandleSelectorResultClosure(private val act: PhotoAlbumAct, private val selectPaths: ArrayList<String>?, private val max: Float) :
    (ProgressView, AlertDialog, TextView) -> Unit {
    override fun invoke(progressView: ProgressView, dialog: AlertDialog, tvTips: TextView) {
        // lifecycleScope cancels this job when the activity's lifecycle is destroyed, which stops
        // any remaining files.
        act.lifecycleScope.launch(Dispatchers.IO) {
            progressView ?: return@launch
            // A null path list ends the job without touching any file.
            val selectPaths = selectPaths ?: return@launch

            // 逐个文件处理，等待上一个完成后再处理下一个
            for (path in selectPaths) {
                val deferred: Deferred<Unit> = async(start = CoroutineStart.DEFAULT) {
                    val srcFile = File(path)
                    // Paths with no existing file are skipped silently.
                    if (srcFile.exists()) {
                        act.encryptFileAndCache(srcFile, act.typeName, act.typeId, progressView, dialog, tvTips, max)
                    }
                }
                deferred.await()
            }
        }
    }
}
