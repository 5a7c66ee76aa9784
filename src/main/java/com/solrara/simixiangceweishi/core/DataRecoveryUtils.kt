/*
 * Copies the app's safephoto SQLite database, together with its -shm and -wal companions, between
 * the app's database folder and the backup folder that DIRManager returns. Both directions require
 * read and write external-storage permission and act only on a complete set of three files, so the
 * main file and its journals stay in step. Backup also needs the backup folder to exist already,
 * which DIRManager.initStoreDIR provides.
 */
package com.solrara.simixiangceweishi.core

import android.Manifest
import android.content.Context

import com.solrara.simixiangceweishi.utils.ioThread

import java.io.File

object DataRecoveryUtils {

    /**
     * Does nothing unless the backup folder exists, both permissions are granted and all three
     * source files are present; the three copies are then handed to ioThread as one block.
     */
    fun backupDbFileToSdCard(context: Context) {
        if (DIRManager.isBackupDIRExists(context)) {
            val writePermission = PermissionUtils.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            val readPermission = PermissionUtils.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (writePermission && readPermission) {
                val appDataDbFile = context.getDatabasePath("safephoto")
                // Appending -shm and -wal to the database path names the sibling journal files in
                // the same databases folder, the same files that restore reaches through
                // getDatabasePath("safephoto-shm") and getDatabasePath("safephoto-wal").
                val appDataDbShmFile = File("${context.getDatabasePath("safephoto")}-shm")
                val appDataDbWalFile = File("${context.getDatabasePath("safephoto")}-wal")

                val sdCardParentDir = DIRManager.getBackupPath(context)
                val sdCardDbFile = File("${sdCardParentDir}/safephoto")
                val sdCardDbShmFile = File("${sdCardParentDir}/safephoto-shm")
                val sdCardDbWalFile = File("${sdCardParentDir}/safephoto-wal")
                if (appDataDbFile.exists() && appDataDbShmFile.exists() && appDataDbWalFile.exists()) {
                    ioThread {
                        AlbumFileUtils.copyFileWithChannelKeepSrc(appDataDbFile, sdCardDbFile)
                        AlbumFileUtils.copyFileWithChannelKeepSrc(appDataDbShmFile, sdCardDbShmFile)
                        AlbumFileUtils.copyFileWithChannelKeepSrc(appDataDbWalFile, sdCardDbWalFile)
                    }
                }
            }
        }
    }

    /**
     * Unlike the backup, the three copies run directly in the caller rather than inside ioThread.
     * They run only when DIRManager.isBackupFileExists sees all three backup files.
     */
    fun restoreDbFileToApp(context: Context) {
        val writePermission = PermissionUtils.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val readPermission = PermissionUtils.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (writePermission && readPermission) {
            if (DIRManager.isBackupFileExists(context)) {
                val sdCardDbFile = File("${DIRManager.getBackupPath(context)}/safephoto")
                val sdCardDbShmFile = File("${DIRManager.getBackupPath(context)}/safephoto-shm")
                val sdCardDbWalFile = File("${DIRManager.getBackupPath(context)}/safephoto-wal")
                val appDataDbFile = context.getDatabasePath("safephoto")
                val appDataDbShmFile = context.getDatabasePath("safephoto-shm")
                val appDataDbWalFile = context.getDatabasePath("safephoto-wal")
                AlbumFileUtils.copyFileWithChannelKeepSrc(sdCardDbFile, appDataDbFile)
                AlbumFileUtils.copyFileWithChannelKeepSrc(sdCardDbShmFile, appDataDbShmFile)
                AlbumFileUtils.copyFileWithChannelKeepSrc(sdCardDbWalFile, appDataDbWalFile)
            }
        }
    }
}
