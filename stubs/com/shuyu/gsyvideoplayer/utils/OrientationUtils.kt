/*
 * Stand-in for GSYVideoPlayer's OrientationUtils (com.shuyu:GSYVideoPlayer), which no registry here serves.
 * Called members only: the full-screen button turns the activity to landscape full screen and back.
 */
package com.shuyu.gsyvideoplayer.utils

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.WindowManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class OrientationUtils(activity: Activity, private val videoPlayer: StandardGSYVideoPlayer?) {

    private var activity: Activity? = activity

    /**
     * 当前屏幕方向：0 横屏（全屏），1 竖屏
     */
    var screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        private set

    /**
     * 点击全屏按键：竖屏切横屏全屏，横屏切回竖屏
     */
    fun resolveByClick() {
        val act = activity ?: return
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            act.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            act.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        act.requestedOrientation = screenType
        videoPlayer?.setFullScreen(screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    /**
     * 释放，之后不再切换方向
     */
    fun releaseListener() {
        activity = null
    }
}
