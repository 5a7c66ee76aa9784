/*
 * Shows the private albums as a two-column grid fed by a LiveData of album types, and imports new
 * images into the default album. Gallery picks and camera shots come back as file paths in
 * onActivityResult, and handleSelectorResult passes them to a background coroutine along with the
 * default album's name and id. showImportProgress builds a non-cancelable progress dialog, and
 * encryptFileAndCache takes that dialog's widgets for its per-file work. The DAOs are created
 * lazily from the host activity and shared with the directory settings popup and with the closure
 * classes, which receive the fragment itself.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.solrara.simixiangceweishi.adapter.PhotoTypeAdapter
import com.solrara.simixiangceweishi.core.SysCameraLauncher
import com.solrara.simixiangceweishi.data.dao.PhotoDao
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.db.PhotoDatabase
import com.solrara.simixiangceweishi.data.entity.PhotoType
import com.solrara.simixiangceweishi.data.event.MessageEvent
import com.solrara.simixiangceweishi.data.event.PhotoRestoreEvent
import com.solrara.simixiangceweishi.data.vm.PhotoTypeViewModel
import com.solrara.simixiangceweishi.databinding.FragPrivatePhotoBinding
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import com.solrara.simixiangceweishi.photoselect.core.MediaSelectConfig
import com.solrara.simixiangceweishi.ui.base.BaseFragment
import com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct
import com.solrara.simixiangceweishi.utils.DIALOG_MAX_WIDTH
import com.solrara.simixiangceweishi.utils.LogUtils
import com.solrara.simixiangceweishi.utils.PICTURE_FILE_MAX_SELECT_COUNT
import com.solrara.simixiangceweishi.utils.showDirDialog
import com.solrara.simixiangceweishi.utils.showTipsDialog
import com.solrara.simixiangceweishi.widget.DirSettingsPop
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import com.skydoves.progressview.ProgressView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.roundToInt

class PrivatePhotoFrg : BaseFragment<FragPrivatePhotoBinding>(), View.OnClickListener {
    companion object {
        /**
         * Album id 0 is where gallery and camera imports are sent and the only album that
         * refreshPhotoDir recounts.
         */
        const val DEFAULT_TYPE_ID = 0
        const val DEFAULT_TYPE_NAME = "默认相册"
        fun getInstance(): PrivatePhotoFrg {
            return PrivatePhotoFrg()
        }

        /**
         * Request code for the image selector; onActivityResult matches it to read the selected
         * paths from the returned intent.
         */
        const val REQUEST_PICKER_IMAGE = 0x140
        /**
         * When onActivityResult sees this code with RESULT_OK, it imports the path of recordFile
         * rather than reading the intent.
         */
        const val REQUEST_TAKE_PICTURE = 0x141

    }

    /**
     * Cleared when an album is opened from the grid; onResume reads it to decide whether to show
     * the loading dialog and post the delayed task.
     */
    internal var isPickerCamera = false
    /**
     * Lazy because resources are only reachable once the fragment is attached; the dimension is
     * rounded to whole pixels for the dialog window's setLayout.
     */
    private val dialogWidth by lazy {
        resources.getDimension(DIALOG_MAX_WIDTH).roundToInt()
    }

    /**
     * Holds the file returned by SysCameraLauncher.openCamera so the camera result branch can
     * import its path; stays null until takePicture has run on this instance.
     */
    private var recordFile: File? = null

    /**
     * Assigned in onCreate because registerForActivityResult must be called before the fragment
     * reaches STARTED; results are delivered to PrivatePhotoFrgOnCreateClosure.
     */
    internal lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    override fun layoutResId(): Int {
        return R.layout.frag_private_photo
    }

    /**
     * These DAOs are resolved on first use through requireActivity, so touching them before the
     * fragment is attached throws; refreshPhotoDir uses them from IO coroutines.
     */
    internal val photoTypeDao: PhotoTypeDao by lazy { DbManager.getPhotoTypeDao(requireActivity()) }
    internal val photoDao: PhotoDao by lazy { DbManager.getPhotoDao(requireActivity()) }

    internal val userDao: UserDao by lazy {
        PhotoDatabase.getInstance(requireActivity()).userDao()
    }
    /**
     * Both are assigned in initView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var photoTypeAdapter: PhotoTypeAdapter
    internal lateinit var popDirSettings: DirSettingsPop

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PrivatePhotoFrgOnCreateClosure(this)
        )
    }

    /**
     * initRecycleView must run first, since the observer set up in loadData writes into
     * photoTypeAdapter.
     */
    override fun initView() {
        initRecycleView()
        initPopMenu()
        clickFloatMenuListener()
    }

    override fun loadData() {
        initLiveDbObserve()
    }

    override fun onResume() {
        super.onResume()
        // The task is posted to the grid view with a 1000 ms delay, so it runs on the main thread
        // and needs the view to still exist.
        if (isPickerCamera) {
            loadingDialog.show()
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).postDelayed(PrivatePhotoFrgOnResumeClosure(this), 1000)
        } else {
            isPickerCamera = false
        }
    }

    private fun clickFloatMenuListener() {
        // Each tap toggles the menu without animation; only when it ends up closed is the tips
        // dialog offered, unless the stored "appTips_notips" flag is true. A missing MMKV instance
        // counts as true, so no dialog appears.
        requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).setOnMenuButtonClickListener {
            requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).toggle(false)
            if (!requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).isOpened) {
                val isNoTips = MMKV.defaultMMKV()?.decodeBool("appTips_notips") ?: true
                if (!isNoTips) {
                    requireContext().showTipsDialog("appTips", PrivatePhotoFrgAppTipsClosure)
                }
            }
        }
    }

    /**
     * Runs synchronous DB queries, so callers invoke it off the main thread, as onMessageEvent
     * does. The album total is always rewritten, but the cover is set only when it is empty and
     * photos exist. For example, 3 photos with an empty cover give a count of 3 and the first
     * photo's photoBoxPath as the cover. The !! throws if the default album row is missing.
     */
    internal fun refreshPhotoDir() {
        val defaultPhotos = photoDao.getPhotosByType(DEFAULT_TYPE_ID)
        // 更新单个相册
        photoTypeDao.updatePhotoTotalCount(DEFAULT_TYPE_ID, defaultPhotos.size)
        val defaultPhotoType = photoTypeDao.getPhotoTypeByTypeId(DEFAULT_TYPE_ID)
        if (defaultPhotoType!!.imgCover.isEmpty()
            && defaultPhotos.isNotEmpty()
        ) {
            photoTypeDao.updatePhotoCoverByTypeId(
                DEFAULT_TYPE_ID,
                defaultPhotos[0].photoBoxPath
            )
        }
    }

    private fun initPopMenu() {
        // The popup receives the same DAO instances the fragment uses, so its edits go through the
        // same database access.
        popDirSettings = DirSettingsPop(requireActivity(), photoTypeDao, photoDao)
        popDirSettings.setPopMenuSelectListener(PrivatePhotoFrgInitPopMenuClosure(this))
    }

    private fun initRecycleView() {
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = DefaultItemAnimator()
        photoTypeAdapter = PhotoTypeAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(requireActivity(), 2)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = photoTypeAdapter
        photoTypeAdapter.setOnItemClick(object : PhotoTypeAdapter.OnItemClick {
            // Clearing isPickerCamera keeps onResume from showing the loading dialog when the user
            // comes back from the album screen.
            override fun click(photoType: PhotoType) {
                isPickerCamera = false
                val bundle = Bundle()
                // PhotoAlbumAct receives the keys "typeId", "typeName" and "totalCount".
                bundle.putInt("typeId", photoType.typeId)
                bundle.putString("typeName", photoType.typeName)
                bundle.putInt("totalCount", photoType.totalCount)
                navigateWithBundle(requireActivity(), PhotoAlbumAct::class.java, bundle)
            }

            override fun popMenu(typeId: Int, typeName: String, totalCount: Int) {
                // The popup's fields are set before it is shown, so its menu actions apply to the
                // album whose item was pressed.
                popDirSettings.typeId = typeId
                popDirSettings.typeName = typeName
                popDirSettings.totalCount = totalCount
                popDirSettings.showPopupWindow(requireView())
            }
        })
    }

    private fun initLiveDbObserve() {
        // The ViewModel is scoped to this fragment, so it survives configuration changes and its
        // LiveData is observed again on each loadData.
        val model =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
                PhotoTypeViewModel::class.java
            )
        model.getLivePhotoTypes().observe(this, object : Observer<List<PhotoType>> {
            override fun onChanged(list: List<PhotoType>) {
                // Each emission replaces the adapter's whole list and redraws every cell.
                photoTypeAdapter.setDatas(list)
                photoTypeAdapter.notifyDataSetChanged()

            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_add -> {
                requireActivity().showDirDialog { createNewPhoto(it) }

            }
            R.id.action_picker -> {
                // Picker and camera actions both run their closures on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO, block = PrivatePhotoFrgOnClickClosure2(this))

            }
            R.id.action_camera -> {
                lifecycleScope.launch(Dispatchers.IO, block = PrivatePhotoFrgOnClickClosure3(this))
            }
        }

    }

    private fun createNewPhoto(it: String) {
        // No dispatcher is given, so the closure runs on lifecycleScope's main dispatcher with the
        // name entered in the directory dialog.
        lifecycleScope.launch(block = PrivatePhotoFrgCreateNewPhotoClosure(this, it))
    }

    internal fun takePicture() {
        // The "isTakePicOrVideo" flag is stored before the camera opens with request code 101, the
        // same code the permission result handles.
        MMKV.defaultMMKV()?.encode("isTakePicOrVideo", true)
        recordFile = SysCameraLauncher.openCamera(requireActivity(), 101)
    }

    internal fun pickImage() {
        startPhotoSelector(false, REQUEST_PICKER_IMAGE)
    }

    private fun startPhotoSelector(isOpenCameraOnly: Boolean, requestCode: Int) {
        // Selection mode 1, with a 4-column grid and at most PICTURE_FILE_MAX_SELECT_COUNT items;
        // isOpenCameraOnly drives both the camera entry and camera-only mode, and the result
        // returns to this fragment under requestCode.
        val selectConfig = MediaSelectConfig.Builder()
            .setSelectMode(1)
            .setTheme(R.style.sl_theme_light)
            .setShowCamera(isOpenCameraOnly)
            .setPlaceholderResId(R.mipmap.icon_default_photo)
            .setOpenCameraOnly(isOpenCameraOnly)
            .setMaxCount(PICTURE_FILE_MAX_SELECT_COUNT)
            .setImageSpanCount(4)
            .build()

        ImageSelector.startImageAction(this, requestCode, selectConfig)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 100 and 101 follow the same rule: any denied entry cancels the action. For
        // example, [GRANTED, DENIED] stops at index 1 and nothing is launched.
        if (requestCode == 100) {
            var hasPermissionDenied = false
            var results = grantResults
            var count = grantResults.size

            for (index in 0 until count) {
                val result = results[index]
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDenied = true
                    break
                }
            }
            if (!hasPermissionDenied) {
                pickImage()
                // Once the action has been launched, the floating menu is closed with animation.
                requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
            }
        }
        if (requestCode == 101) {
            var hasPermissionDenied = false
            var results = grantResults
            var count = grantResults.size
            var index = 0
            while (true) {
                if (index >= count) {
                    break
                }
                val result = results[index]
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDenied = true
                    break
                }
                ++index
            }

            if (!hasPermissionDenied) {
                takePicture()
                requireView().findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("Frag: requestCode = $requestCode ,resultCode =$resultCode")
        // Results other than RESULT_OK are ignored for both request codes.
        when (requestCode) {
            REQUEST_PICKER_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    handleSelectorResult(ImageSelector.getSelectResults(data))
                }
            }
            REQUEST_TAKE_PICTURE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // If recordFile is null, nothing is imported even though the camera returned
                    // RESULT_OK.
                    recordFile?.let {
                        handleSelectorResult(arrayListOf(it.path))
                    }

                }
            }
        }
    }

    private fun handleSelectorResult(selectPaths: ArrayList<String>?) {
        // Null or empty lists are ignored; otherwise every path goes to the default album in one
        // IO coroutine.
        if (selectPaths != null && selectPaths.size > 0) {
            lifecycleScope.launch(
                Dispatchers.IO,
                block = PrivatePhotoFrgHandleSelectorResultClosure(this, selectPaths, DEFAULT_TYPE_NAME, DEFAULT_TYPE_ID)
            )
        }
    }

    /**
     * Does nothing when the fragment is not attached, and mListen is then never called. When
     * attached, mListen runs after the dialog is shown and receives the progress view, the dialog
     * and the tips text.
     */
    internal fun showImportProgress(max: Float, mListen: (ProgressView, AlertDialog, TextView) -> Unit) {
        if (isAdded) {
            val importProgressDialog = AlertDialog.Builder(requireActivity()).create()
            val contentView =
                View.inflate(requireContext(), R.layout.dialog_import_progress, null)
            // Neither an outside touch nor back can dismiss the dialog, so it stays up while an
            // import runs.
            importProgressDialog.setCanceledOnTouchOutside(false)
            importProgressDialog.setCancelable(false)
            importProgressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            importProgressDialog.setView(contentView)
            importProgressDialog.show()
            // The width is applied after show(), once the dialog's window has been created.
            importProgressDialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

            val progressView = contentView.findViewById<ProgressView>(R.id.progressView)
            val tvTips = contentView.findViewById<TextView>(R.id.tv_tips)  //进度提示的textView

            val encryptProgress = contentView.findViewById<SkinAVLoadingIndicatorView>(R.id.encryptProgress)
            progressView.max = max
            // The label starts as min over max cast to whole numbers, e.g. "0/5" for a min of 0
            // and a max of 5.
            progressView.labelText = "${progressView.min.toInt()}" + "/" + "${max.toInt()}"
            // The listener is given the dialog, the tips text and the loading indicator, so
            // progress changes can update or close them.
            progressView.setOnProgressChangeListener(PrivatePhotoFrgShowImportProgressClosure(
                progressView, max, tvTips, encryptProgress, importProgressDialog
            ))

            mListen.invoke(progressView, importProgressDialog, tvTips)
        }
    }

    internal fun encryptFileAndCache(
        srcFile: File,
        typeName: String?,
        type: Int?,
        progressView: ProgressView,
        importProgressDialog: AlertDialog,
        tvTips: TextView,
        max: Float
    ) {
        // Each call launches its own IO coroutine for one file and shares the same dialog widgets
        // and max; nothing is returned to the caller.
        lifecycleScope.launch(Dispatchers.IO, block = PrivatePhotoFrgEncryptFileAndCacheClosure(this, srcFile, typeName, type, progressView, max, tvTips, importProgressDialog))
    }

    override fun onMessageEvent(messageEvent: MessageEvent) {
        super.onMessageEvent(messageEvent)
        // Only PhotoRestoreEvent is handled here, and it refreshes the default album on IO to keep
        // the database work off the main thread; other events go only to super.
        when (messageEvent) {
            is PhotoRestoreEvent -> {
                lifecycleScope.launch(Dispatchers.IO) {
                    refreshPhotoDir()
                }
            }
        }
    }
}
