/*
 * Shows the video collections in a two-column grid fed by a LiveData list, and imports picked or
 * recorded videos into the default collection with id 0. Taps on the add row, the picker entry and
 * the camera entry are handled in onClick; picker and camera work starts in IO coroutines.
 * Selected paths come back through onActivityResult and go to handleSelectorResult.
 * showImportProgress opens a non-cancellable progress dialog and hands its views to a callback,
 * and encryptVideoFile runs one file's encryption on IO. refreshVideoDir re-counts the default
 * collection and fills its cover when a VideoRestoreEvent arrives.
 */
package com.solrara.simixiangceweishi.ui.video.frag

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.adapter.VideoTypeAdapter
import com.solrara.simixiangceweishi.core.SysCameraLauncher
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.dao.VideoDao
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.db.PhotoDatabase
import com.solrara.simixiangceweishi.data.entity.VideoType
import com.solrara.simixiangceweishi.data.event.MessageEvent
import com.solrara.simixiangceweishi.data.event.VideoRestoreEvent
import com.solrara.simixiangceweishi.data.vm.VideoTypeViewModel
import com.solrara.simixiangceweishi.databinding.FragPrivateVideoBinding
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import com.solrara.simixiangceweishi.photoselect.core.MediaSelectConfig
import com.solrara.simixiangceweishi.ui.base.BaseFragment
import com.solrara.simixiangceweishi.ui.video.VideoAlbumAct
import com.solrara.simixiangceweishi.utils.DIALOG_MAX_WIDTH
import com.solrara.simixiangceweishi.utils.VIDEO_FILE_MAX_SELECT_COUNT
import com.solrara.simixiangceweishi.utils.showTipsDialog
import com.solrara.simixiangceweishi.utils.showVideoDirDialog
import com.solrara.simixiangceweishi.widget.DirVideoSettingsPop
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

/**
 * 私密视频页：视频合集列表，新建合集，导入或录制视频到默认视频合集
 */
class PrivateVideoFrg : BaseFragment<FragPrivateVideoBinding>(), View.OnClickListener {
    companion object {
        /**
         * Type id of the default collection; handleSelectorResult and refreshVideoDir both target
         * it.
         */
        const val DEFAULT_TYPE_ID = 0
        const val DEFAULT_TYPE_NAME = "默认视频"
        fun getInstance(): PrivateVideoFrg {
            return PrivateVideoFrg()
        }

        const val REQUEST_PICKER_VIDEO = 520
        const val REQUEST_RECORD_VIDEO = 521
    }

    /**
     * Set by recordVideo and checked once in onResume, so only the first resume after launching
     * the camera starts the delayed refresh; opening a collection clears it.
     */
    internal var isPickerCamera = false
    /**
     * Lazy because resources are available only once the fragment is attached; the value is the
     * DIALOG_MAX_WIDTH dimension rounded to whole pixels.
     */
    private val dialogWidth by lazy {
        resources.getDimension(DIALOG_MAX_WIDTH).roundToInt()
    }

    /**
     * Output file returned when the camera is opened. A REQUEST_RECORD_VIDEO result imports it,
     * and nothing is imported while it is null.
     */
    private var recordFile: File? = null

    internal lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    override fun layoutResId(): Int {
        return R.layout.frag_private_video
    }

    /**
     * These DAOs are resolved on first use through requireActivity, so that first use must happen
     * while the fragment is attached.
     */
    internal val videoTypeDao: VideoTypeDao by lazy { DbManager.getVideoTypeDao(requireActivity()) }
    internal val videoDao: VideoDao by lazy { DbManager.getVideoDao(requireActivity()) }

