/*
 * Runs the per-file import loop for a progress dialog that is already open, handing each existing
 * path, the dialog views and the total to the fragment's encrypt-and-cache step.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class PrivatePhotoFrgHandleSelectorResultClosure1x2x2x1x1(
    private val frg: PrivatePhotoFrg,
    private val selectPaths: ArrayList<String>?,
    private val typeName: String?,
    private val typeId: Int,
    private val max: Float,
    private val progressView: ProgressView?,
    private val dialog: AlertDialog,
    private val tvTips: TextView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null progress view or a null path list ends the call with nothing imported.
        if (progressView == null) return
        val paths = selectPaths ?: return
        // Import the selected files one after another
        paths.forEach {
            // Jobs start in the passed scope and are awaited one by one, so only one file is
            // processed at a time.
            val deferred = scope.async {
                val file = File(it)
                if (file.exists()) {
                    frg.encryptFileAndCache(file, typeName, typeId, progressView, dialog, tvTips, max)
                }
            }
            deferred.await()
        }
    }
}
