/*
 * Imports selected video files into a typed album. VIP users are handed to a separate routine on
 * the main thread. Other users are first checked against a total video cap on the IO dispatcher.
 * If the import fits under the cap, a progress dialog opens and each path goes to
 * encryptVideoFile.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solrara.simixiangceweishi.utils.showVipTips

internal class PrivateVideoFrgHandleSelectorResultClosure(
    private val frg: PrivateVideoFrg,
    private val selectPaths: ArrayList<String>,
    private val typeName: String,
    private val type: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(frg) {
            // Any vipLevel above zero skips the count check; the 1x1 object runs as the
            // withContext block.
            if (userDao.getUser().vipLevel > 0) {
                withContext(Dispatchers.Main, PrivateVideoFrgHandleSelectorResultClosure1x1(frg, selectPaths, typeName, type))
                return
            }
            lifecycleScope.launch(Dispatchers.IO) {
                // Users without VIP may only keep up to vip0MaxVideos videos in total
                val count = videoDao.getVideos().size + selectPaths.size
                val user = userDao.getUser()
                if (count > user.vip0MaxVideos) {
                    withContext(Dispatchers.Main) {
                        requireContext().showVipTips(1, user.vip0MaxVideos, PrivateVideoFrgHandleSelectorResultClosure1x2x1x1)
                    }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    if (selectPaths.isNotEmpty()) {
                        // The path count is passed as a float to encryptVideoFile along with the
                        // progress view.
                        val max = selectPaths.size.toFloat()
                        showImportProgress(max) { progressView, dialog, tvTips ->
                            lifecycleScope.launch(Dispatchers.IO) {
                                // Files are imported one after another
                                for (path in selectPaths) {
                                    // Awaiting each async at once keeps the order. A missing or
                                    // zero-length file shows a toast and dismisses the dialog, but
                                    // the loop still moves on to later paths.
                                    async {
                                        val file = File(path)
                                        if (file.exists() && file.length() > 0L) {
                                            encryptVideoFile(file, typeName, type, progressView, dialog, tvTips, max)
                                            return@async
                                        }
                                        withContext(Dispatchers.Main) {
                                            toast("文件出现异常无法导入，请重试")
                                            dialog.dismiss()
                                        }
                                    }.await()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
