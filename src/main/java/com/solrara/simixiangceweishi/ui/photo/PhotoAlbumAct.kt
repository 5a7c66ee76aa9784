/*
 * Shows the photos of one album, chosen by the typeId extra, in a three-column grid, and lets the
 * user import photos, take pictures, and select photos to move, restore or delete them. Every list
 * refresh goes through one observer on PhotoViewModel.photoEntitys. That observer ignores the
 * emitted value and always renders the photos field, so callers first change photos and then
 * assign the LiveData value. The import, move, restore, delete and reload work runs in closure
 * classes that get this activity and are launched in lifecycleScope. Flags set before leaving the
 * screen tell onResume whether it must reload on return.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.adapter.PhotoAdapter
import com.solrara.simixiangceweishi.core.SysCameraLauncher
import com.solrara.simixiangceweishi.data.dao.PhotoDao
import com.solrara.simixiangceweishi.data.dao.PhotoTypeDao
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.db.PhotoDatabase
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.data.vm.PhotoViewModel
import com.solrara.simixiangceweishi.databinding.ActivityPicturesBinding
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import com.solrara.simixiangceweishi.photoselect.core.MediaSelectConfig
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.utils.DIALOG_MAX_WIDTH
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.utils.PICTURE_FILE_MAX_SELECT_COUNT
import com.solrara.simixiangceweishi.utils.showTipsDialog
import com.solrara.simixiangceweishi.widget.SelectDirPop
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import com.skydoves.progressview.ProgressView
import com.tencent.mmkv.MMKV
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity is its own View.OnClickListener, and onClick picks a branch by the clicked view's
 * id.
 */
class PhotoAlbumAct : BaseActivity<ActivityPicturesBinding>(), View.OnClickListener {

    /**
     * Created on first use from DbManager with this activity as context, so it is not built until
     * a closure or method needs it.
     */
    internal val photoDao: PhotoDao by lazy {
        DbManager.getPhotoDao(this)
    }

    internal val photoTypeDao: PhotoTypeDao by lazy {
        DbManager.getPhotoTypeDao(this)
    }

    internal val userDao: UserDao by lazy {
        PhotoDatabase.getInstance(this).userDao()
    }

    /**
     * Assigned on an IO coroutine in loadData and read on the main thread in onClick, where the
     * import actions first check isInitialized and return until the load has finished.
     */
    @Volatile
    internal lateinit var user: User

    /**
     * Assigned in loadData, so initRecyclerData and the observer only work after loadData has run.
     */
    internal lateinit var photoAdapter: PhotoAdapter

    internal lateinit var photoViewModel: PhotoViewModel

    private lateinit var selectDirPop: SelectDirPop

    /**
     * Comes from the intent extras through toString, so a missing typeName extra becomes the text
     * "null" in the title.
     */
    internal lateinit var typeName: String

    /**
     * Stays -1 until initView reads the extras, and Bundle.getInt gives 0 if the key is missing.
     */
    internal var typeId: Int = -1

    /**
     * Fixed at launch from the extras. It sets whether the empty label shows and whether a plain
     * onResume reloads the list.
     */
    private var totalCount: Int = 0

    internal var isEdit: Boolean = false

    internal var isSelectCover: Boolean = false

    /**
     * Set from the result of an activity started through startActivityLaunch. onResume clears it
     * after using it to decide on a reload.
     */
    internal var hasOperator: Boolean = false

    /**
     * When the returned result set this flag, onResume reloads through
     * loadPhotoAndUpdateCoverByType instead of loadPhotoByType.
     */
    private var isCoverPhoto: Boolean = false

    internal var isGotoPreview = false

    private var isTakePicture = false

    /**
     * Set before the picker or camera opens so that the next onResume skips its reload once,
     * because the result is handled in onActivityResult, which runs before onResume.
     */
    internal var isSelectorPhoto = false

    internal var totalPhotos: MutableList<Photo> = ArrayList()

