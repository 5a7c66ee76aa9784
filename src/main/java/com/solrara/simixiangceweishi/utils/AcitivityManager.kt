/*
 * Keeps one lazily created, process-wide stack of activities. Activities register here so they can
 * later be finished and dropped, the top one can be read, the presence of a MainAct can be
 * checked, and all of them can be finished before the process exits. Only activities passed to
 * addActivity are seen by these lookups.
 */
package com.solrara.simixiangceweishi.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.solrara.simixiangceweishi.ui.main.MainAct
import java.util.Stack
import kotlin.system.exitProcess

/**
 * Activity管理工具类
 */
class AcitivityManager private constructor() {

    /**
     * The newest activity sits at the end of the stack, where lastElement reads it as the top.
     */
    private val activityStack: Stack<Activity> = Stack<Activity>()

    companion object {
        val instance: AcitivityManager by lazy { AcitivityManager() }
    }

    /**
     * 添加指定的Activity到堆栈中
     */
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * 移除指定的Activity
     */
    fun removeActivity(activity: Activity) {
        // An activity that is not tracked is ignored and is not finished.
        if (activityStack.contains(activity)) {
            activity.finish()
            activityStack.remove(activity)
        }
    }

    /**
     * 获取栈顶的Activity
     */
    fun getTopActivity(): Activity {
        // This throws NoSuchElementException when nothing is tracked.
        return activityStack.lastElement()
    }

    /**
     * 结束所有Activity
     */
    private fun clearActivity() {
        // Every tracked activity is finished first, and then the stack is emptied in one step
        // instead of removing entries inside the loop.
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    fun isEnterMainPage(): Boolean {
        for (activity in activityStack) {
            if (activity is MainAct) {
                return true
            }
        }
        return false
    }

    /**
     * 退出整个应用程序
     */
    fun exitApp(context: Context) {
        clearActivity()
        // This kills background processes for this package, then ends the process with status 0,
        // so no code after exitProcess runs.
        val activityManager: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.killBackgroundProcesses(context.packageName)
        exitProcess(0)
    }
}
