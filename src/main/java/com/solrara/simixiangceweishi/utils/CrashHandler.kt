/*
 * Installs itself as the process-wide default uncaught exception handler when created, so a crash
 * on any thread reaches uncaughtException. There it logs a report made of a timestamp, device and
 * app details, and every stack frame. It then shows a toast from a helper thread, waits two
 * seconds and ends the process with status 1. getLogSummary appends to the buffer that
 * getLogHeader returns, so the header always comes first.
 */
package com.solrara.simixiangceweishi.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.widget.Toast
import androidx.core.content.pm.PackageInfoCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.system.exitProcess

/**
 * 崩溃处理类
 */
class CrashHandler private constructor(context: Context) : Thread.UncaughtExceptionHandler {

    private val mContext = context
    /**
     * Insertion-ordered, so the report lists details in the order putInfoToMap adds them; later
     * calls overwrite the same keys instead of adding entries.
     */
    private val info = LinkedHashMap<String, String>()
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())


    companion object {
        private var INSTANCE: CrashHandler? = null
        fun getInstance(context: Context): CrashHandler? {
            if (null == INSTANCE) {
                synchronized(CrashHandler::class) {
                    // Keeps the application context rather than the caller's context, so an
                    // activity passed in is not held by the handler.
                    INSTANCE = CrashHandler(context.applicationContext)
                }
            }
            return INSTANCE
        }
    }

    /**
     * Registration happens during construction, so the first getInstance call is enough to install
     * the handler.
     */
    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        handleException(e)
        // 捕获异常后，稍作停顿结束此次异常
        try {
            Thread.sleep(2000)
        } catch (e1: Exception) {

        }
        exitProcess(1)
    }

    private fun handleException(e: Throwable) {
        LogUtils.e(getLogSummary(e))
        // The helper thread prepares its own Looper because a Toast needs one, and loop keeps that
        // thread running while the crashing thread sleeps.
        Thread(Runnable {
            Looper.prepare()
            Toast.makeText(mContext, "A problem caused", Toast.LENGTH_SHORT).show()
            Looper.loop()
        }).start()
    }

    private fun putInfoToMap(context: Context) {
        val model = Build.MODEL
        info["设备型号"] = model
        val board = Build.BOARD
        info["设备品牌"] = board
        val hardware = Build.HARDWARE
        info["硬件名称"] = hardware
        val manufacturer = Build.MANUFACTURER
        info["硬件制造商"] = manufacturer
        val release = Build.VERSION.RELEASE
        info["系统版本"] = release
        val sdk = Build.VERSION.SDK_INT
        info["系统版本号"] = sdk.toString()
        val pm = context.packageManager
        val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
        if (pi != null) {
            val versionName = pi.versionName
            info["应用版本"] = versionName
            val versionCode = PackageInfoCompat.getLongVersionCode(pi)
            info["应用版本号"] = versionCode.toString()
        }
    }

    private fun getLogHeader(): StringBuffer {
        val log = StringBuffer()
        log.append(">>>>时间: ${mDateFormat.format(Date())}\n")
        putInfoToMap(mContext)
        for (entry in info.entries) {
            val key: String = entry.key
            val value: String = entry.value
            log.append("$key: $value\n")
        }
        return log
    }

    private fun getLogSummary(e: Throwable): String {
        val log = getLogHeader()
        log.append("\n")
        log.append("异常类: ${e::class.java}\n")
        log.append("异常信息: ${e.message}\n\n")
        for (i in e.stackTrace.indices) {
            // Frames are numbered from 1, so the top frame of the trace is labelled 1.
            log.append("****堆栈追踪 ${i + 1}\n")
            log.append("类名: ${e.stackTrace[i].className}\n")
            log.append("方法: ${e.stackTrace[i].methodName}\n")
            log.append("文件: ${e.stackTrace[i].fileName}\n")
            log.append("行数: ${e.stackTrace[i].lineNumber}\n\n")
        }
        // trim removes the blank line left after the last frame.
        return log.toString().trim()
    }
}