    /**
     * The list the observer always passes to the adapter; a photo's selectStatus is 0 outside edit
     * mode, 1 when unselected in edit mode and 2 when selected.
     */
    internal var photos: MutableList<Photo> = ArrayList()

    /**
     * Recomputed only by the observer while isEdit is true, and the move, restore and delete
     * buttons act only when it is above zero.
     */
    private var selectedCount: Int = 0

    private lateinit var imgSelectAll: ImageView

    private var isSelectAll: Boolean = false

    /**
     * Holds the file returned by SysCameraLauncher.openCamera in takePicture.
     */
    internal var recordFile: File? = null

    /**
     * Registered in initView because registerForActivityResult must be called before the activity
     * reaches the STARTED state.
     */
    internal lateinit var startActivityLaunch: ActivityResultLauncher<Intent>

    /**
     * The dimension resource rounded to whole pixels; both progress dialogs use it as their window
     * width.
     */
    private val dialogWidth: Int by lazy {
        resources.getDimension(DIALOG_MAX_WIDTH).roundToInt()
    }

    override fun layoutResId(): Int {
        return R.layout.activity_pictures
    }

    override fun initView() {

        imgSelectAll = findViewById(R.id.img_select_all)

        // Only result code 200 updates the flags, and any other code leaves their previous values
        // in place.
        startActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            val data = result.data

            if (result.resultCode == 200) {

                // Comparing with true turns missing data or extras into false instead of null.
                hasOperator = data?.extras?.getBoolean("hasOperator") == true

                isCoverPhoto = data?.extras?.getBoolean("isCoverPhoto") == true

            }
        }

