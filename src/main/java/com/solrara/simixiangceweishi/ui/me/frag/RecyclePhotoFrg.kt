/*
 * Shows recycled photos in a three-column grid where tapping toggles a photo's selection and a
 * select-all control marks every photo, with restore and permanent deletion acting on the selected
 * ones. Selection lives in each Photo's selectStatus, where 2 means selected and 1 means not.
 * Changes are pushed through the view model's photoEntitys LiveData, whose observer re-renders the
 * adapter from the photos field and recounts selectedCount. onResume shows the loading dialog and
 * starts a load on the IO dispatcher. delete removes the selected rows, then reloads after a
 * one-second delay.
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
import com.solrara.simixiangceweishi.adapter.PhotoAdapter
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.vm.PhotoViewModel
import com.solrara.simixiangceweishi.databinding.FragRecyclePhotoBinding
import com.solrara.simixiangceweishi.ui.base.BaseFragment
import com.solrara.simixiangceweishi.utils.showTipsRecyclerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class RecyclePhotoFrg: BaseFragment<FragRecyclePhotoBinding>(), View.OnClickListener {

    /**
     * The DAOs resolve lazily through requireActivity, so the first use must come after the
     * fragment is attached.
     */
    val photoDao by lazy {
        DbManager.getPhotoDao(requireActivity())
    }
    val photoTypeDao by lazy {
        DbManager.getPhotoTypeDao(requireActivity())
    }
    val userDao by lazy {
        DbManager.getUserDao(requireActivity())
    }

    private var isSelectAll = false
    private lateinit var imgSelectAll: ImageView
    var photos : List<Photo> = emptyList()
    internal lateinit var photoAdapter : PhotoAdapter
    internal lateinit var photoViewModel: PhotoViewModel
    var selectedCount = 0

    override fun layoutResId(): Int {
        return R.layout.frag_recycle_photo
    }

    override fun initView() {
        // Looked up in the activity's view hierarchy, not in this fragment's view.
        imgSelectAll = requireActivity().findViewById(R.id.img_select_all)
    }

    override fun loadData() {
        photoAdapter = PhotoAdapter(requireActivity())
        photoViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(PhotoViewModel::class.java)
        // The observer ignores the emitted list and renders the photos field instead; for example,
        // three photos with statuses 2, 1, 2 give a selectedCount of 2.
        photoViewModel.photoEntitys.observe(this) {
            photoAdapter.setDatas(photos)
            selectedCount = photos.filter { it.selectStatus == 2 }.size
            photoAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        loadingDialog.show()
        loadPhotoByType()
    }
    //从数据库中取出相片并显示
    fun loadPhotoByType(){
        // Runs on the IO dispatcher; callers such as onResume and delete show the loading dialog,
        // not this method.
        lifecycleScope.launch(Dispatchers.IO, block = RecyclePhotoFrgLoadPhotoByTypeClosure(this))
    }

    fun initRecyclerData(photoList: List<Photo>) {//初始化
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 3)
        photoAdapter.setDatas(photoList)
        // A fresh list starts with nothing counted as selected, even though each photo keeps its
        // selectStatus.
        selectedCount = 0
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = photoAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        photoAdapter.setOnItemClick(object : PhotoAdapter.OnItemClick {

            override fun click(pathBox: String, datas: List<Photo>, position: Int) {
                //设置选中状态
                val select = datas[position]
                // Every entry sharing the tapped photo's path flips based on its own state: 1
                // becomes 2, and any other value, including 2, becomes 1.
                datas.filter { it.photoPath == select.photoPath }.forEach { photo ->
                    photo.selectStatus = if (photo.selectStatus == 1) 2 else 1
                }
                // Posting the list triggers the observer, which refreshes the grid and
                // selectedCount.
                photoViewModel.photoEntitys.value = datas
            }

            override fun longClick() {}
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_select_all -> {
                // The label and icon show the action the next tap will take, so after selecting
                // all they show the deselect text and icon.
                isSelectAll = !isSelectAll
                if (isSelectAll) {
                    requireView().findViewById<TextView>(R.id.tv_select_all_recycle).text = "全不选"
                    imgSelectAll.setImageResource(R.mipmap.icon_none_selected)
                    photos.forEach { photo ->
                        photo.selectStatus = 2
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_select_all_recycle).text = "全选"
                    imgSelectAll.setImageResource(R.mipmap.icon_select_all)
                    photos.forEach { photo ->
                        photo.selectStatus = 1
                    }
                }
                photoViewModel.photoEntitys.value = photos
            }
            R.id.ll_reduction_recycler -> {
                lifecycleScope.launch(Dispatchers.IO, block = RecyclePhotoFrgOnClickClosure3(this))
            }
            R.id.ll_delete_recycle -> {
                // Relies on the observer keeping selectedCount current; when it is zero, a toast
                // appears instead of the confirm dialog.
                if (selectedCount > 0) {
                    requireContext().showTipsRecyclerDialog(
                        "确定要删除吗(删除之后将无法恢复)?", "删除"
                    ) {
                        delete()
                    }
                } else {
                    toast("请先选择照片")
                }
            }
        }
    }

    private fun delete(){
        loadingDialog.show()

        lifecycleScope.launch (Dispatchers.Default) {
            //在IO线程删除选中的照片
            val deletePhotoTask = lifecycleScope.async(Dispatchers.IO) {

                photos.filter { it.selectStatus == 2 }
                    .forEach { photo -> photoDao.deletePhoto(photo) }
            }
            //等待删除完成
            deletePhotoTask.await()

            //延迟刷新列表
            requireView().findViewById<LinearLayout>(R.id.ll_delete_recycle).postDelayed({
                // Runs after a one-second delay on the view's handler: the count resets and the
                // list reloads from the database.
                selectedCount = 0
                loadPhotoByType()
            }, 1000)
        }
    }

    fun reduction() {
        loadingDialog.show()
        // The loading dialog is shown first, then the restore block runs on the Default
        // dispatcher.
        lifecycleScope.launch(Dispatchers.Default, block = RecyclePhotoFrgReductionClosure(this))
    }
}
