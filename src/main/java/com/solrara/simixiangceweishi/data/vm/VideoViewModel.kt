/*
 * Holds an observable list of Video entities for observers to watch and update.
 */
package com.solrara.simixiangceweishi.data.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrara.simixiangceweishi.data.entity.Video

/**
 * 视频VM。
 */
class VideoViewModel : ViewModel() {

    val videoEntitys = MutableLiveData<List<Video>>()
}
