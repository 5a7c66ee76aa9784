/*
 * Stand-in for Android-skin-support's SkinLayoutInflater: creates the views of one family that
 * AppCompat leaves to the LayoutInflater, so that SkinCompatManager can make them skinnable.
 */
package skin.support.app

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface SkinLayoutInflater {
    /** the view for the layout tag name, or null when it is not of this family */
    fun createView(context: Context, name: String, attrs: AttributeSet): View?
}
