/*
 * Closes the fragment's loading dialog first, then refreshes its album directory in a
 * lifecycle-scoped coroutine on the IO dispatcher.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PrivatePhotoFrgOnResumeClosure(val frg: PrivatePhotoFrg): Runnable {

    override fun run() {
        // 关闭加载弹框
        frg.loadingDialog.close()
        frg.lifecycleScope.launch(Dispatchers.IO) {
            // 刷新相册目录
            frg.refreshPhotoDir()
        }
    }
}
