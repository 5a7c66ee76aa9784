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
    private val f1: File,
    private val configFile: File,
    private val absoluteTypeName: String?,
    private val classType: Int?
) : suspend (CoroutineScope) -> Deferred<Unit> {

    override suspend fun invoke(scope: CoroutineScope): Deferred<Unit> {
        val job1 = scope.async {
            val fileName1 = f1.name
            val newPhotoFileName = FileNameManager.changePhotoSuffix(fileName1)
            // 隐私加密文件路径
            val configFileA = DIRManager.getPhotoDIRPathByTypeName(absoluteTypeName, frg.requireActivity(), newPhotoFileName)
            val f1Out = File(configFileA)
            // 加密文件
            FileEnDecryptUtils.encrypt(f1.path, f1Out.path)
            // 将一条记录插入到数据库中
            val name = f1Out.name.substring(0, f1Out.name.lastIndexOf("."))
            val photo = Photo(name, f1Out.path, configFile.path, classType!!, System.currentTimeMillis(), 0, 0L)
            frg.photoDao.insertPhoto(photo)
        }

        val job2 = scope.async {
            // 将此图片复制到用户隐私相册中
            AlbumFileUtils.copyFileWithChannelKeepSrc(f1, configFile)
        }
        return job2
    }
}
