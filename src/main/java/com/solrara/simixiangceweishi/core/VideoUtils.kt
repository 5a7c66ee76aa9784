/*
 * Pulls two things out of a video file with MediaMetadataRetriever: a JPEG thumbnail taken near
 * the one-second mark, saved to a file whose path is returned, and a playback length formatted as
 * a clock string. Each retriever is released in a finally block, whether or not extraction
 * succeeds. A separate helper copies a byte range out of a file that it reads fully into memory.
 */
package com.solrara.simixiangceweishi.core

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object VideoUtils {

    fun createVideoFramePicture(
        context: Context,
        videoPath: String
    ): String? {

        val createFile = File(videoPath)

        var file: File? = null

        // Missing or zero-length files skip extraction, and the method returns null.
        if (createFile.exists() && createFile.length() > 0) {

            val bf = MediaMetadataRetriever()
            val bitmap: Bitmap? = try {
                bf.setDataSource(videoPath)
                // The time is in microseconds, so this asks for the frame closest to 1 s;
                // OPTION_CLOSEST may return a frame that is not a key frame.
                bf.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST)
            } catch (e: Exception) {
                null
            } finally {
                bf.release()
            }

            if (bitmap != null) {
                try {
                    file = DIRManager.getVideoFramePicFile(
                        context,
                        FileNameManager.changeSuffix(
                            createFile.name,
                            ".jpg"
                        )
                    )
                    if (!file!!.exists()) {
                        file.createNewFile()
                    }
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                } finally {
                    // The bitmap is recycled once the write attempt ends, so it must not be used
                    // after this block.
                    bitmap.recycle()
                }
            } else {
                Log.e("zqhy", "获取视频缩略图失败")
            }
        }

        if (file != null)
            return file.path
        else
            return null
    }
     @Throws(IOException::class)
     fun getVideoDuration(path: String): String {
            var duration = 0L
            var mmr: MediaMetadataRetriever? = null
            try {
                mmr = MediaMetadataRetriever()
                mmr.setDataSource(path)
                // Metadata reports milliseconds; a missing key or any failure leaves 0, which
                // formats as 00:00.
                duration = mmr
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLong() ?: 0
            } catch (e: Exception) {
                duration = 0
            } finally {
                mmr?.release()
            }

            return formatSeconds(duration/1000)
        }
   private fun formatSeconds(seconds: Long): String {
        // Examples: 45 gives 00:45, 75 gives 01:15, and 3725 gives 01:02:05; the hours field
        // appears only from 3600 s on.
        return when {
            seconds <= 0 -> "00:00"
            seconds < 60 -> String.format(Locale.getDefault(), "00:%02d", seconds % 60)
            seconds < 3600 -> String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60)
            else -> String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
        }
    }

    /**
     * 提取小于[length]位字节
     * */
    fun subBytes(file: File, skip: Int, length: Long): ByteArray {
        // Copies bytes from index skip up to, but not including, index length: skip 4 and length
        // 10 give 6 bytes. The whole file is read first, so length must not exceed the file size
        // and skip must not exceed length.
        val buf = ByteArray((length-skip).toInt())
        System.arraycopy(file.readBytes(), skip, buf, 0, buf.size)
        return buf

    }

}
