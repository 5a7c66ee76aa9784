package com.solrara.simixiangceweishi.ui.video.frag

import androidx.lifecycle.lifecycleScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PrivateVideoFrgOnClickClosure3(val frg: PrivateVideoFrg) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (frg.userDao.getUser().vipLevel > 0) {
            withContext(Dispatchers.Main, PrivateVideoFrgOnClickClosure3x1(this))
        } else {
            frg.lifecycleScope.launch(Dispatchers.IO) {
                val videos = AtomicReference(frg.videoDao.getVideos())
                val user = AtomicReference(frg.userDao.getUser())
                withContext(
                    Dispatchers.Main,
                    PrivateVideoFrgOnClickClosure3x2x1(this@PrivateVideoFrgOnClickClosure3, videos, user)
                )
            }
        }
    }
}
