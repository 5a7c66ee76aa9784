/*
 * Plays one video file full-screen and lets the user delete or restore it, then reports back to
 * the caller. initView reads the paths, id and cover flag from the launching intent and starts the
 * player. The edit bar slides in when playback is paused and hides again on resume. Delete and
 * restore optionally show a confirm dialog first, based on an MMKV flag. Both set hasOperator,
 * which setResult returns, together with isCoverPhoto, under result code 200.
 */
package com.solrara.simixiangceweishi.ui.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.dao.VideoDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.databinding.ActivityVideoPlayerBinding
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.utils.DIALOG_MAX_WIDTH
import com.solrara.simixiangceweishi.utils.showTipsDialog
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView
import com.tencent.mmkv.MMKV
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class VideoPlayerAct : BaseActivity<ActivityVideoPlayerBinding>(), View.OnClickListener {
    internal var videoPlayer: StandardGSYVideoPlayer? = null
    internal lateinit var videoBoxPath: String
    internal lateinit var videoPath: String
    private var isTouch = true
    internal var videoId: Long = -1

    /**
     * Set by reduction() and delete(); returned to the caller so it knows the video was changed.
     */
    private var hasOperator = false // 是否执行了还原或删除
    private var isCoverPhoto = false // 是否更换了封面
    val videoDao: VideoDao by lazy {
        DbManager.getVideoDao(this)
    }
    private val dialogWidth by lazy {
        resources.getDimension(DIALOG_MAX_WIDTH).roundToInt()
    }

    internal var orientationUtils: OrientationUtils? = null

    override fun initView() {
        // post runs once the bar has been laid out, so it can be hidden with a zero-length
        // animation.
        findViewById<LinearLayout>(R.id.ll_video_edit_bar).post {
            AnimatorUtils.hideMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_video_edit_bar), 0)
        }
        videoPath = intent.extras?.getString("video_path").toString()
        videoBoxPath = intent.extras?.getString("video_box_path").toString()
        // The non-null assertion requires the intent to carry an extras bundle; without one,
        // initView throws here.
        videoId = intent.extras?.getLong("video_id")!!
        isCoverPhoto = intent.extras?.getBoolean("isCoverPhoto")!!
        initVideoPlayer()
    }

    override fun loadData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_delete -> {// 删除
                isTouch = !isTouch
                MMKV.defaultMMKV()?.run {
                    // When the user has opted out of the confirm dialog, act at once; the return
                    // leaves onClick so the dialog below is skipped.
                    if (decodeBool("delete_notips_video")) {
                        delete()
                        return
                    }
                }
                // 显示删除对话框
                this.showTipsDialog("delete", "video") {
                    delete()
                }
            }
            R.id.ll_reduction -> {// 还原
                isTouch = !isTouch
                MMKV.defaultMMKV()?.run {
                    if (decodeBool("reduction_notips_video")) {
                        reduction()
                        return
                    }
                }
                // 显示还原对话框
                this.showTipsDialog("reduction", "video") {
                    reduction()
                }
            }
        }
    }

    // 初始化视频播放器
    private fun initVideoPlayer() {
        // videoPlayer is assigned before the empty-path check, so onPause, onResume and
        // onBackPressed can dereference it even when nothing plays.
        videoPlayer = this.findViewById<View>(R.id.video_player) as StandardGSYVideoPlayer
        // Playback uses videoBoxPath, not videoPath; with an empty box path the player stays idle
        // and has no callbacks or fullscreen handling.
        if (!TextUtils.isEmpty(videoBoxPath)) {
            videoPlayer!!.setVideoAllCallBack(object : GSYSampleCallBack() {
                // Pausing reveals the delete/restore bar; resuming hides it again, both over 100
                // ms.
                override fun onClickStop(url: String?, vararg objects: Any?) {
                    super.onClickStop(url, *objects)
                    AnimatorUtils.showMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_video_edit_bar), 100)
                }

                override fun onClickResume(url: String?, vararg objects: Any?) {
                    super.onClickResume(url, *objects)
                    AnimatorUtils.hideMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_video_edit_bar), 100)
                }
            })
            // The second argument asks the player to cache while playing; the file name becomes
            // the title.
            videoPlayer!!.setUp(videoBoxPath, true, File(videoBoxPath).name)
            //增加title
            videoPlayer!!.titleTextView.visibility = View.VISIBLE
            videoPlayer!!.backButton.visibility = View.VISIBLE

            //设置旋转
            orientationUtils = OrientationUtils(this, videoPlayer)

            //设置全屏按键功能
            videoPlayer!!.fullscreenButton.setOnClickListener { orientationUtils!!.resolveByClick() }

            //是否可以滑动调整
            videoPlayer!!.setIsTouchWiget(true)
            videoPlayer!!.backButton.setOnClickListener { onBackPressed() }
            //开始播放
            videoPlayer!!.startPlayLogic()
        }

    }

    fun setResult() {
        // Flags are written into the current extras and put back on the same intent. If extras
        // were null, the result carries no flags.
        intent.extras?.run {
            putBoolean("hasOperator", hasOperator)
            putBoolean("isCoverPhoto", isCoverPhoto)
            intent.putExtras(this)
        }
        setResult(200, intent)
    }

    private fun reduction() {
        loadingDialog.show()
        hasOperator = true
        // Shows the progress dialog and hands its views to the closure built from this activity.
        showReductionProgress(VideoPlayerActReductionClosure(this))
    }

    private fun delete() {
        loadingDialog.show()
        hasOperator = true
        // The database delete runs on IO and is awaited. Only after it completes does the activity
        // wait 1 s on the player view, then return the result and finish.
        lifecycleScope.launch(Dispatchers.Default) {
            lifecycleScope.async(Dispatchers.IO) {
                //删除数据库中的视频记录
                videoDao.deleteVideoByBoxPath(videoBoxPath, System.currentTimeMillis())
            }.await()
            videoPlayer?.postDelayed({
                setResult()
                finish()
            }, 1000)
        }
    }

    //MARK: -- 恢复对话框
    private fun showReductionProgress(mListen: (ProgressView, AlertDialog, TextView) -> Unit) {
        val dialog = AlertDialog.Builder(this).create()
        val view = View.inflate(this, R.layout.dialog_reduction_progress, null)

        // Neither back nor an outside tap can close the dialog; it closes through its own cancel
        // button or the closures.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //把布局加载到dialog中
        dialog.setView(view)
        dialog.show()
        // The width is applied after show() so it affects the window that is actually displayed;
        // height wraps content.
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        val pv_progress = view.findViewById<ProgressView>(R.id.progressView)
        val tv_tips = view.findViewById<TextView>(R.id.tv_tips)
        val loadingView = view.findViewById<SkinAVLoadingIndicatorView>(R.id.encryptProgress)

        // A single step of progress: the label reads min/1, e.g. "0/1" when min is 0.
        pv_progress.max = 1f//设置进度总值
        pv_progress.labelText = "${pv_progress.min.toInt()}/1"//设置文字

        // The change listener is installed before mListen runs, so progress the caller sets is
        // reflected in the tip text and loading view.
        pv_progress.setOnProgressChangeListener(VideoPlayerActShowReductionProgressClosure(pv_progress, tv_tips, loadingView))

        //回调给调用方
        mListen(pv_progress, dialog, tv_tips)

        val btn_cancle = view.findViewById<LinearLayout>(R.id.btn_cancle)
        //取消监听
        btn_cancle.setOnClickListener(VideoPlayerActReductionCancelClosure(dialog))
    }

    override fun layoutResId(): Int {
        return R.layout.activity_video_player
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback with the activity; onResume continues it.
        videoPlayer!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        videoPlayer!!.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player instances so playback does not outlive the screen.
        GSYVideoManager.releaseAllVideos()
        orientationUtils?.releaseListener()
    }

    override fun onBackPressed() {
        // While in full screen, back first leaves full screen through the fullscreen button
        // instead of closing.
        if (orientationUtils?.screenType == 0) {//横屏时先退出全屏
            videoPlayer!!.fullscreenButton.performClick()
        } else {
            // The callback is cleared so pause/resume events during exit no longer animate the
            // edit bar.
            videoPlayer!!.setVideoAllCallBack(null)
            setResult()
            super.onBackPressed()
        }
    }
}
