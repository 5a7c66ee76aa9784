/*
 * Checks a batch of selected video paths against the user's import limit, then imports the files
 * one by one behind a progress dialog. The video and user lookups run in the calling coroutine.
 * The limit check and the dialogs run on the main thread. Each file's encryption runs on an IO
 * coroutine tied to the activity's lifecycle.
 */
package com.solrara.simixiangceweishi.ui.video

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.data.event.SwitchVipEvent
import com.solrara.simixiangceweishi.utils.showVipTips
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File

internal class VideoAlbumActHandleSelectorResultClosure2(
    private val act: VideoAlbumAct,
    private val selectPaths: ArrayList<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stores the current videos on the activity, so its size is the number of videos already
        // imported.
        act.totalVideos = act.videoDao.getVideos() as MutableList<Video>
        val user = act.userDao.getUser()
        withContext(Dispatchers.Main) {
            // 超出会员可导入数量时提示开通会员
            if (act.totalVideos.size + selectPaths.size > user.vip0MaxVideos) {
                // Example: 8 stored plus 3 selected against a limit of 10 gives 11, so no file is
                // imported; a sum equal to the limit passes.
                act.showVipTips(1, user.vip0MaxVideos) {
                    EventBus.getDefault().post(SwitchVipEvent())
                    act.finish()
                }
            } else if (selectPaths.isNotEmpty() ){
                val userCount = selectPaths.size.toFloat()
                act.showImportProgress(userCount) { progressView, dialog, tvTips ->
                    act.lifecycleScope.launch(Dispatchers.IO) {
                        // Without a progress view, no file is imported.
                        if (progressView == null) return@launch

                        selectPaths?.forEach {
                            // Each async is awaited before the next path starts, so the files are
                            // encrypted in order, one at a time.
                            async {
                                val file = File(it)
                                if (!file.exists() || file.length() <= 0) {
                                    withContext(Dispatchers.Main) {
                                        act.toast("文件出现异常无法导入，请重试")
                                        dialog.dismiss()
                                    }
                                    // Only this path is skipped, and the loop goes on to the next
                                    // one.
                                    return@async
                                }
                                act.encryptVideoFile(
                                        file,
                                        act.typeName,
                                        act.typeId,
                                        progressView,
                                        dialog,
                                        tvTips,
                                        userCount
                                )
                            }.await()
                        }
                    }
                }
            }
        }
    }
}
