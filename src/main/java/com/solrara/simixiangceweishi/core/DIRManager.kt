/*
 * Builds the file-system paths for the app's folders and creates them on demand. Decrypted photos,
 * decrypted videos and video frames live under the internal filesDir. The backup, video-cover and
 * private photo and video folders sit below a safephoto folder on the storage root that
 * getSdCardPath picks. initStoreDIR must run before the getters that return files in those folders
 * are used, because the getters only compose paths and never create parent directories. Every
 * external path goes through getSdCardPath, so all of them move together when that root changes.
 */
package com.solrara.simixiangceweishi.core

import android.content.Context
import android.os.Build
import android.os.Environment

import java.io.File

object DIRManager {
    private const val DIR_PRIVATE_PHOTO = "safephoto/private_photo"

    private const val DIR_PRIVATE_VIDEO = "safephoto/private_video"

    /**
     * Creates the three internal work folders and the two external safephoto folders, skipping any
     * that already exist, so calling it again is harmless.
     */
    fun initStoreDIR(context: Context) {
        val filesDir: File = context.filesDir
        val decryptFilePath = filesDir.path + "/" + "decryptphoto"
        val decryptFileDir = File(decryptFilePath)
        if (!decryptFileDir.exists()) {
            decryptFileDir.mkdirs()
        }

        val videoFrameFilePath = context.filesDir.path + "/videoframe"
        val decryptVideoFilePath = context.filesDir.path + "/decryptvideo"
        val videoFrameFileDir = File(videoFrameFilePath)
        val decryptVideoFileDir = File(decryptVideoFilePath)
        if (!videoFrameFileDir.exists()) {
            videoFrameFileDir.mkdirs()
        }
        if (!decryptVideoFileDir.exists()) {
            decryptVideoFileDir.mkdirs()
        }

        val backupDIR = "${getSdCardPath(context)}/safephoto/backup"
        val backupDIRFile = File(backupDIR)
        if (!backupDIRFile.exists()) {
            backupDIRFile.mkdirs()
        }

        val videoCoverDIR = "${getSdCardPath(context)}/safephoto/videocover"
        val videoCoverDIRFile = File(videoCoverDIR)
        if (!videoCoverDIRFile.exists()) {
            videoCoverDIRFile.mkdirs()
        }
    }

    fun getVideoCoverEncryptPath(context: Context): String {
        return "${getSdCardPath(context)}/safephoto/videocover"
    }

    fun isBackupDIRExists(context: Context): Boolean {
        val backupDIR = File(getBackupPath(context))
        return backupDIR.exists()
    }

    fun getBackupPath(context: Context): String {
        return "${getSdCardPath(context)}/safephoto/backup"
    }

    fun isBackupFileExists(context: Context): Boolean {
        // Reports a backup only when the main file and its -shm and -wal companions are all
        // present. With any one missing it returns false, so restore treats a partial set as
        // absent.
        val exists1 = File("${getBackupPath(context)}/safephoto").exists()
        val exists2 = File("${getBackupPath(context)}/safephoto-shm").exists()
        val exists3 = File("${getBackupPath(context)}/safephoto-wal").exists()
        return exists1 && exists2 && exists3
    }

    fun getReductionFilePath(context: Context): String {
        return getSdCardPath(context).toString()
    }

    fun createPrivatePhotoByTypeName(context: Context, typeName: String) {
        // With typeName "work" this yields <root>/safephoto/private_photo/work.
        val filePath = "${getSdCardPath(context)}/${DIR_PRIVATE_PHOTO}/${typeName}"
        val fileParent = File(filePath)
        if (!fileParent.exists()) {
            fileParent.mkdirs()
        }
    }

    fun createPrivateVideoByDirName(context: Context, dirName: String) {
        val filePath = "${getSdCardPath(context)}/${DIR_PRIVATE_VIDEO}/${dirName}"
        val fileParent = File(filePath)
        if (!fileParent.exists()) {
            fileParent.mkdirs()
        }
    }

    fun getPhotoDIRPathByTypeName(typeName: String?, context: Context, fileName: String): String {
        return "${getSdCardPath(context)}/${DIR_PRIVATE_PHOTO}/${typeName}/${fileName}"
    }

    fun getVideoDIRPathByTypeName(typeName: String?, context: Context, fileName: String): String {
        return "${getSdCardPath(context)}/${DIR_PRIVATE_VIDEO}/${typeName}/${fileName}"
    }

    fun getVideoDecryptFile(context: Context, fileName: String): File {
        return File("${context.filesDir}/decryptvideo/$fileName")
    }

    fun getPhotoDecryptFile(context: Context, fileName: String): File {
        return File("${context.filesDir}/decryptphoto/$fileName")
    }

    fun getVideoFramePicFile(context: Context, fileName: String): File {
        return File("${context.filesDir}/videoframe/${fileName}")
    }

    fun getSafePhotoDirPath(context: Context?): String {
        return "${getSdCardPath(context)}/safephoto"
    }

    /**
     * Picks the storage root. When external storage is mounted or not removable, API levels above
     * Q (30 and up) get the app-specific external Documents folder and older levels get the shared
     * storage root. Otherwise it falls back to the internal filesDir. Both context-based branches
     * yield null when context is null.
     */
    private fun getSdCardPath(context: Context?): String? {
        val exist = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
        var sdDir: String? = null
        sdDir = if (exist || !Environment.isExternalStorageRemovable()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.path
            } else {
                val sdcardFile = Environment.getExternalStorageDirectory()
                sdcardFile.path
            }
        } else {
            context?.filesDir?.path
        }
        return sdDir
    }
}
