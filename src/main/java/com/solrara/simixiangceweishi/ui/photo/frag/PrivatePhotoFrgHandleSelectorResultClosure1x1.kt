/*
 * Imports a list of picked file paths into the private photo store: it opens an import progress
 * dialog sized to the path count, then on the IO dispatcher passes each existing file to the
 * fragment's encrypt-and-cache step.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class PrivatePhotoFrgHandleSelectorResultClosure1x1(
    private val frg: PrivatePhotoFrg,
    private val selectPaths: ArrayList<String>?,
    private val typeName: String?,
    private val typeId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (selectPaths!!.isNotEmpty()) {
            // The total drives the progress dialog; for example, three paths give 3.0f.
            val max = selectPaths.size.toFloat()
            frg.showImportProgress(max) { progressView, dialog, tvTips ->
                frg.lifecycleScope.launch(Dispatchers.IO) {
                    if (progressView == null) return@launch
                    // Import the selected files one after another
                    selectPaths.forEach {
                        // Awaiting each async call right away keeps the files in order, and paths
                        // with no file behind them are skipped.
                        val deferred = async {
                            val file = File(it)
                            if (file.exists()) {
                                frg.encryptFileAndCache(file, typeName, typeId, progressView, dialog, tvTips, max)
                            }
                        }
                        deferred.await()
                    }
                }
            }
        }
    }
}
