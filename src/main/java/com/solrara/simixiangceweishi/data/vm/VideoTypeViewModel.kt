/*
 * Exposes the stored video types to the UI as LiveData, read through the video type DAO that
 * DbManager returns for the application context.
 */
package com.solrara.simixiangceweishi.data.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.VideoType

/**
 * 视频分类ViewModel。
 */
class VideoTypeViewModel(application :Application) : AndroidViewModel(application) {
    /**
     * Each call fetches the DAO from DbManager again; only the application context is passed, so
     * no Activity is held.
     */
    fun getLiveVideoTypes(): LiveData<List<VideoType>> {
        return DbManager.getVideoTypeDao(getApplication()).getLiveVideoTypes()
    }
}
