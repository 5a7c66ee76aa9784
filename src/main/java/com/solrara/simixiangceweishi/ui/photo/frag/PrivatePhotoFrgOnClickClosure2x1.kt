/*
 * Suspending click action: has GlobalUtil check permissions for the fragment's activity with code
 * 100 and pickImage as callback, then closes the photo floating menu.
 */
package com.solrara.simixiangceweishi.ui.photo.frag

import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.utils.GlobalUtil
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu
import kotlinx.coroutines.CoroutineScope

internal class PrivatePhotoFrgOnClickClosure2x1(private val frg: PrivatePhotoFrg) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalUtil.checkNecessaryPermissions(frg.requireActivity(),
            100
        ) { frg.pickImage() }
        // Throws if the fragment's view is null.
        frg.view!!.findViewById<SkinFloatingActionMenu>(R.id.floating_actionmeun_photo).close(true)
    }
}
