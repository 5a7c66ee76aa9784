/*
 * Encrypts one source video into the private directory for typeName and inserts a matching Video
 * row, returning the DAO's insert result. The duration is read from the plain source before
 * encryption. The box and frame paths are only recorded in the row; no file at those paths is
 * touched here.
 */
package com.solrara.simixiangceweishi.ui.video

import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.core.FileNameManager
import com.solrara.simixiangceweishi.core.VideoUtils
import com.solrara.simixiangceweishi.data.entity.Video
import java.io.File
import kotlinx.coroutines.CoroutineScope

class VideoAlbumActEncryptAndInsertClosure(
    private val act: VideoAlbumAct,
    private val srcFile: File,
    private val typeName: String,
    private val type: Int?,
    private val videoBoxFile: File,
    private val framePath: String?,
    private val frameEncryptPath: String,
) : suspend (CoroutineScope) -> Long {

    override suspend fun invoke(scope: CoroutineScope): Long {
        val videoEncryptName = FileNameManager.changeVideoSuffix(srcFile.name)
        val videoEncryptPath = DIRManager.getVideoDIRPathByTypeName(typeName, act, videoEncryptName)
        val videoEncryptFile = File(videoEncryptPath)
        //获取原视频时长
        val duration = VideoUtils.getVideoDuration(srcFile.path)
        //加密该视频到私有目录
        FileEnDecryptUtils.encrypt(srcFile.path, videoEncryptFile.path)
        //插入视频记录

        val video = Video(
            videoEncryptFile.name.substring(0, videoEncryptFile.name.lastIndexOf(".")),
            videoEncryptFile.path,
            videoBoxFile.path,
            framePath,
            frameEncryptPath,
            type!!,
            duration, System.currentTimeMillis(), 0, 0L
        )
        return act.videoDao.insertVideo(video)
    }
}
