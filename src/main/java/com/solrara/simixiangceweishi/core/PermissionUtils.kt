/*
 * Reports whether the given runtime permission is currently granted to this app, comparing the
 * check result with PERMISSION_GRANTED.
 */
package com.solrara.simixiangceweishi.core

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

object PermissionUtils {
    fun checkSelfPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
