package com.solrara.simixiangceweishi.data.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrara.simixiangceweishi.data.entity.Photo

/**
 * 照片VM。
 */
class PhotoViewModel : ViewModel() {

    // 每次读取都会把值重置为空列表
    val photoEntitys = MutableLiveData<List<Photo>>()
        get() {
            field.value = ArrayList()
            return field
        }
}
