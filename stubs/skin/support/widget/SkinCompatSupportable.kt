/*
 * Stand-in for Android-skin-support's SkinCompatSupportable: a view that applies the loaded skin.
 */
package skin.support.widget

interface SkinCompatSupportable {
    fun applySkin()
}
