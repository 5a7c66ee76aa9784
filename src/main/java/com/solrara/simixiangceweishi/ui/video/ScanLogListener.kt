/*
 * Logs the path of each finished media scan through LogUtils at error level; one stateless
 * instance can serve every scan request.
 */
package com.solrara.simixiangceweishi.ui.video

import android.media.MediaScannerConnection
import android.net.Uri
import com.solrara.simixiangceweishi.utils.LogUtils

internal object ScanLogListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(s: String?, uri: Uri?) {
        LogUtils.e("onScanCompleted: $s")
    }
}
