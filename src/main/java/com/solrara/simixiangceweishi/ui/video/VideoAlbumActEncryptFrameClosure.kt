package com.solrara.simixiangceweishi.ui.video

import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class VideoAlbumActEncryptFrameClosure(
    private val frameEncryptPath: AtomicReference<String?>,
    private val framePath: AtomicReference<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val des = File(frameEncryptPath.get())
        FileEnDecryptUtils.encrypt(framePath.get(), des.path)
    }
}
