/*
 * Floating action menu whose main button takes colorPrimary from the current skin, the same colour
 * for both the normal and pressed states. applySkin sets these colours at construction and again
 * each time the skin manager reapplies skins.
 */
package com.solrara.simixiangceweishi.widget

import android.content.Context
import android.util.AttributeSet
import com.github.clans.fab.FloatingActionMenu
import com.solrara.simixiangceweishi.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable

/**
 * 可换肤的悬浮菜单：菜单按钮颜色跟随主题
 */
class SkinFloatingActionMenu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FloatingActionMenu(context, attrs, defStyleAttr), SkinCompatSupportable {

    init {
        applySkin()
    }

    override fun applySkin() {
        menuButtonColorNormal = SkinCompatResources.getColor(context, R.color.colorPrimary)
        menuButtonColorPressed = SkinCompatResources.getColor(context, R.color.colorPrimary)
    }
}
