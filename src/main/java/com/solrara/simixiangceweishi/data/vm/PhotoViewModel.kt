/*
 * Holds an observable list of Photo entities for observers to watch and update.
 */
package com.solrara.simixiangceweishi.data.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrara.simixiangceweishi.data.entity.Photo

/**
 * 照片VM。
 */
class PhotoViewModel : ViewModel() {

    val photoEntitys = MutableLiveData<List<Photo>>()
}
