/*
 * Builds short property animations on views. The bottom bar slides vertically while fading between
 * half and full opacity, and the top bar fades fully in or out. The two-argument show and hide
 * calls pass a multiple of 1. The three-argument forms set the slide distance to the view's height
 * times that multiple and run translation and alpha together.
 */
package com.solrara.simixiangceweishi.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

object AnimatorUtils {
    /**
     * 显示底部操作区域
     */
    fun showMediaOperatingBar(tv: View, duration: Long) {
        showMediaOperatingBar(tv, duration, 1)
    }

    /**
     * 隐藏底部操作区域
     */
    fun hideMediaOperatingBar(tv: View, duration: Long) {
        hideMediaOperatingBar(tv, duration, 1)
    }

    fun showMediaOperatingBar(tv: View, duration: Long, multiple: Int) {
        // The bar starts height × multiple below its resting spot. For example, a 120 px bar with
        // multiple 2 moves from 240 to 0. A view that has not been laid out has height 0 and only
        // fades.
        val animatorY = ObjectAnimator.ofFloat(tv, "translationY", tv.height.toFloat() * multiple, 0f)
        val animatorAlpha = ObjectAnimator.ofFloat(tv, "alpha", 0.5f, 1f)
        animatorY.setDuration(duration)
        animatorAlpha.setDuration(duration)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorY, animatorAlpha)
        animatorSet.start()
    }

    fun hideMediaOperatingBar(tv: View, duration: Long, multiple: Int) {
        val animatorY = ObjectAnimator.ofFloat(tv, "translationY", 0f, tv.height.toFloat() * multiple)
        // Alpha stops at 0.5, so the bar stays half visible unless the translation carries it out
        // of sight.
        val animatorAlpha = ObjectAnimator.ofFloat(tv, "alpha", 1.0f, 0.5f)
        animatorY.setDuration(duration)
        animatorAlpha.setDuration(duration)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorY, animatorAlpha)
        animatorSet.start()
    }

    /**
     * 隐藏视频顶部操作区域
     */
    fun hideVideoTopBar(tv: View, duration: Long) {
        // Only alpha changes here, so the view keeps its layout space and its visibility.
        val animatorAlpha = ObjectAnimator.ofFloat(tv, "alpha", 1f, 0f)
        animatorAlpha.setDuration(duration)
        animatorAlpha.start()
    }

    /**
     * 显示视频顶部操作区域
     */
    fun showVideoTopBar(tv: View, duration: Long) {
        val animatorAlpha = ObjectAnimator.ofFloat(tv, "alpha", 0f, 1f)
        animatorAlpha.setDuration(duration)
        animatorAlpha.start()
    }
}
