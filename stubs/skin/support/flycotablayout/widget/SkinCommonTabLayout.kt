/*
 * Stand-in for Android-skin-support's flycoTabLayout module: flycoTabLayout's CommonTabLayout
 * whose indicator and selected text colours follow the loaded skin.
 */
package skin.support.flycotablayout.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.R
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable

class SkinCommonTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CommonTabLayout(context, attrs, defStyleAttr), SkinCompatSupportable {

    private val indicatorColorResId: Int
    private val textSelectColorResId: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout)
        indicatorColorResId = a.getResourceId(R.styleable.CommonTabLayout_tl_indicator_color, 0)
        textSelectColorResId = a.getResourceId(R.styleable.CommonTabLayout_tl_textSelectColor, 0)
        a.recycle()
        applySkin()
    }

    override fun applySkin() {
        if (indicatorColorResId != 0) indicatorColor = SkinCompatResources.getColor(context, indicatorColorResId)
        if (textSelectColorResId != 0) textSelectColor = SkinCompatResources.getColor(context, textSelectColorResId)
    }
}
