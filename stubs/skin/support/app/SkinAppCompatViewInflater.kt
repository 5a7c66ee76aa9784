/*
 * Stand-in for Android-skin-support's SkinAppCompatViewInflater (basic widgets): the framework
 * views named by a plain tag (LinearLayout, FrameLayout, View …).
 */
package skin.support.app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class SkinAppCompatViewInflater : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? {
        if (name.contains('.')) return null
        for (prefix in arrayOf("android.widget.", "android.view.")) {
            try {
                return LayoutInflater.from(context).createView(context, name, prefix, attrs)
            } catch (e: ClassNotFoundException) {
            }
        }
        return null
    }
}
