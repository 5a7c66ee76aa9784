package com.solrara.simixiangceweishi.ui.video

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrara.simixiangceweishi.core.AlbumFileUtils
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileNameManager
import com.solrara.simixiangceweishi.core.VideoUtils
import com.skydoves.progressview.ProgressView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoAlbumAct : BaseAlbumActivity() {


    override val emptyView: View
        get() = binding.emptyInclude.groupEmpty

    override val rvAlbum: RecyclerView
        get() = binding.rvAlbum

    override val adapter: BaseQuickAdapter<*, *>
        get() = VideoListAdapter(this, viewModel.fileList)

    override val viewModel: VideoAlbumVM
        get() {
            return VideoAlbumVM(this)
        }

    override val selectedColorFilterColor: Int
        get() = 0

    override fun getAlbumSelectMax(): Int = 99

    override val hasEnterViewModel: Boolean
            get() = true

    override fun getAlbumSelectMin(): Int = 0

    override fun showSelectedToast(): Boolean = true

    override fun updateBottomBar() {

    }

    override fun onDestroy() {
        super.onDestroy()
        FileNameManager.clearAll()
    }

    fun encryptVideoFile(
        srcFile: File,
        typeName: String,
        type: Int?,
        progressView: ProgressView,
        dialog: AlertDialog,
        tvTips: TextView,
        max: Float
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            val encryptedFile = DIRManager.getVideoDecryptFile(this@VideoAlbumAct, srcFile.name)

            // The cover frame and the video copy run as children, so awaiting jobTop waits for both
            val jobTop = async {
                async {
                    val videoFramePicturePath =
                        VideoUtils.createVideoFramePicture(this@VideoAlbumAct, srcFile.path)
                    val srcVideoFramePictureFile = File(videoFramePicturePath)

                    val encryptedVideoFramePicturePath =
                        DIRManager.getVideoCoverEncryptPath(this@VideoAlbumAct) + "/" +
                                FileNameManager.changePhotoSuffix(srcVideoFramePictureFile.name)

                    async {
                        copyCoverFrame(
                            encryptedVideoFramePicturePath,
                            videoFramePicturePath
                        )
                    }

                    async {
                        encryptCoverFrame(videoFramePicturePath, encryptedVideoFramePicturePath)
                    }
                }

                async {
                    AlbumFileUtils.copyFileWithChannelKeepSrc(srcFile, encryptedFile)
                }
            }

            jobTop.await()

            withContext(Dispatchers.Main) {
                finishEncryptVideoFile(
                    srcFile,
                    typeName,
                    type,
                    progressView,
                    dialog,
                    tvTips,
                    max
                )
            }
        }
    }


    private fun handleSelectorResult(selectPaths: ArrayList<String>?, max: Float): (ProgressView, AlertDialog, TextView) -> Unit {
        return { progressView, dialog, tvTips ->
            lifecycleScope.launch(Dispatchers.IO) {
                if (progressView == null) {
                    return@launch
                }

                if (selectPaths == null) {
                    return@launch
                }
                selectPaths.forEach { path ->
                    async {
                        val srcVideoFile = File(path)
                        if (!srcVideoFile.exists() || srcVideoFile.length() <= 0) {
                            withContext(Dispatchers.Main) {
                                toast("\u6587\u4ef6\u51fa\u73b0\u5f02\u5e38\u65e0\u6cd5\u5bfc\u5165\uff0c\u8bf7\u91cd\u8bd5")
                                dialog.dismiss()
                            }
                            return@async
                        }

                        encryptVideoFile(
                            srcVideoFile,
                            typeName,
                            typeId,
                            progressView,
                            dialog,
                            tvTips,
                            max
                        )
                    }.await()
                }
            }
        }
    }
}
