/*
 * Shows one video collection as a three-column grid and runs its editing, import, recording, move,
 * delete and restore actions. initView reads the collection id, name, count and cover-picking flag
 * from the launching Intent. loadData loads the user on IO and connects the adapter to the
 * VideoViewModel LiveData, whose observer redraws from the videos field. onResume decides whether
 * to reload, using flags set by the launch paths and the result callback. Longer work runs in
 * closure objects launched on lifecycleScope with IO or Default dispatchers, and each Video keeps
 * its selection state in selectStatus.
 */
package com.solrara.simixiangceweishi.ui.video

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.adapter.VideoAdapter
import com.solrara.simixiangceweishi.core.SysCameraLauncher
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.dao.VideoDao
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.db.PhotoDatabase
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.data.vm.VideoViewModel
import com.solrara.simixiangceweishi.databinding.ActivityVideosBinding
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import com.solrara.simixiangceweishi.photoselect.core.MediaSelectConfig
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.utils.DIALOG_MAX_WIDTH
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.utils.VIDEO_FILE_MAX_SELECT_COUNT
import com.solrara.simixiangceweishi.utils.showTipsDialog
import com.solrara.simixiangceweishi.widget.SelectVideoDirPop
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import com.skydoves.progressview.ProgressView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

/**
 * Acts as the click listener for the menu, toolbar and edit-bar views, with onClick dispatching on
 * view id. The internal fields can be reached from the closure objects, which receive this
 * activity.
 */
class VideoAlbumAct : BaseActivity<ActivityVideosBinding>(), View.OnClickListener {
    private lateinit var imgSelectAll: ImageView

    /**
     * Each DAO is created lazily on first access, not when the activity is built.
     */
    internal val videoDao: VideoDao by lazy {
        DbManager.getVideoDao(this)
    }
    internal val videoTypeDao: VideoTypeDao by lazy {
        DbManager.getVideoTypeDao(this)
    }
    /**
     * First touched inside the IO coroutine in loadData, so the database instance is obtained off
     * the main thread.
     */
    internal val userDao: UserDao by lazy {
        PhotoDatabase.getInstance(this).userDao()
    }
    /**
     * Stays -1 until initView copies the collection id from the Intent extras.
     */
    internal var typeId = -1
    /**
     * The list the LiveData observer draws; it must be assigned before videoEntitys is posted,
     * because the observer ignores the emitted value and reads this field.
     */
    var videos: List<Video> = ArrayList()
    var totalVideos: List<Video> = ArrayList()
    /**
     * True while the bottom edit bar is shown; only then does the observer recount selected items
     * and rewrite the title.
     */
    var isEdit = false
    private var isSelectAll = false
    /**
     * Number of videos with selectStatus 2, refreshed by the observer in edit mode; move, delete
     * and restore are refused while it is zero.
     */
    private var selectedCount = 0
    internal var isSelectCover = false
    /**
     * Count passed by the caller; a positive value hides the empty label and makes onResume reload
     * the grid.
     */
    private var totalCount = 0
    internal lateinit var typeName: String
    /**
     * Set just before the permission check that leads to the selector or camera, so the next
     * onResume skips its reload once.
     */
    internal var isSelectorVideo = false
    /**
     * When set, the next onResume reloads only if the result reported hasOperator.
     */
    internal var isGotoPlay = false

    /**
     * Written from the IO coroutine in loadData and read on the main thread in onClick, hence
     * volatile; onClick returns early until it is initialized.
     */
    @Volatile
    internal lateinit var user: User
    internal lateinit var videoAdapter: VideoAdapter
    internal lateinit var videoViewModel: VideoViewModel
    private lateinit var selectVideoDirPop: SelectVideoDirPop

    companion object {
        /**
         * Request code that pickVideo hands to the video selector.
         */
        const val REQUEST_PICKER_VIDEO = 520
        const val REQUEST_RECORD_VIDEO = 521
    }

