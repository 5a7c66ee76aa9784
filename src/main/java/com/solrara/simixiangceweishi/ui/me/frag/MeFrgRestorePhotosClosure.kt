/*
 * Decrypts each photo's files, one photo at a time. For each photo it starts an async job on the
 * given scope and awaits it before starting the next.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.data.entity.Photo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 逐个解密恢复图片，上一个完成后再处理下一个
 */
internal class MeFrgRestorePhotosClosure(
    private val photos: List<Photo>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (photo in photos) {
            val decryptJob = scope.async {
                val originFile = File(photo.photoPath)
                val boxFile = File(photo.photoBoxPath)
                // The photoPath and photoBoxPath strings are passed to decrypt through File.path,
                // along with the fixed value 10.
                FileEnDecryptUtils.decrypt(originFile.path, boxFile.path, 10)
            }
            // Awaiting inside the loop means only one decrypt runs at a time; if one throws, await
            // rethrows and the remaining photos are skipped.
            decryptJob.await()
        }
    }
}
