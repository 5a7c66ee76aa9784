/*
 * Stand-in for Android-skin-support's flycoTabLayout module: flycoTabLayout's SegmentTabLayout
 * whose indicator and unselected text colours follow the loaded skin.
 */
package skin.support.flycotablayout.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.R
import com.flyco.tablayout.SegmentTabLayout
import skin.support.content.res.SkinCompatResources
import skin.support.widget.SkinCompatSupportable

class SkinSegmentTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SegmentTabLayout(context, attrs, defStyleAttr), SkinCompatSupportable {

    private val indicatorColorResId: Int
    private val textUnselectColorResId: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout)
        indicatorColorResId = a.getResourceId(R.styleable.SegmentTabLayout_tl_indicator_color, 0)
        textUnselectColorResId = a.getResourceId(R.styleable.SegmentTabLayout_tl_textUnselectColor, 0)
        a.recycle()
        applySkin()
    }

    override fun applySkin() {
        if (indicatorColorResId != 0) indicatorColor = SkinCompatResources.getColor(context, indicatorColorResId)
        if (textUnselectColorResId != 0) textUnselectColor = SkinCompatResources.getColor(context, textUnselectColorResId)
    }
}
