/*
 * Stand-in for Android-skin-support's SkinMaterialViewInflater (material design widgets). The app's
 * layouts hold no material widgets (it has no material library), so it creates none.
 */
package skin.support.design.app

import android.content.Context
import android.util.AttributeSet
import android.view.View
import skin.support.app.SkinLayoutInflater

class SkinMaterialViewInflater : SkinLayoutInflater {
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? = null
}
