/*
 * Action that hands each invoke straight to the held fragment's pickImage.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

internal class PrivatePhotoFrgOnClickClosure2x2x1x2(private val frg: PrivatePhotoFrg) : () -> Unit {
    override fun invoke() {
        frg.pickImage()
    }
}
