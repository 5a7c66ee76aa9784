/*
 * Stand-in for Android-skin-support's SkinConstraintViewInflater (ConstraintLayout).
 */
package skin.support.constraint.app

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import skin.support.app.SkinLayoutInflater

class SkinConstraintViewInflater : SkinLayoutInflater {
    /**
     * Gives a plain ConstraintLayout, unlike the library, which builds its skin-aware
     * SkinCompatConstraintLayout.
     */
    override fun createView(context: Context, name: String, attrs: AttributeSet): View? =
        if (name == ConstraintLayout::class.java.name) ConstraintLayout(context, attrs) else null
}
