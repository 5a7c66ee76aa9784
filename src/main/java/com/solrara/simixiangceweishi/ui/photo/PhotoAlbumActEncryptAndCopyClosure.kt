/*
 * Imports one source file into an album in two concurrent jobs in the given scope. The first job
 * encrypts srcFile into the album's photo directory and inserts a Photo row. The second job copies
 * srcFile into fileBox. Only the copy's Deferred is returned. Because both jobs are children of
 * the same scope, that scope still waits for the encrypt-and-insert job to finish.
 */
package com.solrara.simixiangceweishi.ui.photo

import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.core.FileNameManager
import com.solrara.simixiangceweishi.data.entity.Photo

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/** 把源文件加密到分类目录并写入数据库，同时把源文件复制到 fileBox */
internal class PhotoAlbumActEncryptAndCopyClosure(
    private val activity: PhotoAlbumAct,
    private val srcFile: File,
    private val typeName: String,
    private val type: Int?,
    private val fileBox: File
) : suspend (CoroutineScope) -> Deferred<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Deferred<Unit> {
        scope.async {
            val fileName = srcFile.name
            // The renamed file name is passed on to build the target path inside the album
            // directory named typeName.
            val changeSuffix = FileNameManager.changePhotoSuffix(fileName)
            val photoFile = File(
                DIRManager.getPhotoDIRPathByTypeName(typeName, activity, changeSuffix)
            )
            FileEnDecryptUtils.encrypt(srcFile.path, photoFile.path)
            // Strips the last extension, so "img.x" becomes "img". A name with no dot makes
            // lastIndexOf return -1, and substring then throws.
            val photoName = photoFile.name.substring(0, photoFile.name.lastIndexOf("."))
            // Stores the encrypted path, the fileBox path and the current time. The !! throws if
            // type is null.
            val photo = Photo(
                photoName,
                photoFile.path,
                fileBox.path,
                type!!,
                System.currentTimeMillis(),
                0,
                0L
            )
            activity.photoDao.insertPhoto(photo)
        }
        // Awaiting this result waits only for the copy, not for the database insert.
        return scope.async {
            AlbumFileUtils.copyFileWithChannelKeepSrc(srcFile, fileBox)
        }
    }
}
