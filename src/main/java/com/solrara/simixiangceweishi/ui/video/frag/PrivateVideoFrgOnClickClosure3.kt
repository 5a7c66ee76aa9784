/*
 * Runs a click's suspend body: when the stored user's vipLevel is above zero it switches straight
 * to a Main-thread block, otherwise it loads the videos and the user on IO and passes both to
 * another Main-thread block.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.data.entity.User
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PrivateVideoFrgOnClickClosure3(val frg: PrivateVideoFrg) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (frg.userDao.getUser().vipLevel > 0) {
            withContext(Dispatchers.Main, PrivateVideoFrgOnClickClosure3x1(frg))
        } else {
            frg.lifecycleScope.launch(Dispatchers.IO) {
                // Both results are wrapped in AtomicReference holders, which the Main-thread block
                // receives as its inputs.
                val videos = AtomicReference<List<*>?>(frg.videoDao.getVideos())
                val user = AtomicReference<User?>(frg.userDao.getUser())
                withContext(
                    Dispatchers.Main,
                    PrivateVideoFrgOnClickClosure3x2x1(frg, videos, user)
                )
            }
        }
    }
}
