/*
 * Encrypts one source image into its type's private directory and records it in the photo table,
 * while concurrently copying the source into the box file. Both steps start as async children of
 * the caller's scope.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.core.FileNameManager
import com.solrara.simixiangceweishi.data.entity.Photo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * 加密并拷贝图片
 */
internal class PrivatePhotoFrgEncryptAndCopyClosure(
    private val frg: PrivatePhotoFrg,
    private val srcFile: File,
    private val boxFile: File,
    private val typeName: String?,
    private val type: Int?
) : suspend (CoroutineScope) -> Deferred<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Deferred<Unit> {
        val job1 = scope.async {
            val fileName1 = srcFile.name
            val newPhotoFileName = FileNameManager.changePhotoSuffix(fileName1)
            // 隐私加密文件路径
            val photoPath = DIRManager.getPhotoDIRPathByTypeName(typeName, frg.requireActivity(), newPhotoFileName)
            val photoFile = File(photoPath)
            // 加密文件
            FileEnDecryptUtils.encrypt(srcFile.path, photoFile.path)
            // 将一条记录插入到数据库中
            val name = photoFile.name.substring(0, photoFile.name.lastIndexOf("."))
            // type must be non-null here or this block throws; both trailing values start at zero.
            val photo = Photo(name, photoFile.path, boxFile.path, type!!, System.currentTimeMillis(), 0, 0L)
            frg.photoDao.insertPhoto(photo)
        }

        val job2 = scope.async {
            // 将此图片复制到用户隐私相册中
            AlbumFileUtils.copyFileWithChannelKeepSrc(srcFile, boxFile)
        }
        // Only the copy's Deferred is returned; the encrypt-and-insert job still runs within the
        // same scope.
        return job2
    }
}
