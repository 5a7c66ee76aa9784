/*
 * Callback given the import dialog's progress view, dialog and tip text. It launches an IO
 * coroutine in the activity's lifecycle scope, which is cancelled with the activity, and walks the
 * selected paths in order. Each path runs in an async block that is awaited before the next
 * starts, so files are handled one at a time. A missing or empty file shows a toast and dismisses
 * the dialog on the main thread; any other file goes to the activity's encryptVideoFile with the
 * activity's typeName and typeId, the dialog widgets and max.
 */
package com.solrara.simixiangceweishi.ui.video

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 导入进度框显示后，逐个加密选中的视频
 */
internal class VideoAlbumActHandleSelectorResultClosure(
    private val act: VideoAlbumAct,
    private val selectPaths: ArrayList<String>?,
    private val max: Float
) : (ProgressView, AlertDialog, TextView) -> Unit {

    override fun invoke(progressView: ProgressView, dialog: AlertDialog, tvTips: TextView) {
        with(act) {
            lifecycleScope.launch(Dispatchers.IO) {
                if (progressView == null) {
                    return@launch
                }

                if (selectPaths == null) {
                    return@launch
                }
                selectPaths.forEach { path ->
                    async {
                        val srcVideoFile = File(path)
                        if (!srcVideoFile.exists() || srcVideoFile.length() <= 0) {
                            withContext(Dispatchers.Main) {
                                toast("\u6587\u4ef6\u51fa\u73b0\u5f02\u5e38\u65e0\u6cd5\u5bfc\u5165\uff0c\u8bf7\u91cd\u8bd5")
                                dialog.dismiss()
                            }
                            return@async
                        }

                        encryptVideoFile(
                            srcVideoFile,
                            typeName,
                            typeId,
                            progressView,
                            dialog,
                            tvTips,
                            max
                        )
                    }.await()
                }
            }
        }
    }
}
