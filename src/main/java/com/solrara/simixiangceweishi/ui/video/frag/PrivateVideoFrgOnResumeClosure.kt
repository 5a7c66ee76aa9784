/*
 * Closes the fragment's loading dialog on the calling thread, then runs refreshVideoDir on the IO
 * dispatcher within the fragment's lifecycle scope.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrivateVideoFrgOnResumeClosure(private val frg: PrivateVideoFrg) : Runnable {

    override fun run() {
            frg.loadingDialog.close()
            frg.lifecycleScope.launch(Dispatchers.IO) {
                //扫描私密视频文件夹
                frg.refreshVideoDir()
            }
    }
}