        // Queued with post so the hide runs once the bar is attached, and a duration of 0 hides it
        // with no visible animation.
        findViewById<LinearLayout>(R.id.ll_edit_bar).post {
            AnimatorUtils.hideMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_edit_bar), 0L)
        }

        val bundle = intent.extras

        // The non-null assertion throws if the activity is started without extras.
        typeId = bundle!!.getInt("typeId")

        typeName = bundle.getString("typeName").toString()

        totalCount = bundle.getInt("totalCount", 0)

        isSelectCover = bundle.getBoolean("isSelectCover", false)

        // The empty label depends only on the count passed in, not on what the later load finds.
        if (totalCount > 0) {
            findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        } else {
            // In cover-selection mode an empty album shows a prompt to import photos first.
            if (isSelectCover) {
                findViewById<TextView>(R.id.tv_empty).text = "本相册还有没照片,请先导入照片"
            }
            findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        }

        // The popup gets the current album id, and its listener sends the target id the user picks
        // to move.
        selectDirPop = SelectDirPop(this, typeId)

        selectDirPop.setDirSelectListener(object : SelectDirPop.DirSelectListener {

            override fun movePhoto(typeId: Int) {
                move(typeId)
            }
        })

        // Cover-selection mode hides the import menu and the edit button, so only picking a cover
        // is possible.
        if (isSelectCover) {
            findViewById<TextView>(R.id.tv_title).text = "选择封面"
            findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_edit).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_title).text = typeName
            findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE
        }

        clickFloatMenuListener()
    }

    override fun loadData() {

        // Until this load finishes, taps on the photo and camera actions return without doing
        // anything.
        lifecycleScope.launch(Dispatchers.IO) {
            user = userDao.getUser()
        }

        photoAdapter = PhotoAdapter(this)

        photoViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(application)
        ).get(PhotoViewModel::class.java)

        // For example, after select-all sets every photo to 2 and assigns the value, this block
        // counts all n photos and the title shows n as selected.
        photoViewModel.photoEntitys.observe(this, {

            photoAdapter.setDatas(photos)

            if (isEdit) {
                selectedCount = photos.filter {
                    it.selectStatus == 2
                }.count()
                findViewById<TextView>(R.id.tv_title).text = "已选择${selectedCount}张照片"
            }

            // Rebinds the whole grid, because the same list objects were changed in place.
            photoAdapter.notifyDataSetChanged()

        })

    }

    override fun onResume() {

        super.onResume()

        // Coming back from the picker or camera skips the reload and only clears the flag.
        if (isSelectorPhoto) {
            isSelectorPhoto = false
        } else if (isGotoPreview) {

            isGotoPreview = false

            // Coming back from preview reloads only if the preview reported a change.
            if (hasOperator) {

                hasOperator = false

                loadingDialog.show()

                // The loading dialog stays visible through the 1000 ms delay before the reload
                // starts.
                findViewById<RecyclerView>(R.id.mRecyclerView).postDelayed({

                    if (isCoverPhoto) {
                        loadPhotoAndUpdateCoverByType(typeId, true)
                    } else {
                        loadPhotoByType(typeId)
                    }

                }, 1000)

            }

        } else {

            // A screen opened for an empty album never reloads on this path, because totalCount
            // comes from the launch extras.
            if (totalCount > 0 || isTakePicture) {

                isTakePicture = false
                loadingDialog.show()

                findViewById<RecyclerView>(R.id.mRecyclerView).postDelayed({
                    loadPhotoByType(typeId)
                }, 1000)

            }

        }

    }

    private fun clickFloatMenuListener() {
        findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).setOnMenuButtonClickListener {

            // Toggles without animation and then checks the new state. The tips dialog appears
            // only when the menu ends up closed and the "appTips_notips" flag is not set.
            findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).toggle(false)

            if (!findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).isOpened) {
                val mmkv = MMKV.defaultMMKV()
                if (mmkv != null && !mmkv.decodeBool("appTips_notips")) {
                    showTipsDialog("appTips", PhotoAlbumActAppTipsClosure)
                }
            }
        }
    }

    /**
     * recyclerview初始化数据
     *
     * @param photoList
     */
    internal fun initRecyclerData(photoList: MutableList<Photo>) {
        // Sets a three-column grid. The adapter's isSelectCover copy makes item taps behave as
        // cover picking, and item clicks go to a closure holding this activity.
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        photoAdapter.setDatas(photoList)
        photoAdapter.isSelectCover = isSelectCover
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = photoAdapter
        findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = DefaultItemAnimator()
        photoAdapter.setOnItemClick(PhotoAlbumActInitRecyclerDataClosure(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Code 100 is the one the photo action passes to checkNecessaryPermissions and 101 the one
        // the camera action passes. Each retries its action once every permission is granted.
        if (requestCode == 100) {

            var noPerms = false

            // One denied entry is enough to stop. An empty grantResults array leaves noPerms
            // false, so the action still runs.
            for (perm in grantResults) {
                if (perm != PackageManager.PERMISSION_GRANTED) {
                    noPerms = true
                    break
                }
            }

            if (!noPerms) {
                pickImage()
                findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
            }

        } else if (requestCode == 101) {

            var noPerms = false

            for (perm in grantResults) {
                if (perm != PackageManager.PERMISSION_GRANTED) {
                    noPerms = true
                    break
                }
            }

            if (!noPerms) {
                takePicture()
                findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
            }

        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.ll_back -> {
                finish()
            }

            R.id.ll_cancle -> {
                reset()
            }

            R.id.ll_edit -> {
                edit()
            }

            R.id.action_photo -> {

                if (!::user.isInitialized) return // 用户信息尚未加载
                // A vipLevel above zero opens the picker after the permission check. Any other
                // level hands the choice to a closure on the IO dispatcher.
                if (user.vipLevel > 0) {
                    // Set before the picker opens so the onResume that follows its return does not
                    // reload.
                    isSelectorPhoto = true
                    GlobalUtil.checkNecessaryPermissions(
                        this,
                        100,
                        {
                            pickImage()
                        })

                    findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
                } else {

                    lifecycleScope.launch(Dispatchers.IO, block = PhotoAlbumActOnClickClosure2(this))

                }

            }

            R.id.action_camera -> {
                if (!::user.isInitialized) return // 用户信息尚未加载
                if (user.vipLevel > 0) {
                    isSelectorPhoto = true
                    GlobalUtil.checkNecessaryPermissions(
                        this,
                        101,
                        {
                            takePicture()
                        })

                    findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)

                } else {

                    lifecycleScope.launch(Dispatchers.IO, block = PhotoAlbumActOnClickClosure4(this))

                }
            }

            R.id.ll_select_all -> {

                // The label shows what the next tap will do, so after selecting all it offers to
                // unselect all.
                isSelectAll = !isSelectAll

                if (isSelectAll) {

                    findViewById<TextView>(R.id.tv_select_all).text = "全不选"

                    imgSelectAll.setImageResource(R.mipmap.icon_none_selected)

                    photos.forEach {
                        it.selectStatus = 2
                    }

                } else {

                    findViewById<TextView>(R.id.tv_select_all).text = "全选"

                    imgSelectAll.setImageResource(R.mipmap.icon_select_all)

                    photos.forEach {
                        it.selectStatus = 1
                    }

                }

                // Assigning the value fires the observer, which redraws the grid and recomputes
                // selectedCount.
                photoViewModel.photoEntitys.value = photos

            }

            R.id.ll_move -> {
                if (selectedCount > 0) {
                    selectDirPop.showPopupWindow()
                } else {
                    toast("请先选择照片")
                }
            }

            R.id.ll_reduction -> {

                if (selectedCount > 0) {

                    val mmkv = MMKV.defaultMMKV()

                    // Once the stored "reduction_notips_photo" flag is set, the restore runs
                    // straight away with no confirmation dialog.
                    if (mmkv != null && mmkv.decodeBool("reduction_notips_photo")) {
                        reduction()
                        return
                    }

                    showTipsDialog("reduction", "photo", {
                        reduction()
                    })

                } else {
                    toast("请先选择照片")
                }

            }

            R.id.ll_delete -> {
                if (selectedCount > 0) {
                    val mmkv = MMKV.defaultMMKV()
                    // Same as restore, with its own "delete_notips_photo" flag.
                    if (mmkv != null && mmkv.decodeBool("delete_notips_photo")) {
                        delete()
                        return
                    }

                    showTipsDialog("delete", "photo", {
                        delete()
                    })

                } else {
                    toast("请先选择照片")
                }
            }

        }
    }

    /**
     * 进入编辑模式
     */
    internal fun edit() {

        isEdit = true

        findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_edit).visibility = View.GONE

        AnimatorUtils.showMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_edit_bar), 300L)

        // The observer fired at the end of this method rewrites this title with the new count,
        // which is 0 because every photo is set to 1.
        findViewById<TextView>(R.id.tv_title).text = "已选择${selectedCount}张照片"

        findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).visibility = View.GONE

        photos.forEach {
            it.selectStatus = 1
        }

        photoViewModel.photoEntitys.value = photos
    }

    /**
     * 重置编辑状态
     */
    private fun reset() {

        isEdit = false

        isSelectAll = false

        findViewById<TextView>(R.id.tv_select_all).text = "全选"

        imgSelectAll.setImageResource(R.mipmap.icon_select_all)

        findViewById<LinearLayout>(R.id.ll_cancle).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_edit).visibility = View.VISIBLE

        AnimatorUtils.hideMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_edit_bar), 300L)

        findViewById<TextView>(R.id.tv_title).text = typeName

        findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).visibility = View.VISIBLE

        // Status 0 takes photos out of selection mode. selectedCount is not recomputed here,
        // because the observer counts only while isEdit is true.
        photos.forEach {
            it.selectStatus = 0
        }

        photoViewModel.photoEntitys.value = photos
    }

    /**
     * 移动照片
     *
     * @param moveTotypeId
     */
    private fun move(moveTotypeId: Int) {

        // Edit mode is left before the work starts, and the move itself runs in a closure on
        // Dispatchers.Default.
        isEdit = false

        loadingDialog.show()

        lifecycleScope.launch(Dispatchers.Default, block = PhotoAlbumActMoveClosure(this, moveTotypeId))

    }

    /**
     * 照片还原
     */
    private fun reduction() {

        // Unlike move and delete, this method neither clears isEdit nor shows the loading dialog.
        lifecycleScope.launch(Dispatchers.IO, block = PhotoAlbumActReductionClosure(this))

    }

    /**
     * 批量删除
     */
    private fun delete() {

        isEdit = false

        loadingDialog.show()

        lifecycleScope.launch(Dispatchers.IO, block = PhotoAlbumActDeleteClosure(this))

    }

    /**
     * 批量还原时弹出进度条控制器
     *
     * @param max
     * @param mListen
     */
    internal fun showReductionProgress(
        max: Float,
        mListen: (progressView: ProgressView, dialog: AlertDialog, tvTips: TextView) -> Unit
    ) {
        val dialog = AlertDialog.Builder(this).create()
        val view = View.inflate(this, R.layout.dialog_reduction_progress, null)

        // The dialog cannot be dismissed by the user, so only code holding the dialog reference
        // can close it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //去掉dialog自带背景
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setView(view)
        dialog.show()
        // The size is set after show so it applies to the window that now exists.
        dialog.window?.setLayout((dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)

        val progressView = view.findViewById<ProgressView>(R.id.progressView)
        val tvTips = view.findViewById<TextView>(R.id.tv_tips)
        val mProgress = view.findViewById<SkinAVLoadingIndicatorView>(R.id.encryptProgress)
        progressView.max = max
        // The label starts as "min/max" in whole numbers; with min 0 and max 5.0 it reads "0/5".
        progressView.labelText = "${progressView.min.toInt()}/${max.toInt()}"

        progressView.setOnProgressChangeListener(
            PhotoAlbumActShowReductionProgressClosure(
                progressView,
                max,
                tvTips,
                mProgress,
                dialog
            )
        )

        // The caller's block runs after the change listener is attached, so every progress update
        // it makes reaches the listener.
        mListen.invoke(progressView, dialog, tvTips)

    }

    /**
     * 加载照片
     */
    internal fun loadPhotoByType(typeId: Int) {

        // Both loaders only start a closure on the IO dispatcher, and how the result reaches the
        // screen is up to that closure.
        lifecycleScope.launch(Dispatchers.IO, block = PhotoAlbumActLoadPhotoByTypeClosure(this, typeId))

    }

    /**
     * 设置封面加载照片列表
     */
    internal fun loadPhotoAndUpdateCoverByType(
        typeId: Int,
        hasCoverPhoto: Boolean
    ) {

        lifecycleScope.launch(
            Dispatchers.IO,
            block = PhotoAlbumActLoadPhotoAndUpdateCoverByTypeClosure(this, typeId, hasCoverPhoto)
        )
    }

    /**
     * 拍照
     */
    internal fun takePicture() {

        val mmkv = MMKV.defaultMMKV()

        // The MMKV flag is stored before the camera opens, and the returned file is kept in
        // recordFile for handling the result.
        mmkv?.encode("isTakePicOrVideo", true)

        recordFile = SysCameraLauncher.openCamera(this, 101)

    }

    /**
     * 直接跳进系统图库获取图片
     */
    internal fun pickImage() {

        startPhotoSelector(false, REQUEST_PICKER_IMAGE)

    }

    private fun startPhotoSelector(isOpenCameraOnly: Boolean, requestCode: Int) {

        // Single-mode selection with at most PICTURE_FILE_MAX_SELECT_COUNT items in a four-column
        // grid. The in-picker camera appears only when isOpenCameraOnly is true.
        ImageSelector.startImageAction(
            this,
            requestCode,
            MediaSelectConfig.Builder()
                .setSelectMode(1)
                .setTheme(R.style.sl_theme_light)
                .setShowCamera(isOpenCameraOnly)
                .setPlaceholderResId(R.mipmap.icon_default_photo)
                .setOpenCameraOnly(isOpenCameraOnly)
                .setMaxCount(PICTURE_FILE_MAX_SELECT_COUNT)
                .setImageSpanCount(4)
                .build()
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result, from the picker or the camera, goes to one closure on the IO dispatcher,
        // and that closure separates them by requestCode and resultCode.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = PhotoAlbumActOnActivityResultClosure(this, requestCode, resultCode, data)
        )

    }

    internal fun handleSelectorResult(selectPaths: ArrayList<String>?, vipLevel: Int) {

        // A null or empty list does nothing.
        if (selectPaths != null && selectPaths.size > 0) {

            if (vipLevel > 0) {

                if (selectPaths.isNotEmpty()) {

                    // The number of paths becomes the progress maximum, so three paths give a
                    // maximum of 3.0 and a label of "0/3" when min is 0.
                    val photoCount = selectPaths.size.toFloat()

                    // This branch builds a dialog, so it needs the main thread.
                    showImportProgress(
                        photoCount,
                        PhotoAlbumActHandleSelectorResultClosure(this, selectPaths, photoCount)
                    )
                }

            } else {

                // For a vipLevel of zero or below, the paths go to a different closure on the IO
                // dispatcher, and no progress dialog is shown here.
                lifecycleScope.launch(
                    Dispatchers.IO,
                    block = PhotoAlbumActHandleSelectorResultClosure2(this, selectPaths)
                )

            }

        }

    }

    /**
     * 导入照片时弹出进度条控制器
     *
     * @param max
     * @param mListen
     */
    internal fun showImportProgress(
        max: Float,
        mListen: (progressView: ProgressView, dialog: AlertDialog, tvTips: TextView) -> Unit
    ) {
        val dialog = AlertDialog.Builder(this).create()
        val view = View.inflate(this, R.layout.dialog_import_progress, null)

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        //去掉dialog自带背景
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setView(view)
        dialog.show()
        dialog.window?.setLayout((dialogWidth), ViewGroup.LayoutParams.WRAP_CONTENT)

        val progressView = view.findViewById<ProgressView>(R.id.progressView)
        val tvTips = view.findViewById<TextView>(R.id.tv_tips)
        val mProgress = view.findViewById<SkinAVLoadingIndicatorView>(R.id.encryptProgress)
        progressView.max = max
        progressView.labelText = "${progressView.min.toInt()}/${max.toInt()}"

        progressView.setOnProgressChangeListener(
            PhotoAlbumActShowImportProgressClosure(
                progressView,
                max,
                tvTips,
                mProgress,
                dialog
            )
        )

        mListen.invoke(progressView, dialog, tvTips)

        // The cancel button is wired after the caller's block has started, and its closure gets
        // only the dialog.
        view.findViewById<LinearLayout>(R.id.btn_cancle).setOnClickListener(PhotoAlbumActImportCancelClosure(dialog))
    }

    internal fun encryptFileAndCache(
        srcFile: File,
        typeName: String,
        type: Int?,
        progressView: ProgressView,
        dialog: AlertDialog,
        tvTips: TextView,
        max: Float
    ) {

        // Each call starts its own coroutine, so this method does not serialize several calls.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = PhotoAlbumActEncryptFileAndCacheClosure(this, srcFile, typeName, type, progressView, max, tvTips, dialog)
        )

    }

    companion object {

        const val REQUEST_TAKE_PICTURE = 321

        /**
         * pickImage passes this code to ImageSelector as its request code.
         */
        const val REQUEST_PICKER_IMAGE = 320

    }

}
