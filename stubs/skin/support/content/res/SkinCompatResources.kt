/*
 * Stand-in for Android-skin-support's SkinCompatResources: the colour of a resource under the
 * loaded (or the named) built-in skin, that is the resource "<name>_<skin>" when the app has one.
 */
package skin.support.content.res

import android.content.Context
import androidx.core.content.ContextCompat
import skin.support.SkinCompatManager

object SkinCompatResources {
    fun getColor(context: Context, resId: Int, skin: String = SkinCompatManager.getInstance().curSkinName): Int {
        if (skin.isNotEmpty()) {
            val name = context.resources.getResourceEntryName(resId)
            val skinId = context.resources.getIdentifier("${name}_$skin", "color", context.packageName)
            if (skinId != 0) return ContextCompat.getColor(context, skinId)
        }
        return ContextCompat.getColor(context, resId)
    }
}
