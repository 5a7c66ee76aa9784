/*
 * Stand-in for Android-skin-support (skin.support:skin-support), which no registry here serves.
 * Called members only. A built-in skin is a set of colour resources named "<name>_<skin>"
 * (SkinCompatResources); loading a skin by name saves it and makes every skinnable view
 * (a SkinCompatSupportable) in the live activities apply its colours again. Each activity's
 * LayoutInflater gets a Factory2 that creates views through AppCompat, else through the added
 * inflaters, and keeps those whose android:background or android:textColor is a colour resource:
 * they take the skin's colour where it differs.
 */
package skin.support

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import skin.support.app.SkinLayoutInflater
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable
import java.util.WeakHashMap

class SkinCompatManager private constructor(private val app: Application) {

    private val activities = WeakHashMap<Activity, Boolean>()
    private val prefs = app.getSharedPreferences("skin-support", Context.MODE_PRIVATE)
    private val inflaters = ArrayList<SkinLayoutInflater>()
    /** inflated views with a colour resource as background or text colour: view to (background, textColor) */
    private val skinViews = WeakHashMap<View, IntArray>()

    /** the loaded skin's name, "" for the default one */
    var curSkinName: String = ""
        private set

    init {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is AppCompatActivity) activity.layoutInflater.factory2 = SkinFactory(activity)
            }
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

    fun addInflater(inflater: SkinLayoutInflater): SkinCompatManager = apply { inflaters.add(inflater) }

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
        val oldSkinName = curSkinName
        curSkinName = skinName
        prefs.edit().putString(KEY_SKIN_NAME, skinName).commit()
        for (activity in activities.keys.toList()) {
            applySkin(activity.window.decorView)
        }
        for ((view, colorIds) in skinViews.entries.toList()) applyColors(view, colorIds, oldSkinName)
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

    /** gives the view the loaded skin's colours where they differ from those of oldSkinName */
    private fun applyColors(view: View, colorIds: IntArray, oldSkinName: String) {
        fun changed(resId: Int) = resId != 0 &&
            SkinCompatResources.getColor(view.context, resId, oldSkinName) != SkinCompatResources.getColor(view.context, resId)
        if (changed(colorIds[0]) && view.background is ColorDrawable) {
            view.setBackgroundColor(SkinCompatResources.getColor(view.context, colorIds[0]))
        }
        if (changed(colorIds[1]) && view is TextView) {
            view.setTextColor(SkinCompatResources.getColor(view.context, colorIds[1]))
        }
    }

    private inner class SkinFactory(private val activity: AppCompatActivity) : LayoutInflater.Factory2 {
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            val view = activity.delegate.createView(parent, name, context, attrs)
                ?: inflaters.firstNotNullOfOrNull { it.createView(context, name, attrs) } ?: return null
            val colorIds = intArrayOf(colorId(context, attrs, "background"), colorId(context, attrs, "textColor"))
            if (colorIds[0] != 0 || colorIds[1] != 0) {
                skinViews[view] = colorIds
                applyColors(view, colorIds, "")
            }
            return view
        }

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)

        private fun colorId(context: Context, attrs: AttributeSet, name: String): Int {
            val resId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", name, 0)
            return if (resId != 0 && context.resources.getResourceTypeName(resId) == "color") resId else 0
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
