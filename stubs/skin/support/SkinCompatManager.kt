/*
 * Stand-in for Android-skin-support (skin.support:skin-support), which no registry here serves.
 * Called members only. A built-in skin is a set of colour resources named "<name>_<skin>"
 * (SkinCompatResources); loading a skin by name saves it and makes every skinnable view
 * (a SkinCompatSupportable) in the live activities apply its colours again.
 */
package skin.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import skin.support.app.SkinLayoutInflater
import skin.support.widget.SkinCompatSupportable
import java.util.WeakHashMap

class SkinCompatManager private constructor(private val app: Application) {

    private val activities = WeakHashMap<Activity, Boolean>()
    private val prefs = app.getSharedPreferences("skin-support", Context.MODE_PRIVATE)

    /** the loaded skin's name, "" for the default one */
    var curSkinName: String = ""
        private set

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities[activity] = true
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }

    fun addInflater(inflater: SkinLayoutInflater): SkinCompatManager = this

    fun setSkinStatusBarColorEnable(enable: Boolean): SkinCompatManager = this

    fun setSkinWindowBackgroundEnable(enable: Boolean): SkinCompatManager = this

    /** loads the skin saved last time */
    fun loadSkin() {
        loadSkin(prefs.getString(KEY_SKIN_NAME, "") ?: "", null, SKIN_LOADER_STRATEGY_BUILD_IN)
    }

    fun loadSkin(skinName: String, strategy: Int) {
        loadSkin(skinName, null, strategy)
    }

    fun loadSkin(skinName: String, listener: SkinLoaderListener?, strategy: Int) {
        curSkinName = skinName
        prefs.edit().putString(KEY_SKIN_NAME, skinName).commit()
        for (activity in activities.keys.toList()) {
            applySkin(activity.window.decorView)
        }
        listener?.onSuccess()
    }

    fun restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_BUILD_IN)
    }

    private fun applySkin(view: View) {
        if (view is SkinCompatSupportable) view.applySkin()
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) applySkin(view.getChildAt(i))
        }
    }

    interface SkinLoaderListener {
        fun onSuccess()
    }

    companion object {
        const val SKIN_LOADER_STRATEGY_BUILD_IN = 1
        private const val KEY_SKIN_NAME = "skin-name"
        private var instance: SkinCompatManager? = null

        fun withoutActivity(application: Application): SkinCompatManager {
            return instance ?: SkinCompatManager(application).also { instance = it }
        }

        fun getInstance(): SkinCompatManager = instance!!
    }
}
