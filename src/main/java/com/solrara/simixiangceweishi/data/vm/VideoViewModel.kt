package com.solrara.simixiangceweishi.data.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrara.simixiangceweishi.data.entity.Video

/**
 * 视频VM。
 */
class VideoViewModel : ViewModel() {

    // 每次读取都会把值重置为空列表
    val videoEntitys = MutableLiveData<List<Video>>()
        get() {
            field.value = ArrayList()
            return field
        }
}
