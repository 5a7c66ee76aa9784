/*
 * Scan-completion listener that only logs the scanned file path; being a stateless singleton, one
 * instance can serve any number of scans.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.media.MediaScannerConnection
import android.net.Uri

import com.solrara.simixiangceweishi.utils.LogUtils

internal object PhotoPreviewActScanLogClosure : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        LogUtils.e("onScanCompleted: $path")
    }

}
