/*
 * Restores the app database and then its media on a background coroutine, and finishes on the main
 * thread. The database restore is awaited first because the photo and video lists are read from
 * the DAOs only afterwards. Each media step is awaited before the next starts, so photos, videos
 * and video covers run one after another before the done closure gets the dialog.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.solrara.simixiangceweishi.core.DataRecoveryUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passed around as a function value that takes the dialog; the fragment supplies the scope,
 * context and DAOs.
 */
internal class MeFrgRestoreDataClosure(private val frg: MeFrg) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        frg.lifecycleScope.launch(Dispatchers.IO) {
            val dbRestoreJob = async {
                // requireContext throws if the fragment is detached by the time this runs.
                DataRecoveryUtils.restoreDbFileToApp(frg.requireContext())
            }

            dbRestoreJob.await() // Wait for the db restoration to complete

            // Photos and videos are read only after the database has been restored
            val photos = frg.photoDao.getPhotos()
            // An empty list skips its restore step entirely.
            if (photos.isNotEmpty()) {
                val photoRestoreJob = async(block = MeFrgRestorePhotosClosure(photos))
                photoRestoreJob.await()
            }

            val videos = frg.videoDao.getVideos()
            if (videos.isNotEmpty()) {
                val videoRestoreJob = async(block = MeFrgRestoreVideosClosure(videos))
                videoRestoreJob.await()
                // Covers start only after the video restore has finished.
                val videoCoverRestoreJob =
                    async(block = MeFrgRestoreVideoCoversClosure(videos))
                videoCoverRestoreJob.await()
            }

            // The done closure runs on the main thread with the same dialog.
            withContext(
                Dispatchers.Main,
                MeFrgRestoreDoneClosure(frg, dialog)
            )
        }
    }
}
