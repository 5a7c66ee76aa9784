/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry
 * here serves. Called members only: an android.widget.VideoView (android.media.MediaPlayer) plays the
 * file; a top bar holds the back button and the title, a bottom bar the start/pause and full-screen
 * buttons; with touch enabled a horizontal swipe seeks.
 */
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

open class StandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val videoView = VideoView(context)

    val backButton = ImageView(context)

    val titleTextView = TextView(context)

    private val startButton = ImageView(context)

    val fullscreenButton = ImageView(context)

    private var url: String? = null
    private var callBack: GSYSampleCallBack? = null
    private var isTouchWiget = true
    private var isPauseByLifecycle = false
    private var downX = 0f
    private var downPosition = 0

    init {
        setBackgroundColor(Color.BLACK)
        addView(videoView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val topBar = LinearLayout(context)
        topBar.gravity = Gravity.CENTER_VERTICAL
        backButton.setImageResource(android.R.drawable.ic_menu_revert)
        titleTextView.setTextColor(Color.WHITE)
        titleTextView.visibility = GONE
        backButton.visibility = GONE
        topBar.addView(backButton)
        topBar.addView(titleTextView)
        addView(topBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))

        val bottomBar = LinearLayout(context)
        bottomBar.gravity = Gravity.CENTER_VERTICAL
        startButton.setImageResource(android.R.drawable.ic_media_play)
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop)
        bottomBar.addView(startButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bottomBar.addView(fullscreenButton)
        addView(bottomBar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))

        startButton.setOnClickListener { clickStartIcon() }
        videoView.setOnCompletionListener { updateStartButton() }
    }

    fun setVideoAllCallBack(callBack: GSYSampleCallBack?) {
        this.callBack = callBack
    }

    /**
     * 设置播放地址和标题
     */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        // cacheWithPlay is ignored in this stub; in GSYVideoPlayer it makes the player cache the
        // video while playing it.
        this.url = url
        titleTextView.text = title
        return true
    }

    /**
     * 是否可以滑动调整进度
     */
    fun setIsTouchWiget(isTouchWiget: Boolean) {
        this.isTouchWiget = isTouchWiget
    }

    /**
     * 开始播放
     */
    fun startPlayLogic() {
        videoView.setVideoPath(url)
        videoView.start()
        GSYVideoManager.add(this)
        updateStartButton()
    }

    fun onVideoPause() {
        if (videoView.isPlaying) {
            videoView.pause()
            isPauseByLifecycle = true
            updateStartButton()
        }
    }

    fun onVideoResume() {
        if (isPauseByLifecycle) {
            isPauseByLifecycle = false
            videoView.start()
            updateStartButton()
        }
    }

    internal fun setFullScreen(isFull: Boolean) {
        fullscreenButton.setImageResource(if (isFull) android.R.drawable.ic_menu_close_clear_cancel else android.R.drawable.ic_menu_crop)
    }

    internal fun release() {
        videoView.stopPlayback()
        GSYVideoManager.remove(this)
        updateStartButton()
    }

    private fun clickStartIcon() {
        if (videoView.isPlaying) {
            videoView.pause()
            callBack?.onClickStop(url)
        } else {
            videoView.start()
            callBack?.onClickResume(url)
        }
        updateStartButton()
    }

    private fun updateStartButton() {
        startButton.setImageResource(if (videoView.isPlaying) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    /**
     * Only a horizontal swipe is handled here, as one seek applied on finger-up; GSYVideoPlayer's
     * standard player also changes brightness and volume with vertical swipes.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTouchWiget || width == 0) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downPosition = videoView.currentPosition
            }
            MotionEvent.ACTION_UP -> {
                val duration = videoView.duration
                if (duration > 0 && Math.abs(event.x - downX) > width / 20f) {
                    val position = downPosition + ((event.x - downX) / width * duration).toInt()
                    videoView.seekTo(position.coerceIn(0, duration))
                }
            }
        }
        return true
    }
}
