/*
 * Runs block at once when storage read and write, plus camera for code 101, are granted. Otherwise
 * it requests only the missing permissions under the same code and skips block. For example, code
 * 101 with only camera denied asks for camera alone.
 */
package com.solrara.simixiangceweishi.utils

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat
import com.solrara.simixiangceweishi.core.PermissionUtils

object GlobalUtil {
    /**
     * 有必要的权限时直接执行，否则申请权限（结果回到onRequestPermissionsResult）
     * @param requestCode 100 读写存储，101 还需要相机
     */
    fun checkNecessaryPermissions(activity: Activity, requestCode: Int, block: () -> Unit) {
        val permissions = mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (requestCode == 101) permissions.add(Manifest.permission.CAMERA)
        val denied = permissions.filterNot { PermissionUtils.checkSelfPermission(activity, it) }
        if (denied.isEmpty()) {
            block()
        } else {
            ActivityCompat.requestPermissions(activity, denied.toTypedArray(), requestCode)
        }
    }
}
