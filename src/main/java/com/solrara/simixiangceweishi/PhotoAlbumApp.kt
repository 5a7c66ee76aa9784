/*
 * Stores the application as a global context at startup and attaches an AppObserver to the
 * lifecycle of the whole process.
 */
package com.solrara.simixiangceweishi

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.solrara.simixiangceweishi.observer.AppObserver

class PhotoAlbumApp: Application() {

    companion object{
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            AppObserver(
                context
            )
        )
    }
}
