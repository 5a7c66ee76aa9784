/*
 * Encrypts a single frame image from framePath to frameEncryptPath. The File wrapper only passes
 * the same path string along.
 */
package com.solrara.simixiangceweishi.ui.video

import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope

class VideoAlbumActEncryptFrameClosure(
    private val frameEncryptPath: String,
    private val framePath: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val des = File(frameEncryptPath)
        FileEnDecryptUtils.encrypt(framePath, des.path)
    }
}
