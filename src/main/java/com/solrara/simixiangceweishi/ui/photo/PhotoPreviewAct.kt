/*
 * Shows a swipeable full-screen preview of photos passed in the intent extras and lets the user
 * delete or restore the one in view. loadData reads the photos, start position and cover flag,
 * builds a path list from each photo's photoBoxPath and installs PhotoPagerAdapter. Page changes
 * keep currentPos and the title in step. Taps with little horizontal movement toggle the top title
 * and edit bar. Delete and reduction both set hasOperator, and setResult writes it and
 * isCoverPhoto back into the intent with result code 200 before the activity finishes.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.chrisbanes.photoview.PhotoView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.data.dao.PhotoDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.databinding.ActivityPhotoPreviewBinding
import com.solrara.simixiangceweishi.photoselect.ImageSelector
import com.solrara.simixiangceweishi.photoselect.core.vo.MediaUiConfigVo
import com.solrara.simixiangceweishi.ui.base.BaseActivity
import com.solrara.simixiangceweishi.utils.AnimatorUtils
import com.solrara.simixiangceweishi.utils.DIALOG_MAX_WIDTH
import com.solrara.simixiangceweishi.utils.LogUtils
import com.solrara.simixiangceweishi.utils.showTipsDialog
import com.solrara.simixiangceweishi.widget.PhotoViewPager
import com.solrara.simixiangceweishi.widget.SkinAVLoadingIndicatorView
import com.skydoves.progressview.ProgressView
import com.tencent.mmkv.MMKV

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PhotoPreviewAct : BaseActivity<ActivityPhotoPreviewBinding>(), View.OnClickListener {

    /**
     * Created on first access, so the DAO is only fetched once a delete actually runs.
     */
    internal val photoDao: PhotoDao by lazy { DbManager.getPhotoDao(this) }

    internal lateinit var photos: ArrayList<Photo>

    /**
     * Index into photos of the page in view; seeded from the "position" extra, updated by
     * onPageSelected and used by delete to pick the row.
     */
    internal var currentPos: Int = -1

    /**
     * Becomes true once a delete or reduction starts and is reported back by setResult so the
     * caller can tell whether anything changed.
     */
    private var hasOperator = false

    /**
     * Read from the "isCoverPhoto" extra and echoed back unchanged in the result.
     */
    private var isCoverPhoto = false;

    /**
     * Dialog width in pixels, from the DIALOG_MAX_WIDTH dimension rounded to an int, applied by
     * showReductionProgress.
     */
    private val dialogWidth: Int by lazy { resources.getDimension(DIALOG_MAX_WIDTH).roundToInt() }

    override fun layoutResId(): Int {
        return R.layout.activity_photo_preview
    }

    override fun initView() {
        // Tells taps from swipes by comparing the x position at touch down with the x position at
        // touch up.
        findViewById<PhotoViewPager>(R.id.photoViewPager).setOnViewPagerTouchEventListener(object : PhotoViewPager.OnViewPagerTouchEvent{
            override fun onTouchDown(ev: MotionEvent) {
                lastPositionX = ev.x
            }

            override fun onTouchUp(ev: MotionEvent) {
                // Down at x=200 and up at x=205 gives 5, which counts as a tap; up at x=120 gives
                // 80, which counts as a swipe.
                val xDuration: Float = abs(lastPositionX - ev.x)
                LogUtils.e("xDuration = $xDuration")
                // Only a tap toggles the bars, so paging through photos leaves them as they are.
                if (xDuration > 10) {
                    LogUtils.e("Swipe page")
                }else{
                    if (showTopTitle) {
                        findViewById<View>(R.id.topTitle).visibility = View.GONE
                        AnimatorUtils.hideMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_photo_edit_bar), 100, 2)
                    } else {
                        AnimatorUtils.showMediaOperatingBar(findViewById<LinearLayout>(R.id.ll_photo_edit_bar), 100, 2)
                        findViewById<View>(R.id.topTitle).visibility = View.VISIBLE
                    }
                    // Starts true because the bars are visible at launch, and always holds the
                    // state left by the last toggle.
                    showTopTitle = !showTopTitle
                }
            }
        })
    }

    override fun loadData() {
        // The cast throws if "photos" is missing, and the !! on the next two lines throws if the
        // intent has no extras at all.
        photos = intent.extras?.getParcelableArrayList<Photo>("photos") as ArrayList<Photo>
        currentPos = intent.extras?.getInt("position")!!
        isCoverPhoto = intent.extras?.getBoolean("isCoverPhoto")!!
        // With an empty list the pager gets no adapter and no page listener.
        if (photos.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_title).text = photos[currentPos].photoName

            // Photos whose photoBoxPath is null get no page.
            urlList = ArrayList();
            photos.forEach {
                if (it.photoBoxPath != null) {
                    urlList.add(it.photoBoxPath!!)
                }
            }
            findViewById<PhotoViewPager>(R.id.photoViewPager).adapter = PhotoPagerAdapter(this, urlList)
            findViewById<PhotoViewPager>(R.id.photoViewPager).currentItem = currentPos
            findViewById<PhotoViewPager>(R.id.photoViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps currentPos, which delete relies on, pointing at the visible page.
                override fun onPageSelected(position: Int) {
                    currentPos = position
                    findViewById<TextView>(R.id.tv_title).text = photos[position].photoName
                }

            })
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_back -> {
                setResult()
                finish()
            }
            R.id.ll_delete -> {
                // When the stored "delete_notips_photo" flag is true, delete runs at once;
                // otherwise it is passed as the action of showTipsDialog.
                if (MMKV.defaultMMKV()!= null && MMKV.defaultMMKV()!!.decodeBool("delete_notips_photo")){
                    delete()
                }else {
                    showTipsDialog("delete","photo") {
                        delete()
                    }
                }
            }
            R.id.ll_reduction -> {
                // Same pattern as delete, keyed on "reduction_notips_photo".
                if (MMKV.defaultMMKV()!= null && MMKV.defaultMMKV()!!.decodeBool("reduction_notips_photo")){
                    reduction()
                }else {
                    showTipsDialog("reduction","photo") {
                        reduction()
                    }
                }
            }
        }
    }

    internal fun setResult() {
        // Intent.getExtras returns a copy, so the flags only reach the intent through the
        // putExtras call below; with no extras nothing is written, but the result code is still
        // set.
        val extras = intent.extras
        extras?.apply {
            putBoolean("hasOperator", hasOperator)
        }
        extras?.apply {
            putBoolean("isCoverPhoto", isCoverPhoto)
        }
        extras?.apply {
            intent.putExtras(this)
        }
        setResult(200, intent)
    }

    /**
     * Builds one PhotoView per page and loads urlList[position] into it through ImageSelector's
     * image engine.
     */
    class PhotoPagerAdapter(context: Context, urlList:ArrayList<String>) : PagerAdapter(){

        private var urlList:ArrayList<String>
        var context:Context
        init{
            this.urlList=urlList
            this.context = context
        }

        override fun getCount(): Int {
            return urlList.size
        }

        /**
         * The returned PhotoView is itself the page key, which isViewFromObject compares by
         * identity and destroyItem removes.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val photoView = PhotoView(context)
            val mediaConfig = MediaUiConfigVo(urlList[position])
            val imageEngine = ImageSelector.getImageEngine()
            imageEngine.loadDetailImage(photoView, mediaConfig)
            container.addView(photoView)
            return photoView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }

    /**
     * Shows the loading dialog, marks a change, then opens the progress dialog and hands its views
     * to PhotoPreviewActReductionClosure.
     */
    private fun reduction() {
        loadingDialog.show()
        hasOperator = true
        showReductionProgress(PhotoPreviewActReductionClosure(this))
    }

    private fun delete() {
        loadingDialog.show()
        hasOperator = true
        // The IO deletion is awaited, so setResult and finish only run after deletePhotoByBoxPath
        // returns; it receives the current photo's box path and the current time.
        lifecycleScope.launch(Dispatchers.Default) {
            lifecycleScope.async(Dispatchers.IO) {
                photoDao.deletePhotoByBoxPath(
                    photos[currentPos].photoBoxPath,
                    System.currentTimeMillis()
                )
            }.await()
            setResult()
            finish()
        }
    }

    private var lastPositionX:Float = 0f;
    private var showTopTitle = true
    private lateinit var urlList: ArrayList<String>

    /**
     * Builds a progress dialog that ignores back presses and outside taps, shows it, then hands
     * its progress bar, dialog and tip text to mListen.
     */
    private fun showReductionProgress(mListen: (progressView: ProgressView, dialog: AlertDialog, tv_tips: TextView) -> Unit) {
        val dialog = AlertDialog.Builder(this).create()
        val view = View.inflate(this, R.layout.dialog_reduction_progress, null)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setView(view)
        dialog.show()
        // The window is sized after show() so the width from dialogWidth takes effect.
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        val progressView = view.findViewById<ProgressView>(R.id.progressView)
        val tv_tips = view.findViewById<TextView>(R.id.tv_tips)
        val encryptProgress = view.findViewById<SkinAVLoadingIndicatorView>( R.id.encryptProgress)

        // A maximum of 1 treats the reduction as a single step, so the label reads min over 1, for
        // example "0/1".
        progressView.max = 1.toFloat()
        progressView.labelText = "${progressView.min.toInt()}/1"
        progressView.setOnProgressChangeListener(PhotoPreviewActShowReductionProgressClosure(progressView, tv_tips, encryptProgress))
        mListen.invoke(progressView, dialog, tv_tips)
        // The cancel button is handed the dialog through PhotoPreviewActReductionCancelClosure.
        view.findViewById<LinearLayout>(R.id.btn_cancle).setOnClickListener(PhotoPreviewActReductionCancelClosure(dialog))
    }
}
