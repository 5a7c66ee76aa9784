/*
 * ViewPager that reports each first finger-down and last finger-up to one optional listener before
 * normal dispatch, leaving paging and child handling unchanged. dispatchTouchEvent sees events
 * even when a child consumes them. Through actionMasked, extra fingers arrive as POINTER_DOWN or
 * POINTER_UP and are not reported. A newly set listener replaces the earlier one.
 */
package com.solrara.simixiangceweishi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 预览大图的ViewPager：把按下/抬起的触摸事件通知出去（单击时显示或隐藏标题栏和操作栏）
 */
class PhotoViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    interface OnViewPagerTouchEvent {
        fun onTouchDown(ev: MotionEvent)

        fun onTouchUp(ev: MotionEvent)
    }

    private var touchEventListener: OnViewPagerTouchEvent? = null

    fun setOnViewPagerTouchEventListener(listener: OnViewPagerTouchEvent) {
        this.touchEventListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchEventListener?.onTouchDown(ev)
            MotionEvent.ACTION_UP -> touchEventListener?.onTouchUp(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
