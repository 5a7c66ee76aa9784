/*
 * Exposes the stored photo types to the UI as LiveData, read through the photo type DAO that
 * DbManager returns for the application context.
 */
package com.solrara.simixiangceweishi.data.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.PhotoType

/**
 * 照片分类ViewModel。
 */
class PhotoTypeViewModel(application :Application) : AndroidViewModel(application) {
    /**
     * Each call fetches the DAO from DbManager again; only the application context is passed, so
     * no Activity is held.
     */
    fun getLivePhotoTypes(): LiveData<List<PhotoType>> {
        return DbManager.getPhotoTypeDao(getApplication()).getLivePhotoTypes()
    }
}
