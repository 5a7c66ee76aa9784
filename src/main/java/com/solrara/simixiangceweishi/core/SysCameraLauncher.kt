/*
 * Launches the system camera app for a photo or a video and returns the file meant to receive the
 * capture. openCamera resolves a capture intent, creates an empty target file through
 * createTmpFile and points the intent's output at that file. On old API levels it passes the file
 * as a file URI, otherwise as a new MediaStore entry, and then starts the activity for a result.
 * The caller keeps the returned File to find the capture. When no camera app resolves or the temp
 * file cannot be made, a toast is shown instead and no activity starts.
 */
package com.solrara.simixiangceweishi.core

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.photoselect.utils.SlFileUtils

import es.dmoral.toasty.Toasty

import java.io.File
import java.io.IOException

object SysCameraLauncher {
    private const val JPEG_FILE_PREFIX = "IMG_"
    private const val JPEG_FILE_SUFFIX = ".jpg"
    private const val MP4_FILE_SUFFIX = ".mp4"
    private const val VID_FILE_PREFIX = "VID_"

    /**
     * Request codes the started camera activity reports back with: 321 for photos, 521 for videos.
     */
    private const val REQUEST_CAMERA_IMAGE = 321
    private const val REQUEST_CAMERA_VIDEO = 521

    /**
     * Returns null when no camera app is found or when createTmpFile throws; an IOException there
     * is only printed and leads to the not-exist toast.
     */
    fun openCamera(context: Activity, mediaType: Int): File? {
        var file: File? = null
        // 100 selects video capture, anything else image capture
        val isVideo = mediaType == 100
        var intent: Intent? = null
        var action: String?
        if (isVideo) {
            action = MediaStore.ACTION_VIDEO_CAPTURE
        } else {
            action = MediaStore.ACTION_IMAGE_CAPTURE
        }
        //启动系统APP
        intent = Intent(action, null)
        intent?.apply {
            putExtra("android.intent.extra.quickCapture", true)
        }
        if (intent?.resolveActivity(context.packageManager) != null) {
            try {
                file = createTmpFile(context, isVideo)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (file != null && file.exists()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val fileUri: Uri = Uri.fromFile(file)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                } else {
                    val contentValues = ContentValues(1)
                    if (isVideo) {
                        contentValues.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                        val uri = createVideoUri(context, contentValues)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        // EXTRA_VIDEO_QUALITY 1 requests high-quality recording, where 0 would
                        // request low quality.
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                    } else {
                        contentValues.put(MediaStore.MediaColumns.DATA, file.absolutePath)
                        val uri =
                            createImageUri(context, contentValues)
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    }
                }
                context.startActivityForResult(
                    intent,
                    if (isVideo) REQUEST_CAMERA_VIDEO else REQUEST_CAMERA_IMAGE
                )
            } else {
                Toasty.normal(context, R.string.sl_error_image_not_exist).show()
            }
        } else {
            Toasty.normal(context, R.string.sl_msg_no_camera)
                .show()
        }
        return file
    }

    /**
     * Inserts into the external video table when shared storage is mounted, otherwise into the
     * internal one. openCamera is the only caller and always passes its non-null Activity.
     */
    private fun createVideoUri(context: Context?, contentValues: ContentValues): Uri? {
        val status = Environment.getExternalStorageState()
        return if (status == Environment.MEDIA_MOUNTED) {
            context?.contentResolver
                ?.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            context?.contentResolver
                ?.insert(MediaStore.Video.Media.INTERNAL_CONTENT_URI, contentValues)
        }
    }

    /**
     * Makes the same choice of table as createVideoUri, for the images collection.
     */
    private fun createImageUri(context: Context?, contentValues: ContentValues): Uri? {
        val status = Environment.getExternalStorageState()
        return if (status == Environment.MEDIA_MOUNTED) {
            context?.contentResolver
                ?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        } else {
            context?.contentResolver
                ?.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues)
        }
    }

    @Throws(IOException::class)
    private fun createTmpFile(context: Context, isVideo: Boolean): File {
        val state = Environment.getExternalStorageState()
        val tmpFile = if (TextUtils.equals(state, Environment.MEDIA_MOUNTED)) {
            var dcim = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM)
            if (!dcim.exists()) {
                dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Camera")
                if (!dcim.exists()) {
                    dcim = SlFileUtils.getCacheDirectory(context, true)
                }
            }
            dcim
        } else {
            SlFileUtils.getCacheDirectory(context, true)
        }

        // createTempFile inserts a random number between prefix and suffix and creates the empty
        // file on disk, for example VID_123456789.mp4, which is why openCamera's exists() check
        // passes.
        return if (isVideo) {
            File.createTempFile(
                VID_FILE_PREFIX,  /* prefix */
                MP4_FILE_SUFFIX, /* suffix */
                tmpFile /* directory */
            )
        } else {
            File.createTempFile(
                JPEG_FILE_PREFIX,  /* prefix */
                JPEG_FILE_SUFFIX, /* suffix */
                tmpFile /* directory */
            )
        }
    }
}
