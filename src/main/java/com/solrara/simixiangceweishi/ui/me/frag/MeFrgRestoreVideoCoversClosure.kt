/*
 * Decrypts each video's cover frame, one video at a time. For each video it starts an async job on
 * the given scope and awaits it before moving on.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.data.entity.Video
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 逐个解密恢复视频封面，上一个完成后再处理下一个
 */
internal class MeFrgRestoreVideoCoversClosure(
    private val videos: List<Video>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (video in videos) {
            val decryptJob = scope.async {
                val originFile = File(video.frameEncryptPath)
                val boxFile = File(video.framePath)
                // The frameEncryptPath and framePath strings, in that order, are passed to
                // decrypt, along with the fixed value 10.
                FileEnDecryptUtils.decrypt(originFile.path, boxFile.path, 10)
            }
            // Awaiting inside the loop means only one decrypt runs at a time; if one throws, await
            // rethrows and the remaining covers are skipped.
            decryptJob.await()
        }
    }
}
