/*
 * Logs debug, error and verbose messages under one fixed tag behind a constant flag; logD and logV
 * take the caller's tag and skip the flag.
 */
package com.solrara.simixiangceweishi.utils

import android.util.Log

object LogUtils {
    private val TAG = "zqhy"
    /**
     * Because this is always true, every d, e and v call logs.
     */
    private val isDebug = true

    fun d(msg: String) {
        if (isDebug) {
            Log.d(TAG, msg)
        }
    }

    fun e(msg: String) {
        if (isDebug) {
            Log.e(TAG, msg)
        }
    }

    fun v(msg: String) {
        if (isDebug) {
            Log.v(TAG, msg)
        }
    }
}

fun logD(tag: String, msg: String) {
    Log.d(tag, msg)
}

fun logV(tag: String, msg: String) {
    Log.v(tag, msg)
}
