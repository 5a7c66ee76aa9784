/*
 * Picks a cache directory, falling back to the internal cache when external is not preferred or
 * externalCacheDir is null.
 */
package com.solrara.simixiangceweishi.photoselect.utils

import android.content.Context
import java.io.File

object SlFileUtils {
    /**
     * 缓存目录，preferExternal 时优先用外部缓存目录
     */
    fun getCacheDirectory(context: Context, preferExternal: Boolean): File {
        val dir = if (preferExternal) context.externalCacheDir else null
        return dir ?: context.cacheDir
    }
}
