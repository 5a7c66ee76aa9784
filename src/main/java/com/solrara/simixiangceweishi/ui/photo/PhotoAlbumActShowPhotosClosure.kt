/*
 * Refreshes the photo screen: it shows or hides the empty-state text, closes the loading dialog,
 * then passes act.photos to the recycler.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.view.View
import android.widget.TextView
import com.solrara.simixiangceweishi.R
import kotlinx.coroutines.CoroutineScope

internal class PhotoAlbumActShowPhotosClosure(
    private val act: PhotoAlbumAct
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null list is handled like an empty one, so the empty text shows.
        if (act.photos != null && act.photos!!.isNotEmpty()) {
            act.findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        } else {
            act.findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        }
        act.loadingDialog.close()
        act.initRecyclerData(act.photos)
    }
}
