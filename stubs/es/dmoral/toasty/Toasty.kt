/*
 * Stand-in for Toasty (com.github.GrenderG:Toasty), which no registry here serves.
 * Called members only: a plain Android Toast.
 */
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {
    fun normal(context: Context, message: CharSequence): Toast =
        Toast.makeText(context, message, Toast.LENGTH_SHORT)

    fun normal(context: Context, message: Int): Toast =
        Toast.makeText(context, message, Toast.LENGTH_SHORT)

    class Config private constructor() {
        fun apply() {}

        companion object {
            fun getInstance(): Config = Config()
        }
    }
}
