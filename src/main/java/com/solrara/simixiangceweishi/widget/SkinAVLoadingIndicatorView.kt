/*
 * Indeterminate ProgressBar whose spinner tint is colorPrimary as resolved by the skin library.
 * applySkin runs once at construction and again whenever the skin manager reapplies skins, so the
 * colour follows the loaded skin.
 */
package com.solrara.simixiangceweishi.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import com.solrara.simixiangceweishi.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable

/**
 * 可换肤的加载指示器：颜色跟随主题
 */
class SkinAVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ProgressBar(context, attrs, defStyleAttr), SkinCompatSupportable {

    init {
        isIndeterminate = true
        applySkin()
    }

    override fun applySkin() {
        indeterminateTintList = ColorStateList.valueOf(SkinCompatResources.getColor(context, R.color.colorPrimary))
    }
}
