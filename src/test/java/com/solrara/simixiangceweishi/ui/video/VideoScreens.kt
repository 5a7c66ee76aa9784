package com.solrara.simixiangceweishi.ui.video

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.AppDriver.app
import com.solrara.simixiangceweishi.AppDriver.click
import com.solrara.simixiangceweishi.AppDriver.idle
import com.solrara.simixiangceweishi.AppDriver.io
import com.solrara.simixiangceweishi.AppDriver.waitUntil
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.data.entity.VideoType
import com.solrara.simixiangceweishi.photoselect.ui.ImageSelectAct
import com.solrara.simixiangceweishi.ui.main.MainAct
import com.solrara.simixiangceweishi.ui.video.frag.PrivateVideoFrg
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import kotlin.random.Random

// The video tests' shared steps: the videos tab, the data earlier use left, the host's media.

val videoDao get() = DbManager.getVideoDao(app)
val typeDao get() = DbManager.getVideoTypeDao(app)

/**
 * The !! makes a missing type id fail the test at this line, not at a later field access.
 */
fun videoType(typeId: Int) = io { typeDao.getVideoTypeByTypeId(typeId)!! }

/** MainAct after the password is set and [before] left its data, on its videos tab */
fun openVideos(user: User = User(1, "1,2,3,4,5,6"), before: () -> Unit = {}): Pair<MainAct, PrivateVideoFrg> {
    val main = AppDriver.openMain(user, before)
    AppDriver.tab(main, 1)
    // first() throws when no PrivateVideoFrg is attached yet, so the tab switch must come before
    // this lookup.
    return main to main.supportFragmentManager.fragments.filterIsInstance<PrivateVideoFrg>().first()
}

/**
 * Only children the RecyclerView has laid out count, so callers wait for the expected size before
 * indexing.
 */
fun items(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

fun PrivateVideoFrg.view(id: Int): View = requireView().findViewById(id)

fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

/** the album rows of the videos tab: "name count" */
fun rows(frg: PrivateVideoFrg) = items(frg.view(R.id.mRecyclerView) as RecyclerView).map { text(it, R.id.typeName) + " " + text(it, R.id.total_count) }

fun row(frg: PrivateVideoFrg, name: String) = items(frg.view(R.id.mRecyclerView) as RecyclerView).first { text(it, R.id.typeName) == name }

fun album(name: String, typeId: Int) = io {
    typeDao.insertVideoType(VideoType(name, "", typeId, 0, System.currentTimeMillis()))
    // The folder is made as well as the row, because imports and renames write into it by album
    // name.
    DIRManager.createPrivateVideoByDirName(app, name)
}

/** a video as an import leaves it: encrypted in its album, frame and playable copy, counted */
fun seedVideo(typeId: Int, typeName: String, name: String): Video {
    val bytes = Random.nextBytes(3000)
    val box = DIRManager.getVideoDecryptFile(app, "$name.mp4").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
    // Any non-empty frame will do; ten bytes of the video stand in for a picture.
    val frame = DIRManager.getVideoFramePicFile(app, "$name.jpg").apply { parentFile!!.mkdirs(); writeBytes(bytes.copyOf(10)) }
    val encrypted = File(DIRManager.getVideoDIRPathByTypeName(typeName, app, "$name.video")).apply { parentFile!!.mkdirs() }
    // The clear copy stays at box while the album holds the encrypted one, the layout an import
    // leaves.
    FileEnDecryptUtils.encrypt(box.path, encrypted.path)
    return Video(name, encrypted.path, box.path, frame.path, null, typeId, "00:07", System.currentTimeMillis()).also {
        // The count is recomputed from the stored rows, so seeding twice into one album gives 2,
        // not 1.
        io { videoDao.insertVideo(it); typeDao.updateVideoTotalCount(typeId, videoDao.getVideosByType(typeId).size) }
    }
}

/** a video on the phone, with the frame and duration the host's media retriever gives for it */
fun phoneVideo(name: String, seconds: Int = 7, file: File = File(Environment.getExternalStoragePublicDirectory("Movies"), "$name.mp4")): File {
    file.parentFile!!.mkdirs()
    file.writeBytes(Random.nextBytes(5000))
    // The frame time is in microseconds: 1_000_000 is the one-second mark.
    ShadowMediaMetadataRetriever.addFrame(file.path, 1_000_000, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))
    // Duration goes in as milliseconds text: 7 seconds gives "7000", read back as "00:07".
    ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
    return file
}

/** the next activity the app starts (from background work too) */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> next(): T {
    var next: Activity? = null
    waitUntil { next = AppDriver.follow(); next != null }
    return next as T
}

/** [start] opens the app's picker: tap every video it lists, confirm, back to the screen below */
fun pickAll(start: () -> Unit) {
    start()
    val picker = next<ImageSelectAct>()
    // Each tap idles so the selection is applied before the next one and before confirming.
    items(picker.findViewById(R.id.recyclerView)).forEach { it.performClick(); idle() }
    click(picker, R.id.tv_confirm)
    AppDriver.back(picker)
}

/** the first view of this tree that [test] accepts (findViewById finds nothing under a BasePopup's root) */
fun View.find(test: (View) -> Boolean): View? =
    if (test(this)) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(test) } }

/** the view [id] in the newest window holding one (dialogs and popups show in their own windows) */
fun window(id: Int): View? = WindowManagerGlobal.getInstance().windowViews.reversed().firstNotNullOfOrNull { it.find { v -> v.id == id } }

/**
 * Throws when no window holds the id, so a missing dialog fails at the lookup.
 */
fun inWindow(id: Int): View = window(id)!!
