/*
 * Turns an activity result for the photo album screen into a suspend block run in a coroutine
 * scope. A multi-pick result or a camera capture becomes a list of paths, which is passed to the
 * activity's handleSelectorResult with the current user's vipLevel. Any other request code, or any
 * result code other than RESULT_OK, does nothing.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.app.Activity
import android.content.Intent
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

internal class PhotoAlbumActHandleResultClosure(
    private val act: PhotoAlbumAct,
    private val requestCode: Int,
    private val resultCode: Int,
    private val data: Intent?,
    private val user: AtomicReference<User?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (requestCode) {
            // 相册多选返回
            PhotoAlbumAct.REQUEST_PICKER_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val pictures = ImageSelector.getSelectResults(data)
                    // user must hold a non-null User at this point, or the !! throws.
                    act.handleSelectorResult(pictures, user.get()!!.vipLevel)
                }
            }
            // 拍照返回
            PhotoAlbumAct.REQUEST_TAKE_PICTURE -> {
                if (resultCode == Activity.RESULT_OK && act.recordFile != null) {
                    // The one captured file's path is wrapped in a single-item list so that it
                    // goes through the same handler as a multi-pick.
                    act.handleSelectorResult(arrayListOf(act.recordFile!!.path), user.get()!!.vipLevel)
                }
            }
        }
    }
}
