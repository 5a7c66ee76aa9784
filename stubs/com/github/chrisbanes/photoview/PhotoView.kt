/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves.
 * Called members only (the constructor): an ImageView the user can zoom. The picture is fitted
 * to the view; pinch scales it, a double tap zooms in or back, a drag moves the zoomed picture
 * and, at its edge or when not zoomed, leaves the swipe to the parent ViewPager.
 */
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * This stub has only the Context constructor; PhotoView also has constructors taking an
 * AttributeSet, so it can be inflated from XML, plus public methods such as setScale and tap
 * listeners, none of which exist here.
 */
class PhotoView(context: Context) : AppCompatImageView(context) {

    private val baseMatrix = Matrix()
    private val suppMatrix = Matrix()
    private val drawMatrix = Matrix()
    private val displayRect = RectF()
    private val values = FloatArray(9)

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val factor = (getScale() * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE) / getScale()
            suppMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        // No fling handling: PhotoView keeps a zoomed picture moving after a fling, while this
        // stub stops when the finger lifts.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scaleDetector.isInProgress) return false
            val rect = getDisplayRect() ?: return false
            // 图片已到边缘（或未放大）时把横向滑动交给ViewPager翻页
            val canMove = if (distanceX > 0) rect.right > width + 1 else rect.left < -1
            parent?.requestDisallowInterceptTouchEvent(canMove)
            suppMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Double tap only toggles between MID_SCALE and MIN_SCALE; PhotoView steps from
            // minimum to medium to maximum and then back to minimum.
            val target = if (getScale() < MID_SCALE) MID_SCALE else MIN_SCALE
            val factor = target / getScale()
            suppMatrix.postScale(factor, factor, e.x, e.y)
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        updateBaseMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBaseMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawable == null) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // 放大时先由自己处理拖动
            parent?.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE)
        }
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    /** 按视图大小居中适配图片，并清除缩放 */
    private fun updateBaseMatrix() {
        val d = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        baseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth, viewHeight),
            Matrix.ScaleToFit.CENTER
        )
        suppMatrix.reset()
        applyMatrix()
    }

    private fun applyMatrix() {
        checkBounds()
        imageMatrix = getDrawMatrix()
    }

    /** 图片小于视图时居中，大于视图时不留空边 */
    private fun checkBounds() {
        val rect = getDisplayRect() ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val dx = when {
            rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2 - rect.left
            rect.left > 0 -> -rect.left
            rect.right < viewWidth -> viewWidth - rect.right
            else -> 0f
        }
        val dy = when {
            rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2 - rect.top
            rect.top > 0 -> -rect.top
            rect.bottom < viewHeight -> viewHeight - rect.bottom
            else -> 0f
        }
        suppMatrix.postTranslate(dx, dy)
    }

    private fun getDisplayRect(): RectF? {
        val d = drawable ?: return null
        displayRect.set(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        getDrawMatrix().mapRect(displayRect)
        return displayRect
    }

    private fun getDrawMatrix(): Matrix {
        drawMatrix.set(baseMatrix)
        drawMatrix.postConcat(suppMatrix)
        return drawMatrix
    }

    private fun getScale(): Float {
        suppMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    private companion object {
        /**
         * PhotoView's default scales are 1, 1.75 and 3; this stub uses 1, 2.5 and 4.
         */
        const val MIN_SCALE = 1f
        const val MID_SCALE = 2.5f
        const val MAX_SCALE = 4f
    }
}
