/*
 * Handles a finished picker or recording activity for the video album. It loads the user on the
 * calling dispatcher, then on the main thread passes the chosen paths and the user's vipLevel to
 * act.handleSelectorResult.
 */
package com.solrara.simixiangceweishi.ui.video

import android.app.Activity
import android.content.Intent
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class VideoAlbumActOnActivityResultClosure(
    private val act: VideoAlbumAct,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = act.userDao.getUser()

        withContext(Dispatchers.Main) {
            when (requestCode) {
                VideoAlbumAct.REQUEST_PICKER_VIDEO -> {
                    // Cancelled or failed results are ignored, and request codes other than these
                    // two do nothing.
                    if (resultCode == Activity.RESULT_OK) {
                        val images: ArrayList<String>? = ImageSelector.getSelectResults(data)
                        act.handleSelectorResult(images, user.vipLevel)
                    }
                }
                VideoAlbumAct.REQUEST_RECORD_VIDEO -> {
                    if (resultCode == Activity.RESULT_OK) {
                        // A recording gives a single path, taken from act.recordFile; nothing is
                        // handled when that file is null.
                        if (act.recordFile != null) {
                            val images = arrayListOf(act.recordFile!!.path)
                            act.handleSelectorResult(images, user.vipLevel)
                        }
                    }
                }
            }

        }
    }
}
