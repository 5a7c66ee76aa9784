/*
 * Imports the selected video paths: for a non-empty list it opens an import progress dialog sized
 * to the path count, then launches IO work in the fragment's lifecycle scope that handles each
 * path in an async awaited before the next begins.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PrivateVideoFrgHandleSelectorResultClosure1x1(
    val frg: PrivateVideoFrg,
    val selectPaths: ArrayList<String>,
    val typeName: String,
    val type: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (selectPaths.isNotEmpty()) {
            val max = selectPaths.size.toFloat()
            frg.showImportProgress(max) { progressView, dialog, tvTips ->
                frg.lifecycleScope.launch(Dispatchers.IO) {
                    // A null progress view stops the whole import before any path is touched.
                    if (progressView == null) return@launch
                    // Import the files one after another.
                    selectPaths.forEach { photoPath ->
                        this.async {
                            val photoFile = File(photoPath)
                            // Missing or empty files are not encrypted; the dialog is dismissed,
                            // yet the loop still moves on to later paths.
                            if (photoFile.exists() && photoFile.length() > 0) {
                                frg.encryptVideoFile(
                                    srcFile = photoFile,
                                    typeName,
                                    type,
                                    progressView,
                                    dialog,
                                    tvTips,
                                    max
                                )
                            } else {
                                // Toast and dismiss touch the UI, so they switch off the IO
                                // dispatcher to the main thread.
                                withContext(Dispatchers.Main) {
                                    frg.toast("文件出现异常无法导入，请重试")
                                    dialog.dismiss()
                                }
                            }
                        }.await()
                    }
                }
            }
        }
    }
}
