/*
 * Shows deleted videos in a three-column grid and lets the user select, restore or permanently
 * delete them. Each resume starts an IO load, and the loaded list reaches initRecyclerData, which
 * binds the adapter and installs the item click handler. Selection lives in each Video's
 * selectStatus, where 2 means selected and 1 unselected. Taps and select-all change it on the
 * shared videos list and then assign that list to the view model's LiveData, whose observer
 * refreshes the adapter and recounts selectedCount, which delete depends on.
 */
package com.solrara.simixiangceweishi.ui.me.frag

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.adapter.VideoAdapter
import com.solrara.simixiangceweishi.data.dao.UserDao
import com.solrara.simixiangceweishi.data.dao.VideoDao
import com.solrara.simixiangceweishi.data.dao.VideoTypeDao
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.data.vm.VideoViewModel
import com.solrara.simixiangceweishi.databinding.FragRecycleVideoBinding
import com.solrara.simixiangceweishi.ui.base.BaseFragment
import com.solrara.simixiangceweishi.utils.showTipsRecyclerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecycleVideoFrg: BaseFragment<FragRecycleVideoBinding>(), View.OnClickListener {

    /**
     * Flips on each tap of the select-all row.
     */
    private var isSelectAll = false
    override fun layoutResId(): Int = R.layout.frag_recycle_video
    private lateinit var imgSelectAll: ImageView
    // number of videos whose selectStatus is 2 (selected)
    internal var selectedCount = 0
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var videoViewModel: VideoViewModel

    override fun initView() {
        imgSelectAll = requireView().findViewById(R.id.img_select_all)
    }

    override fun loadData() {
        // Built here because the observer and initRecyclerData both use this lateinit field.
        videoAdapter = VideoAdapter(requireActivity())
        videoViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(VideoViewModel::class.java)
        // Rebinds from the videos field and recounts, e.g. three videos with two at status 2 give
        // selectedCount 2.
        videoViewModel.videoEntitys.observe(this, {
            videoAdapter.setDatas(videos)
            selectedCount = videos.filter { it1 -> it1.selectStatus == 2 }.size
            videoAdapter.notifyDataSetChanged()
        })
    }

    internal val videoDao: VideoDao by lazy { DbManager.getVideoDao(requireActivity()) }
    internal val videoTypeDao: VideoTypeDao by lazy { DbManager.getVideoTypeDao(requireActivity()) }
    internal val userDao: UserDao by lazy { DbManager.getUserDao(requireActivity()) }

    /**
     * Shared by the handlers below; its Video objects are changed in place.
     */
    internal var videos = listOf<Video>()

    override fun onResume() {
        super.onResume()
        // Reloading on each resume makes restorations and deletions show up.
        loadVideoByType()
    }

    internal fun loadVideoByType() {
        lifecycleScope.launch(Dispatchers.IO, block = RecycleVideoFrgLoadVideoByTypeClosure(this))
    }

    internal fun initRecyclerData(videos: List<Video>) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Layout manager, adapter and listener are set again on each load.
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        videoAdapter.setDatas(videos)
        // Starts at 0 because a fresh load arrives with every video unselected.
        selectedCount = 0
        recyclerView.adapter = videoAdapter
        recyclerView.itemAnimator = DefaultItemAnimator()
        videoAdapter.setOnItemClick(object : VideoAdapter.OnItemClick {
            override fun click(path: String, video: Video) {
                // Matches by equality, so every entry equal to the tapped video flips between 1
                // and 2.
                val needUpdateList = videos.filter { it1 -> it1 == video }
                needUpdateList.forEach {
                    if (it.selectStatus == 1) {
                        it.selectStatus = 2
                    } else {
                        it.selectStatus = 1
                    }
                }
                // Setting the LiveData value runs the observer, which redraws and recounts.
                videoViewModel.videoEntitys.value = videos
            }
            override fun longClick() {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_select_all -> {
                isSelectAll = !isSelectAll
                if (isSelectAll) {
                    // The label and icon name the action the next tap performs.
                    requireView().findViewById<TextView>(R.id.tv_select_all_recycle).text = "全不选"
                    imgSelectAll.setImageResource(R.mipmap.icon_none_selected)
                    videos.forEach { it.selectStatus = 2 }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_select_all_recycle).text = "全选"
                    imgSelectAll.setImageResource(R.mipmap.icon_select_all)
                    videos.forEach { it.selectStatus = 1 }
                }
                videoViewModel.videoEntitys.value = videos
            }
            R.id.ll_reduction_recycler -> {
                lifecycleScope.launch(Dispatchers.IO, block = RecycleVideoFrgOnClickClosure3(this))
            }
            R.id.ll_delete_recycle -> {
                // The observer's count decides whether the confirmation dialog appears.
                if (selectedCount > 0) {
                    requireContext().showTipsRecyclerDialog("确定要删除吗(删除之后将无法恢复)?",
                        "删除") { delete() }
                } else {
                    toast("请先选择视频")
                }
            }
        }
    }

    private fun delete() {
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.Default) {
            // await returns only after the block has made every DAO delete call, so the reload
            // below comes after them.
            lifecycleScope.async(Dispatchers.IO) {
                val selectedVideo = videos.filter { entity -> entity.selectStatus == 2 }
                selectedVideo.forEach {
                    videoDao.deleteVideo(it)
                }
            }.await()
            // After 1000 ms on the view's thread, the count is cleared and the list reloaded.
            requireView().findViewById<LinearLayout>(R.id.ll_delete_recycle).postDelayed({
                    selectedCount = 0
                    loadVideoByType()
            }, 1000)
        }
    }

    internal fun reduction() {
        loadingDialog.show()
        lifecycleScope.launch(Dispatchers.Default, block = RecycleVideoFrgReductionClosure(this))
    }

}