    override fun layoutResId() = R.layout.activity_videos
    override fun initView() {
        imgSelectAll = findViewById(R.id.img_select_all)
        // Posted to the bar's own queue so the hide runs after the view is attached, and a
        // duration of 0 makes the bar start out of sight.
        findViewById<LinearLayout>(R.id.ll_edit_bar).post {
            AnimatorUtils.hideMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_edit_bar), 0)
        }
        // Registered during initView, before the activity starts, as the result API requires. Only
        // result code 200 is read; its extras set hasOperator and isCoverPhoto, each false when
        // absent, and onResume consumes them.
        startActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val returnIntent = result.data
            if (result.resultCode == 200) {
                hasOperator = returnIntent?.extras?.getBoolean("hasOperator") ?: false
                isCoverPhoto = returnIntent?.extras?.getBoolean("isCoverPhoto") ?: false
            }
        }
        val bundle = intent.extras
        // The !! throws if the Intent has no extras, so callers must always pass a bundle; a
        // missing typeId key yields 0 rather than null.
        typeId = bundle?.getInt("typeId")!!
        // toString() turns a missing name into the text null instead of failing.
        typeName = bundle.getString("typeName").toString()
        totalCount = bundle.getInt("totalCount")
        isSelectCover = bundle.getBoolean("isSelectCover")
        // For example totalCount 3 hides the empty label, while 0 shows it, with the import hint
        // text when picking a cover.
        if (totalCount > 0) {
            findViewById<TextView>(R.id.tv_empty_video).visibility = View.GONE
        } else {
            if (isSelectCover) {
                findViewById<TextView>(R.id.tv_empty_video).text = "本合集还有没视频,请先导入视频"
            }
            findViewById<TextView>(R.id.tv_empty_video).visibility = View.VISIBLE
        }
        // The popup gets the current typeId; choosing a target collection calls move with the
        // chosen id.
        selectVideoDirPop = SelectVideoDirPop(this, typeId)
        selectVideoDirPop.setDirSelectListener(object : SelectVideoDirPop.DirSelectListener {
            override fun moveVideo(typeId: Int) {
                move(typeId)
            }
        })

        // Cover-picking mode hides both the import menu and the edit entry, so edit actions cannot
        // be started there.
        if (isSelectCover) {
            findViewById<TextView>(R.id.tv_title).text ="选择封面"
            // 隐藏视频导入
            findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_edit).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_title).text = typeName
            findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
        }
        clickFloatMenuListener()
    }

    override fun loadData() {
        // 加载用户信息
        lifecycleScope.launch(Dispatchers.IO) {
            // Filled asynchronously; a tap on the import menu before this finishes is dropped by
            // the guard in onClick.
            user = userDao.getUser()
        }
        videoAdapter = VideoAdapter(this)
        // With this activity as owner, the VideoViewModel is kept across configuration changes and
        // shared by later get calls from the same activity.
        videoViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(this.application)
        ).get(VideoViewModel::class.java)
        // Every assignment to videoEntitys arrives here on the main thread; the adapter is
        // refilled from the videos field and fully redrawn.
        videoViewModel.videoEntitys.observe(this, Observer {
            videoAdapter.setDatas(videos)
            if (isEdit) {
                // selectStatus 2 marks a selected item, so three of ten items at 2 gives the title
                // count 3.
                selectedCount = videos.filter { video -> video.selectStatus == 2 }.size
                findViewById<TextView>(R.id.tv_title).text = "已选择${selectedCount}个视频"
            }
            videoAdapter.notifyDataSetChanged()
        })
    }

    override fun onResume() {
        super.onResume()

        // Three exclusive cases. Returning from the selector or camera flow skips the reload.
        // Returning from playback reloads only after an operation. Otherwise the grid reloads when
        // the collection is non-empty or a recording flag is set.
        if (isSelectorVideo) {
            isSelectorVideo = false
        } else if (isGotoPlay) {
            isGotoPlay = false
            // hasOperator is cleared before the delayed reload, so a later resume does not repeat
            // it.
            if (hasOperator) {
                hasOperator = false
                loadingDialog.show()
                // The reload is posted 1000 ms later while loadingDialog stays visible;
                // isCoverPhoto switches to the loader that also takes the cover flag.
                findViewById<RecyclerView>(R.id.mRecyclerView).postDelayed({
                    if(isCoverPhoto){
                        //这里要同时刷新视频和封面
                        loadVideoAndDeleteCoverByType(typeId,true)
                    }else{
                        loadVideoByType(typeId)
                    }

                }, 1000)
            }
        } else if (totalCount > 0 || isRecordVideo) {
            isRecordVideo = false
            loadingDialog.show()
            findViewById<RecyclerView>(R.id.mRecyclerView).postDelayed({ loadVideoByType(typeId) }, 1000)
        }
    }

    private fun clickFloatMenuListener() {
        // The state is read after toggle(false), so the tip appears only when the menu is not open
        // at that point, and only while the appTips_notips flag is unset and MMKV is available.
        findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).setOnMenuButtonClickListener {
            findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).toggle(false)
            //菜单未打开时才提示
            if (!findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).isOpened) {
                val mmkv = MMKV.defaultMMKV()
                if (mmkv != null && !mmkv.decodeBool("appTips_notips")) {
                    this.showTipsDialog("appTips", VideoAlbumActAppTipsClosure)
                }
            }
        }
    }
    /**
     * 获取弹窗宽度
     */
    private val dialogWidth: Int by lazy { resources.getDimension(DIALOG_MAX_WIDTH).roundToInt() }
    /**
     * Launcher registered in initView; activities started through it report back through
     * hasOperator and isCoverPhoto.
     */
    internal lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    /**
     * Both flags are set only from a result with code 200 and are consumed by the next onResume
     * after isGotoPlay.
     */
    internal var isCoverPhoto = false
    internal var hasOperator = false
    private var isRecordVideo = false

    /**
     * 设置视频列表的布局、适配器和点击事件
     */
    internal fun initRecyclerData(videos: List<Video>) {
        // Three columns per row. videoAdapter is created in loadData, so this must run after it.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        videoAdapter.setDatas(videos)
        // Set before the adapter is attached, so the first bind already knows the mode; the click
        // handler gets this activity and the list passed in.
        videoAdapter.isSelectCover = isSelectCover
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = videoAdapter
        findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = DefaultItemAnimator()
        videoAdapter.setOnItemClick(
           VideoAlbumActInitRecyclerDataClosure(this,videos)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 belongs to the import path and 101 to recording, matching the
        // checkNecessaryPermissions calls in onClick.
        if (requestCode == 100) {
            var hasPermissionDismiss = false //有权限没有通过
            // Any non-granted entry stops the action; an empty grantResults array leaves the flag
            // false, so the action still runs.
            for (i in grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true
                    break
                }
            }
            if (!hasPermissionDismiss) { // 如果所有的权限都授予了, 选择视频
                pickVideo()
                findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
            }
        }else if (requestCode == 101) {
            var hasPermissionDismiss = false //有权限没有通过
            for (i in grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true
                    break
                }
            }
            if (!hasPermissionDismiss) { // 如果所有的权限都授予了, 走你摄像页面
                recordVideo()
                findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.action_photo -> {
                // Imports need the loaded user. A vipLevel above 0 goes through the permission
                // check, otherwise a closure runs on IO instead.
                if (!::user.isInitialized) return // 用户信息尚未加载
                if (user.vipLevel>0) {
                    // Set before the check so that the resume after returning from the picker does
                    // not trigger a reload.
                    isSelectorVideo = true
                    GlobalUtil.checkNecessaryPermissions(this, 100) { pickVideo() }
                    // 关闭菜单
                    findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
                }else{
                    lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActOnClickClosure2(this))
                }

            }
            R.id.action_video -> {
                if (!::user.isInitialized) return // 用户信息尚未加载
                if (user.vipLevel>0) {
                    isSelectorVideo = true
                    GlobalUtil.checkNecessaryPermissions(this, 101) { recordVideo() }
                    findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).close(true)
                }else{
                    lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActOnClickClosure4(this))
                }
            }
            R.id.ll_back -> {
                finish()
            }

            R.id.ll_select_all -> {
                // Toggling sets every item's selectStatus to 2 or 1 and reposts the list, so in
                // edit mode the observer recounts; ten videos all become selected and the title
                // shows 10.
                isSelectAll = !isSelectAll
                if (isSelectAll) {
                    findViewById<TextView>(R.id.tv_select_all).text = "全不选"
                    imgSelectAll.setImageResource(R.mipmap.icon_none_selected)
                    videos.map { video -> video.selectStatus = 2 }
                } else {
                    findViewById<TextView>(R.id.tv_select_all).text = "全选"
                    imgSelectAll.setImageResource(R.mipmap.icon_select_all)
                    videos.map { video -> video.selectStatus = 1 }
                }
                videoViewModel.videoEntitys.value = videos
            }

            R.id.ll_edit -> edit()

            R.id.ll_cancle -> reset()

            R.id.ll_move -> {
                // selectedCount is the observer's last count, so it stays zero until some item is
                // marked and the list is reposted.
                if (selectedCount > 0) {
                    // 移动操作
                    selectVideoDirPop.showPopupWindow()
                } else {
                    toast("请先选择视频")
                }
            }

            R.id.ll_delete -> {
                if (selectedCount > 0) {
                    val mmkv = MMKV.defaultMMKV()
                    // Once delete_notips_video is stored as true, the dialog is skipped; if MMKV
                    // is null, the dialog is shown.
                    if (mmkv != null && mmkv.decodeBool("delete_notips_video")) {
                        delete()
                    }else{
                        this.showTipsDialog("delete","video") {  delete() }
                    }
                   
                } else {
                    toast("请先选择视频")
                }
            }

            R.id.ll_reduction -> {
                if (selectedCount > 0) {
                    val mmkv = MMKV.defaultMMKV()
                    // Same gate as delete, using the reduction_notips_video flag.
                    if (mmkv != null && mmkv.decodeBool("reduction_notips_video")) {
                        reduction()
                    }else{
                        this.showTipsDialog("reduction","video") {  reduction() }
                    }
                    
                } else {
                    toast("请先选择视频")
                }
            }

            else -> {}
        }
    }

    //region 基本操作
    /**
     * 编辑，显示底部操作栏
     */
    internal fun edit() {
        // The title is first written with the old count, then the repost of all items at
        // selectStatus 1 makes the observer recount to 0.
        isEdit = true
        // 显示取消按钮
        findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.VISIBLE
        // 隐藏编辑按钮
        findViewById<LinearLayout>(R.id.ll_edit).visibility = View.GONE
        AnimatorUtils.showMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_edit_bar), 300)
        findViewById<TextView>(R.id.tv_title).text = "已选择${selectedCount}个视频"
        findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).visibility = View.GONE
        videos.map { video -> video.selectStatus = 1 }
        videoViewModel.videoEntitys.value = videos
    }

    /**
     * 重置
     */
    private fun reset() {
            // Undoes edit: every item returns to selectStatus 0, the non-edit state, and the
            // import menu and collection title come back.
            isEdit = false
            isSelectAll = false
            // 取消全选
            findViewById<TextView>(R.id.tv_select_all).text = "全选"
            imgSelectAll.setImageResource(R.mipmap.icon_select_all)
            findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
            // 编辑功能
            findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
            // 隐藏底部操作栏
            AnimatorUtils.hideMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_edit_bar), 300)
            findViewById<TextView>(R.id.tv_title).text =typeName
            findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_video).visibility = View.VISIBLE
            videos.map { video -> video.selectStatus = 0 }
            videoViewModel.videoEntitys.value = videos
    }

    /**
     * 移动操作
     */
    private fun move(moveTotypeId: Int) {
        
            // The edit flag and loading dialog are set on the main thread before the closure runs
            // on the Default dispatcher.
            isEdit = false
            loadingDialog.show()
        lifecycleScope.launch(Dispatchers.Default, block = VideoAlbumActMoveClosure(this, moveTotypeId))
    }

    /**
     * 还原操作
     */
    private fun reduction() {
        
            // Unlike move and delete, it leaves isEdit and the loading dialog unchanged here.
            lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActReductionClosure(this))
    }

    /**
     * 删除操作
     */
    private fun delete() {
            // Same main-thread preparation as move, but the closure runs on IO.
            isEdit = false
            loadingDialog.show()
            lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActDeleteClosure(this))
    }
    //endregion

    /**
     * 查询类型为 typeId 的所有视频
     */
    internal fun loadVideoByType(typeId: Int) {
        // Returns at once; loading happens in the closure on IO.
        lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActLoadVideoByTypeClosure(this, typeId))
    }
    /**
     * 选择封面操作：加载数据，删除原有封面*/
    internal fun loadVideoAndDeleteCoverByType(typeId: Int, hasCoverPhoto: Boolean) {

        lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActLoadVideoAndDeleteCoverByTypeClosure(this, typeId, hasCoverPhoto))
    }

    internal var recordFile: File? = null

    /**
     * The isTakePicOrVideo flag is written before the camera opens, and the File returned by the
     * launcher is kept in recordFile.
     */
    internal fun recordVideo() {
            val mmkv = MMKV.defaultMMKV()
            if (mmkv != null) {
                mmkv.encode("isTakePicOrVideo",true)
            }
        recordFile = SysCameraLauncher.openCamera(this,100)
    }

    /**
     * 导入视频，选择视频
     */
    internal fun pickVideo() {
        // Passing false opens the picker without the camera option.
        this.startVideoSelector(false,requestCode = REQUEST_PICKER_VIDEO)
    }

    /**
     * isOpenCameraOnly drives both the camera-only and show-camera options; selection is capped at
     * VIDEO_FILE_MAX_SELECT_COUNT in a four-column list.
     */
    private fun startVideoSelector(isOpenCameraOnly:Boolean,requestCode:Int){
        ImageSelector.startVideoAction(
            this, requestCode,
            MediaSelectConfig.Builder()
                .setMaxCount(VIDEO_FILE_MAX_SELECT_COUNT)
                .setSelectMode(1)
                .setOpenCameraOnly(isOpenCameraOnly)
                .setShowCamera(isOpenCameraOnly)
                .setMediaType(100)
                .setImageSpanCount(4)
                .build()
        )
    }

    /**
     * 在 IO 线程中处理返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first; the rest goes to a closure on IO with the raw requestCode, resultCode
        // and data.
        lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActOnActivityResultClosure(this,requestCode,resultCode,data))
    }

    internal fun handleSelectorResult(selectPaths: ArrayList<String>?, vipLevel: Int) {
        // Null or empty path lists do nothing. A vipLevel above 0 shows the import dialog sized to
        // the path count, so 4 paths give max 4f; otherwise a closure runs on IO.
        if (selectPaths != null) {
            if (selectPaths.size > 0) {
                if(vipLevel>0){
                    if(selectPaths.isNotEmpty()){
                        // This local shadows the totalCount field and holds the count as a float
                        // for ProgressView.
                        val totalCount = selectPaths.size.toFloat()
                        this.showImportProgress(totalCount, VideoAlbumActHandleSelectorResultClosure(this,selectPaths,totalCount))
                    }
                }else{
                    lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActHandleSelectorResultClosure2(this,selectPaths))
                }
            }
        }
    }

    internal fun showImportProgress(max:Float,mListen: (ProgressView, AlertDialog, TextView) -> Unit){
        // Back presses and outside taps cannot dismiss the dialog.
        val dialog = AlertDialog.Builder(this).create()
        val importProgressView =View.inflate(this, R.layout.dialog_import_progress,null)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // ColorDrawable(0) is fully transparent, so the inflated layout provides the visible
        // background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setView(importProgressView)
        dialog.show()
        // The width is applied after show(), and the height wraps the content.
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val  progressView = importProgressView.findViewById<ProgressView>(R.id.progressView)
        val  tvTips = importProgressView.findViewById<TextView>(R.id.tv_tips)
        val  encryptProgress = importProgressView.findViewById<SkinAVLoadingIndicatorView>(R.id.encryptProgress)
        progressView.max = max
        // The label starts as min over max, for example 0/5 for five files when min is 0.
        progressView.labelText="${progressView.min.toInt()}/${max.toInt()}"
        progressView.setOnProgressChangeListener(VideoAlbumActShowImportProgressClosure(max,progressView,tvTips,encryptProgress,dialog))
        // The caller's callback receives the progress view, dialog and tips text once the dialog
        // is visible, and drives the work from there.
        mListen(progressView, dialog, tvTips)
        importProgressView.findViewById<LinearLayout>(R.id.btn_cancle).setOnClickListener(VideoAlbumActImportCancelClosure(dialog))

    }

    /**
     * Same dialog setup as showImportProgress, using the restore layout, but no cancel button is
     * wired.
     */
    internal fun showReductionProgress(max:Float,mListen: (ProgressView, AlertDialog, TextView) -> Unit) {
        val dialog = AlertDialog.Builder(this).create()
        val reductionProgressView =View.inflate(this, R.layout.dialog_reduction_progress,null)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setView(reductionProgressView)
        dialog.show()
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val  progressView = reductionProgressView.findViewById<ProgressView>(R.id.progressView)
        val  tvTips = reductionProgressView.findViewById<TextView>(R.id.tv_tips)
        val  encryptProgress = reductionProgressView.findViewById<SkinAVLoadingIndicatorView>(R.id.encryptProgress)
        progressView.max = max
        progressView.labelText="${progressView.min.toInt()}/${max.toInt()}"
        progressView.setOnProgressChangeListener(VideoAlbumActShowReductionProgressClosure(progressView,max,tvTips,encryptProgress,dialog))
        mListen(progressView, dialog, tvTips)
    }

    /**
     * 在 IO 线程中加密导入的视频文件
     */
    internal fun  encryptVideoFile(
        srcFile: File,
        typeName:String ,type:Int?,
        progressView: ProgressView,
        dialog: AlertDialog,
        tvTips: TextView,
        max: Float
    ) {
        // Only schedules the work on IO; the closure receives the dialog views and max to report
        // progress.
        lifecycleScope.launch(Dispatchers.IO, block = VideoAlbumActEncryptVideoFileClosure(this,srcFile,typeName,type,progressView,max,tvTips,dialog))
    }
}