    internal val userDao: UserDao by lazy {
        PhotoDatabase.getInstance(requireActivity()).userDao()
    }
    internal lateinit var videoTypeAdapter: VideoTypeAdapter
    internal lateinit var popDirSettings: DirVideoSettingsPop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, which is
        // why registration happens in onCreate.
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PrivateVideoFrgOnCreateClosure(this)
        )
    }

    override fun initView() {
        // initPopMenu must run before the first item menu tap, because popMenu writes to
        // popDirSettings, which is lateinit.
        initRecycleView()
        initPopMenu()
        clickFloatMenuListener()
    }

    override fun loadData() {
        // The observer writes into videoTypeAdapter, so initView must have created it before this
        // runs.
        initLiveDbObserve()
    }

    override fun onResume() {
        super.onResume()
        // 录制视频回来后刷新默认视频合集
        if (isPickerCamera) {
            isPickerCamera = false
            // The closure is posted to run one second later on the main thread, with the loading
            // dialog shown in the meantime.
            loadingDialog.show()
            binding.mRecyclerView.postDelayed(PrivateVideoFrgOnResumeClosure(this), 1000)
        }
    }

    private fun clickFloatMenuListener() {
        binding.floatingActionmeunVideo.setOnMenuButtonClickListener {
            // After toggling, the tip is considered only when the menu reports that it is closed.
            binding.floatingActionmeunVideo.toggle(false)
            if (!binding.floatingActionmeunVideo.isOpened) {
                // decodeBool returns false for an absent key, so the tip shows until
                // appTips_notips is stored as true. The fallback true applies only when
                // defaultMMKV() is null.
                val isNoTips = MMKV.defaultMMKV()?.decodeBool("appTips_notips") ?: true
                if (!isNoTips) {
                    requireContext().showTipsDialog("appTips", PrivateVideoFrgAppTipsClosure)
                }
            }
        }
    }

    /**
     * 刷新默认视频合集的数量和封面
     */
    internal fun refreshVideoDir() {
        // Runs DAO queries on the calling thread, so callers use an IO coroutine. Example: with 3
        // default videos and an empty cover, the count becomes 3 and the cover becomes the first
        // video's framePath, or an empty string when that path is null.
        val defaultVideos = videoDao.getVideosByType(DEFAULT_TYPE_ID)
        videoTypeDao.updateVideoTotalCount(DEFAULT_TYPE_ID, defaultVideos.size)
        val defaultVideoType = videoTypeDao.getVideoTypeByTypeId(DEFAULT_TYPE_ID)
        // An existing cover is never replaced. A missing default type or an empty collection skips
        // the cover step, but the count update above has already run.
        if (defaultVideoType != null && defaultVideoType.imgCover.isEmpty()
            && defaultVideos.isNotEmpty()
        ) {
            videoTypeDao.updateVideoCoverByTypeId(
                DEFAULT_TYPE_ID,
                defaultVideos[0].framePath ?: ""
            )
        }
    }

    private fun initPopMenu() {
        popDirSettings = DirVideoSettingsPop(requireActivity(), videoTypeDao, videoDao)
        popDirSettings.setPopMenuSelectListener(PrivateVideoFrgInitPopMenuClosure(this))
    }

    private fun initRecycleView() {
        binding.mRecyclerView.itemAnimator = DefaultItemAnimator()
        videoTypeAdapter = VideoTypeAdapter(requireActivity())
        binding.mRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.mRecyclerView.adapter = videoTypeAdapter
        videoTypeAdapter.setOnItemClick(object : VideoTypeAdapter.OnItemClick {
            override fun click(videoType: VideoType) {
                // Opening a collection clears the camera flag, so returning from VideoAlbumAct
                // does not start the delayed refresh.
                isPickerCamera = false
                val bundle = Bundle()
                bundle.putInt("typeId", videoType.typeId)
                bundle.putString("typeName", videoType.typeName)
                bundle.putInt("totalCount", videoType.totalCount)
                navigateWithBundle(requireActivity(), VideoAlbumAct::class.java, bundle)
            }

            override fun popMenu(typeId: Int, typeName: String, totalCount: Int) {
                // One pop-up is shared by all items, so the item's id, name and count are copied
                // in before each showing; it is anchored on the fragment's root view.
                popDirSettings.typeId = typeId
                popDirSettings.typeName = typeName
                popDirSettings.totalCount = totalCount
                popDirSettings.showPopupWindow(requireView())
            }
        })
    }

    private fun initLiveDbObserve() {
        // The ViewModel is scoped to this fragment. Observing with viewLifecycleOwner removes the
        // observer when the view is destroyed, so a recreated view does not add a second one.
        val model =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
                VideoTypeViewModel::class.java
            )
        model.getLiveVideoTypes().observe(viewLifecycleOwner, object : Observer<List<VideoType>> {
            override fun onChanged(list: List<VideoType>) {
                // Each change replaces the whole list and redraws every item.
                videoTypeAdapter.datas = list
                videoTypeAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_add -> {
                // The name entered in the dialog goes to createNewVideo, whose closure runs on
                // lifecycleScope's main dispatcher.
                requireActivity().showVideoDirDialog { createNewVideo(it) }
            }
            R.id.action_picker -> {
                lifecycleScope.launch(Dispatchers.IO, block = PrivateVideoFrgOnClickClosure2(this))
            }
            R.id.action_camera -> {
                lifecycleScope.launch(Dispatchers.IO, block = PrivateVideoFrgOnClickClosure3(this))
            }
        }
    }

    private fun createNewVideo(it: String) {
        lifecycleScope.launch(block = PrivateVideoFrgCreateNewVideoClosure(this, it))
    }

    internal fun recordVideo() {
        // The stored flag and isPickerCamera are both set before the camera opens, and recordFile
        // keeps the returned file for the result handler.
        MMKV.defaultMMKV()?.encode("isTakePicOrVideo", true)
        isPickerCamera = true
        recordFile = SysCameraLauncher.openCamera(requireActivity(), 100)
    }

    internal fun pickVideo() {
        // false selects gallery mode: no camera entry and not camera-only.
        startVideoSelector(false, REQUEST_PICKER_VIDEO)
    }

    private fun startVideoSelector(isOpenCameraOnly: Boolean, requestCode: Int) {
        // Allows up to VIDEO_FILE_MAX_SELECT_COUNT items, shown in a four-column grid with the
        // placeholder icon.
        val selectConfig = MediaSelectConfig.Builder()
            .setSelectMode(1)
            .setTheme(R.style.sl_theme_light)
            .setShowCamera(isOpenCameraOnly)
            .setPlaceholderResId(R.mipmap.icon_default_photo)
            .setOpenCameraOnly(isOpenCameraOnly)
            .setMaxCount(VIDEO_FILE_MAX_SELECT_COUNT)
            .setMediaType(100)
            .setImageSpanCount(4)
            .build()

        ImageSelector.startVideoAction(this, requestCode, selectConfig)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 所有权限都授予后才继续
        val hasPermissionDenied = grantResults.any { it != PackageManager.PERMISSION_GRANTED }
        // An empty grantResults makes any() false, so the branches below still run.
        if (hasPermissionDenied) {
            return
        }
        // Code 100 continues to the video picker and 101 to recording; either way the floating
        // menu is then closed.
        if (requestCode == 100) {
            pickVideo()
            binding.floatingActionmeunVideo.close(true)
        } else if (requestCode == 101) {
            recordVideo()
            binding.floatingActionmeunVideo.close(true)
        }
    }

    /**
     * Results can also arrive here from MainAct, which forwards them to the page of the current
     * tab.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_PICKER_VIDEO -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleSelectorResult(ImageSelector.getSelectResults(data))
                }
            }
            REQUEST_RECORD_VIDEO -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Imports the recorded file as a one-path list, the same route picked videos
                    // take.
                    recordFile?.let {
                        handleSelectorResult(arrayListOf(it.path))
                    }
                }
            }
        }
    }

    private fun handleSelectorResult(selectPaths: ArrayList<String>?) {
        // Null or empty selections start nothing. Otherwise the paths go to the import closure
        // with the default collection's name and id.
        if (selectPaths != null && selectPaths.size > 0) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = PrivateVideoFrgHandleSelectorResultClosure(this, selectPaths, DEFAULT_TYPE_NAME, DEFAULT_TYPE_ID)
            )
        }
    }

    internal fun showImportProgress(max: Float, mListen: (ProgressView, AlertDialog, TextView) -> Unit) {
        // Guarded by isAdded because requireActivity and requireContext throw when the fragment is
        // detached; a detached call shows no dialog and never calls mListen.
        if (isAdded) {
            val importProgressDialog = AlertDialog.Builder(requireActivity()).create()
            val contentView =
                View.inflate(requireContext(), R.layout.dialog_import_progress, null)
            // Neither a touch outside nor back dismisses the dialog, which leaves dismissal to the
            // closures attached below.
            importProgressDialog.setCanceledOnTouchOutside(false)
            importProgressDialog.setCancelable(false)
            importProgressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            importProgressDialog.setView(contentView)
            importProgressDialog.show()
            // Sized after show(): the width is dialogWidth in pixels and the height wraps the
            // content.
            importProgressDialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            val progressView = contentView.findViewById<ProgressView>(R.id.progressView)
            val tvTips = contentView.findViewById<TextView>(R.id.tv_tips)  //进度提示的textView

            val encryptProgress = contentView.findViewById<SkinAVLoadingIndicatorView>(R.id.encryptProgress)
            progressView.max = max
            // The label starts as min over max, both truncated to whole numbers; with min 0 and
            // max 5 it reads 0/5.
            progressView.labelText = "${progressView.min.toInt()}" + "/" + "${max.toInt()}"
            progressView.setOnProgressChangeListener(PrivateVideoFrgShowImportProgressClosure(
                progressView, max, tvTips, encryptProgress, importProgressDialog
            ))

            // The caller gets the dialog's views only after the dialog is shown, so it can start
            // the import and report progress into them.
            mListen.invoke(progressView, importProgressDialog, tvTips)
            contentView.findViewById<LinearLayout>(R.id.btn_cancle)
                .setOnClickListener(PrivateVideoFrgImportCancelClosure(importProgressDialog))
        }
    }

    /**
     * 在 IO 线程中加密导入的视频文件
     */
    internal fun encryptVideoFile(
        srcFile: File,
        typeName: String,
        type: Int?,
        progressView: ProgressView,
        dialog: AlertDialog,
        tvTips: TextView,
        max: Float
    ) {
        // The closure takes the same values with max moved before tvTips. The coroutine is tied to
        // the fragment's lifecycle and is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO, block = PrivateVideoFrgEncryptVideoFileClosure(this, srcFile, typeName, type, progressView, max, tvTips, dialog))
    }

    override fun onMessageEvent(messageEvent: MessageEvent) {
        super.onMessageEvent(messageEvent)
        when (messageEvent) {
            is VideoRestoreEvent -> {
                // refreshVideoDir queries the database, so it runs off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    refreshVideoDir()
                }
            }
        }
    }
}
