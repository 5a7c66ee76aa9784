/*
 * Replaces a file name's extension, offering fixed .photo and .video suffixes plus public .jpg and
 * .mp4 constants.
 */
package com.solrara.simixiangceweishi.core

object FileNameManager {
    private const val PHOTO_SUFFIX = ".photo"
    private const val VIDEO_SUFFIX = ".video"

    const val PHOTO_DECRYPT_EXTENSION = ".jpg"
    const val VIDEO_DECRYPT_EXTENSION = ".mp4"

    fun changeSuffix(srcFileName: String, suffix: String): String {
        // Cuts at the last dot, so "a.b.jpg" becomes "a.b.photo"; a name without a dot gives index
        // -1 and substring throws.
        val mIndex = srcFileName.lastIndexOf(".")
        return srcFileName.substring(0, mIndex) + suffix
    }

    fun changePhotoSuffix(srcFileName: String): String {
        return changeSuffix(srcFileName, PHOTO_SUFFIX)
    }

    fun changeVideoSuffix(srcFileName: String): String {
        return changeSuffix(srcFileName, VIDEO_SUFFIX)
    }
}
