/*
 * Given a source video, this extracts a frame picture and starts encrypting it into the
 * video-cover directory. It returns a deferred task that encrypts the video into the box directory
 * named by typeName and inserts a Video row. Both tasks are launched in the caller's scope. Only
 * the video task's Deferred is returned, so awaiting it does not wait for the frame encryption.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.core.FileNameManager
import com.solrara.simixiangceweishi.core.VideoUtils
import com.solrara.simixiangceweishi.data.entity.Video
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class PrivateVideoFrgEncryptFrameAndVideoClosure(
    private val frg: PrivateVideoFrg,
    private val srcFile: File,
    private val boxFile: File,
    private val typeName: String,//目标箱子文件名称
    private val type: Int?//目标箱子
) : suspend (CoroutineScope) -> Deferred<Long> {

    override suspend fun invoke(scope: CoroutineScope): Deferred<Long> {
        // The frame is extracted before either task starts, because both the cover encryption and
        // the database row use its path.
        val frameRetreverPath = VideoUtils.createVideoFramePicture(frg.requireContext(), srcFile.path)
        val frameFile = File(frameRetreverPath)
        val frameEncryptPath =
            DIRManager.getVideoCoverEncryptPath(frg.requireContext()) + "/" + FileNameManager.changePhotoSuffix(
                frameFile.name
            )
        // This task is launched and its Deferred is discarded, so it runs alongside the video
        // task.
        scope.async {
            FileEnDecryptUtils.encrypt(
                frameRetreverPath, File(frameEncryptPath).path
            )
        }
        // The Long result is whatever insertVideo returns; type must be non-null here, or the `!!`
        // throws inside this Deferred.
        return scope.async {

            // The stored video name is the encrypted file name up to its last dot, so a file named
            // "abc.mp4" is stored as "abc".
            val newInnerName = FileNameManager.changeVideoSuffix(srcFile.name)
            //视频文件
            val encryptFile = File(
                DIRManager.getVideoDIRPathByTypeName(
                    typeName, frg.requireContext(), newInnerName
                )
            )
            // Duration is read from the unencrypted source before encryption.
            val duration = VideoUtils.getVideoDuration(srcFile.path)
            //加密视频文件
            FileEnDecryptUtils.encrypt(srcFile.path, encryptFile.path)
            //插入视频数据库
            frg.videoDao.insertVideo(
                Video(
                    encryptFile.name.substring(
                        0,
                        encryptFile.name.lastIndexOf(".")
                    ), encryptFile.path,
                    boxFile.path,
                    frameRetreverPath,
                    frameEncryptPath,
                    type!!, duration, System.currentTimeMillis(), 0, 0L
                )
            )
        }
    }
}
