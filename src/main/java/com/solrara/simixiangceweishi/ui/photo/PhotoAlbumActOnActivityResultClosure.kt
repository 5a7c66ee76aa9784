/*
 * Reads the stored user on whatever dispatcher runs this, then passes the activity-result
 * arguments and that user to PhotoAlbumActHandleResultClosure, run on the main thread.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.content.Intent

import com.solrara.simixiangceweishi.data.entity.User

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PhotoAlbumActOnActivityResultClosure(
    val act: PhotoAlbumAct,
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = AtomicReference<User?>()
        user.set(act.userDao.getUser())
        // The reference is filled before this switch, so the main-thread closure reads an already
        // loaded user.
        withContext(Dispatchers.Main, PhotoAlbumActHandleResultClosure(act, requestCode, resultCode, data, user))
    }
}
