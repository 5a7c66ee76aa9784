/*
 * Robolectric tests that drive MainAct's videos tab and the screens it opens, VideoAlbumAct and
 * VideoPlayerAct, with real taps, then check the rows shown, the video and video type DAOs, and
 * the files under DIRManager's paths. Data is seeded straight into the database and files by the
 * helpers, mostly inside openVideos' before hook so the tab loads it on start; openAlbum keeps its
 * two seeded videos in seeded for later path checks. Results of imports, moves and restores are
 * awaited with waitUntil rather than checked at once. Dialogs and popups are read through
 * inWindow, because their views sit in their own windows.
 */
package com.solrara.simixiangceweishi.ui.video

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.AppDriver.app
import com.solrara.simixiangceweishi.AppDriver.click
import com.solrara.simixiangceweishi.AppDriver.idle
import com.solrara.simixiangceweishi.AppDriver.io
import com.solrara.simixiangceweishi.AppDriver.registerGallery
import com.solrara.simixiangceweishi.AppDriver.waitUntil
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.core.VideoUtils
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.ui.video.frag.PrivateVideoFrg
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Jobs 11-14, from MainAct's videos tab: its albums; importing from its + menu (the app's picker or the camera);
 *  an album's grid and edit mode; playing a video */
@RunWith(RobolectricTestRunner::class)
class VideosTest {

    /**
     * With these granted most tests never see a permission request;
     * importVideosPickedInTheAppsPicker denies storage again to go through one.
     */
    @Before
    fun grant() = shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)

    @After
    fun tearDown() = AppDriver.resetProcess()

    /** + on the title bar, a name, 确定 */
    private fun newAlbum(frg: PrivateVideoFrg, name: String) {
        frg.view(R.id.ll_add).performClick()
        // The name dialog must be shown before inWindow can find its field, and the dialog lives
        // in another window, so findViewById on the fragment would miss it.
        idle()
        (inWindow(R.id.tv_name) as EditText).setText(name)
        inWindow(R.id.btn_sure).performClick()
        idle()
    }

    /** the album's ··· button, then [item] of the menu that pops up */
    private fun albumMenu(frg: PrivateVideoFrg, name: String, item: Int) {
        row(frg, name).findViewById<View>(R.id.ll_settings).performClick()
        // The ··· popup needs time to appear; the item is then looked up by id in the newest
        // window holding it.
        idle(500)
        inWindow(item).performClick()
        idle()
    }

    // job 11

    @Test
    fun createRenameAndDeleteAnAlbum() {
        val (_, frg) = openVideos()
        // A fresh start shows only the default album "默认视频" with 0 videos, in the "name count"
        // form rows builds.
        waitUntil { rows(frg) == listOf("默认视频 0个视频") }
        newAlbum(frg, "旅行")
        waitUntil { rows(frg).contains("旅行 0个视频") }
        // Creating an album also creates its folder under the video directory.
        assertTrue(File(DIRManager.getVideoDIRPathByTypeName("旅行", app, "")).isDirectory)
        albumMenu(frg, "旅行", R.id.rename)
        (inWindow(R.id.et_new_name) as EditText).setText("海边")
        inWindow(R.id.btn_sure).performClick()
        waitUntil { rows(frg).contains("海边 0个视频") }
        waitUntil { File(DIRManager.getVideoDIRPathByTypeName("海边", app, "")).isDirectory } // imports into it write there
        // Seeds by type id 1, the id this first new album is expected to get; the row's count
        // follows the type id, so it reads "海边 1个视频" although the file's path uses the old name.
        seedVideo(1, "旅行", "v1")
        waitUntil { rows(frg).contains("海边 1个视频") }
        albumMenu(frg, "海边", R.id.delete)
        // The prompt's text is read from the root of the window that holds R.id.desc.
        assertEquals(app.getString(R.string.tips_video_delete), text(inWindow(R.id.desc).rootView, R.id.desc))
        inWindow(R.id.btn_sure).performClick()
        waitUntil { rows(frg) == listOf("默认视频 0个视频") }
        // The deleted album's video goes to the recycle bin (getIsDeleteVideos) rather than
        // vanishing.
        assertEquals(listOf("v1"), io { videoDao.getIsDeleteVideos() }.map { it.videoName })
    }

    @Test
    fun wrongEntriesAreRefused() {
        val (_, frg) = openVideos()
        waitUntil { rows(frg).isNotEmpty() }
        // A name of two spaces is refused with a toast and the dialog stays open, which is why
        // tv_name can still be found next.
        newAlbum(frg, "  ")
        assertEquals("请输入视频合集名称", getTextOfLatestToast())
        (inWindow(R.id.tv_name) as EditText).setText("默认视频")
        inWindow(R.id.btn_sure).performClick()
        // The duplicate check may finish after the tap returns, hence the wait.
        waitUntil { getTextOfLatestToast() == "不能创建同名视频集合" }
        // Both the rename and the delete of the default album are refused with a toast only.
        albumMenu(frg, "默认视频", R.id.rename)
        assertEquals("默认相册不能重命名", getTextOfLatestToast())
        albumMenu(frg, "默认视频", R.id.delete)
        assertEquals("默认相册不能删除", getTextOfLatestToast())
        // After the refused attempts the default album is still the only type.
        assertEquals(listOf("默认视频"), io { typeDao.getVideoTypes() }.map { it.typeName })
    }

    @Test
    fun chooseACover() {
        val (main, frg) = openVideos { seedVideo(0, "默认视频", "v1"); seedVideo(0, "默认视频", "v2") }
        waitUntil { rows(frg).contains("默认视频 2个视频") }
        albumMenu(frg, "默认视频", R.id.cover)
        // The cover item opens VideoAlbumAct as a picker over the album's videos.
        val picker = AppDriver.follow() as VideoAlbumAct
        val grid = picker.findViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil { idle(500); items(grid).size == 2 }
        val v2 = picker.videos.first { it.videoName == "v2" }
        // The row to tap is found by v2's index in picker.videos, on the assumption that the grid
        // follows that list's order.
        items(grid)[picker.videos.indexOf(v2)].performClick()
        AppDriver.back(picker)
        waitUntil { videoType(0).imgCover == v2.framePath }
    }

    // job 12

    @Test
    fun importVideosPickedInTheAppsPicker() {
        val storage = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // Storage starts denied so that the first import must request it.
        shadowOf(app).denyPermissions(*storage)
        val clips = listOf(phoneVideo("clip1", 7), phoneVideo("clip2"))
        val bytes = clips[0].readBytes()
        registerGallery(*clips.toTypedArray())
        val (main, frg) = openVideos()
        pickAll {
            frg.view(R.id.action_picker).performClick()
            // the first import asks for storage access, and the person allows it
            var asking: Intent? = null
            // Robolectric records a permission request as a started activity with
            // ACTION_REQUEST_PERMISSIONS; this polls until it appears.
            waitUntil { asking = shadowOf(main).nextStartedActivity; asking != null }
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asking!!.action)
            shadowOf(app).grantPermissions(*storage)
            // Each result 0 is PackageManager.PERMISSION_GRANTED, one per name in storage.
            shadowOf(main).receiveResult(asking, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, storage)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(0, 0)))
        }
        // Waits for both the count of 2 and the dialog being hidden, so the checks below see a
        // finished import.
        waitUntil { rows(frg) == listOf("默认视频 2个视频") && !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("完成", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.tv_tips))
        val video = io { videoDao.getVideosByType(0) }.first { it.videoName == "clip1" }
        // The duration comes from the metadata phoneVideo gave clip1: 7 × 1000 = 7000 ms, shown as
        // "00:07".
        assertEquals("00:07", video.duration)
        val plain = File(app.cacheDir, "plain")
        // The stored .video file in the default album decrypts back to clip1's original bytes.
        FileEnDecryptUtils.decrypt(DIRManager.getVideoDIRPathByTypeName("默认视频", app, "clip1.video"), plain.path, 10)
        assertArrayEquals(bytes, plain.readBytes())
        // videoBoxPath holds a plain copy that also equals the original.
        assertArrayEquals(bytes, File(video.videoBoxPath).readBytes())
        assertTrue(File(video.framePath!!).length() > 0 && File(video.frameEncryptPath!!).exists())
        // The album cover is the frame of the first video getVideosByType returns.
        assertEquals("cover: the first video's frame", io { videoDao.getVideosByType(0) }[0].framePath, videoType(0).imgCover)
        // Importing deletes the originals on the phone.
        assertFalse(clips.any { it.exists() })
    }

    @Test
    fun aVideoThatCannotBeReadGivesNoFrame() {
        val broken = File(app.cacheDir, "broken.mp4").apply { writeBytes(ByteArray(100)) }
        // The shadow retriever throws for this path, as for a file that holds no video.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.path), IllegalArgumentException("not a video"))
        // createVideoFramePicture returns null instead of passing the exception on.
        assertNull(VideoUtils.createVideoFramePicture(app, broken.path))
    }

    @Test
    fun recordAVideo() {
        // Registers an activity for ACTION_VIDEO_CAPTURE so the capture intent resolves to a
        // camera app.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_VIDEO_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "VideoCamera" } })
        registerGallery()
        val (main, frg) = openVideos()
        frg.view(R.id.action_camera).performClick()
        var camera: Intent? = null
        // Other started intents are passed over until the capture intent shows up.
        waitUntil { camera = shadowOf(main).nextStartedActivity; camera?.action == MediaStore.ACTION_VIDEO_CAPTURE }
        // meanwhile the camera app records into the file the app entered in the media store
        val controller = AppDriver.controllerOf(main)
        // Pausing and stopping MainAct plays the app going to the background while the camera
        // records.
        controller.pause().stop()
        idle(1000)
        // The recording's path is the DATA column of the last row the app inserted into the media
        // store.
        val path = shadowOf(app.contentResolver).insertStatements.last().contentValues.getAsString(MediaStore.MediaColumns.DATA)
        // The empty name goes unused because the file is given; the clip lasts 3 s, to be shown as
        // "00:03".
        val recorded = phoneVideo("", 3, File(path))
        controller.restart()
        // The result is delivered between restart and resume, as when coming back from the camera.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        controller.resume()
        waitUntil { idle(1000); rows(frg) == listOf("默认视频 1个视频") }
        // The stored video takes the recorded file's name without extension.
        assertEquals(recorded.nameWithoutExtension to "00:03", io { videoDao.getVideos() }.single().let { it.videoName to it.duration })
        // follow() returning null means returning from the camera started no further activity.
        assertNull("no lock screen after recording", AppDriver.follow())
    }

    @Test
    fun theFreeQuota() {
        val clips = listOf(phoneVideo("clip1"), phoneVideo("clip2"))
        registerGallery(*clips.toTypedArray())
        val (main, frg) = openVideos { seedVideo(0, "默认视频", "v1"); seedVideo(0, "默认视频", "v2") }
        pickAll { frg.view(R.id.action_picker).performClick() }
        // With 2 stored and 2 picked the total would be 4, over the free limit of 3, so the tip
        // shows; while window returns null the text reads "null" and polling goes on.
        waitUntil { (window(R.id.tv_vip_tips) as TextView?)?.text.toString() == "非会员最多只能存储3个视频，开通会员即可无限存储" }
        // The refused import stored nothing and left the phone's clips in place.
        assertTrue(io { videoDao.getVideos() }.size == 2 && clips.all { it.exists() })
        inWindow(R.id.ll_btn).performClick()
        idle()
        assertEquals("join goes to the VIP tab", 2, main.binding.viewPager.currentItem)
        AppDriver.tab(main, 1)
        // v3 brings the count to 3, exactly the free limit.
        seedVideo(0, "默认视频", "v3")
        // At the limit both actions show the tip instead of opening; each tip is closed before the
        // next tap.
        for (action in listOf(R.id.action_picker, R.id.action_camera)) {
            frg.view(action).performClick()
            waitUntil { window(R.id.tv_vip_tips) != null }
            inWindow(R.id.close).performClick()
            idle()
        }
        assertNull("at the limit neither picker nor camera opens", shadowOf(main).nextStartedActivity)
        // Writes a user row with membership fields and an expiry one day (86,400,000 ms) ahead;
        // the same pick then imports both clips: 3 + 2 = 5.
        io { DbManager.getUserDao(app).inertUser(User(1, "1,2,3,4,5,6", 1, System.currentTimeMillis() + 86_400_000L)) }
        pickAll { frg.view(R.id.action_picker).performClick() }
        waitUntil { rows(frg) == listOf("默认视频 5个视频") }
    }

    // jobs 13 and 14

    private lateinit var seeded: List<Video>

    /** the videos tab with v1, v2 in the album 旅行, then a tap on that album */
    private fun openAlbum(): VideoAlbumAct {
        // seeded is assigned inside the before hook, so it is set by the time openVideos returns;
        // the album is created first so seedVideo can count into type id 1.
        val (_, frg) = openVideos { album("旅行", 1); seeded = listOf(seedVideo(1, "旅行", "v1"), seedVideo(1, "旅行", "v2")) }
        waitUntil { rows(frg).contains("旅行 2个视频") }
        row(frg, "旅行").performClick()
        val act = AppDriver.follow() as VideoAlbumAct
        // The grid fills asynchronously, so idle runs inside the wait until both rows show.
        waitUntil { idle(500); grid(act).size == 2 }
        return act
    }

    private fun grid(act: VideoAlbumAct) = items(act.findViewById<RecyclerView>(R.id.mRecyclerView))

    private fun tap(act: VideoAlbumAct, name: String) {
        // Rows are matched by the name's index in act.videos, assuming the grid follows that list.
        grid(act)[act.videos.indexOfFirst { it.videoName == name }].performClick()
        idle()
    }

    private fun title(act: VideoAlbumAct) = text(act.window.decorView, R.id.tv_title)

    /**
     * The .mp4 files in the reduction directory, i.e. videos restored to the system gallery;
     * listFiles gives null if the folder is missing, and !! then throws.
     */
    private fun restored() = File(DIRManager.getReductionFilePath(app)).listFiles { f -> f.name.endsWith(".mp4") }!!.toList()

    @Test
    fun selectAllDeleteToTheRecycleBinAndImport() {
        val act = openAlbum()
        assertEquals("旅行", title(act))
        click(act, R.id.ll_edit)
        // Edit mode turns the title into a selection counter, starting at 0.
        assertEquals("已选择0个视频", title(act))
        click(act, R.id.ll_delete)
        // Deleting with nothing selected only toasts.
        assertEquals("请先选择视频", getTextOfLatestToast())
        tap(act, "v1")
        assertEquals("已选择1个视频", title(act))
        click(act, R.id.ll_select_all)
        // With 1 of 2 selected, select all selects both and its label flips to 全不选.
        assertEquals("已选择2个视频" to "全不选", title(act) to text(act.window.decorView, R.id.tv_select_all))
        click(act, R.id.ll_delete)
        assertEquals("选中视频将暂存“回收站”，可在“我的-回收站”中查看。", text(inWindow(R.id.tv_tips).rootView, R.id.tv_tips))
        inWindow(R.id.btn_sure).performClick()
        waitUntil { idle(500); grid(act).isEmpty() }
        assertEquals(2, io { videoDao.getIsDeleteVideos() }.size)
        assertTrue(act.findViewById<View>(R.id.tv_empty_video).isShown)
        // The title shows the album name again, so the delete leaves edit mode.
        assertEquals("旅行", title(act))
        // The emptied album's count drops to 0 and its cover is cleared to "".
        assertEquals(0 to "", videoType(1).let { it.totalCount to it.imgCover })
        // the emptied album takes new videos from its own + menu
        registerGallery(phoneVideo("clip1"))
        // action_photo on the album screen opens the same picker, and the clip lands in this album
        // rather than the default one.
        pickAll { click(act, R.id.action_photo) }
        waitUntil { idle(500); grid(act).size == 1 }
        assertEquals(1, videoType(1).totalCount)
        assertTrue(File(DIRManager.getVideoDIRPathByTypeName("旅行", app, "clip1.video")).exists())
    }

    @Test
    fun moveToAnotherAlbumAndRestoreToTheSystemGallery() {
        val act = openAlbum()
        click(act, R.id.ll_edit)
        tap(act, "v1")
        click(act, R.id.ll_move)
        idle(500)
        // The move dialog lists only the other albums, here just 默认视频, since 旅行 is the source.
        val target = items(inWindow(R.id.rv_dir) as RecyclerView).single()
        assertEquals("默认视频", (target as TextView).text)
        target.performClick()
        waitUntil { idle(500); grid(act).size == 1 }
        assertEquals(listOf("v1"), io { videoDao.getVideosByType(0) }.map { it.videoName })
        // After the move each album holds one video: type ids 0 and 1 both count 1.
        assertEquals(listOf(1, 1), listOf(0, 1).map { videoType(it).totalCount })
        // The target album, empty before, takes the moved video's frame as its cover.
        assertEquals(seeded[0].framePath, videoType(0).imgCover)
        // v2's plain copy is read before restoring, to compare with the restored file.
        val plain = File(seeded[1].videoBoxPath).readBytes()
        click(act, R.id.ll_edit)
        tap(act, "v2")
        click(act, R.id.ll_reduction)
        assertEquals("选中视频将还原到系统相册。", text(inWindow(R.id.tv_tips).rootView, R.id.tv_tips))
        inWindow(R.id.btn_sure).performClick()
        waitUntil { idle(500); grid(act).isEmpty() }
        // A restored video leaves the database altogether, recycle bin included.
        assertEquals(listOf("v1"), io { videoDao.getVideos() + videoDao.getIsDeleteVideos() }.map { it.videoName })
        assertFalse(File(seeded[1].videoPath).exists())
        assertArrayEquals(plain, restored().single().readBytes())
    }

    @Test
    fun playAVideoAndRestoreItFromThePlayer() {
        val act = openAlbum()
        tap(act, "v1")
        val player = next<VideoPlayerAct>()
        // the host's part: the media player knows the file, and the video's surface appears
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(seeded[0].videoBoxPath), ShadowMediaPlayer.MediaInfo(7000, 0))
        val view = player.findViewById<View>(R.id.video_player).find { it is VideoView } as VideoView
        // Robolectric creates no real surface, so the surface callbacks are fired by hand;
        // VideoView opens its video once the surface exists.
        shadowOf(view).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(view.holder) }
        idle()
        assertTrue(view.isPlaying)
        val bar = player.findViewById<StandardGSYVideoPlayer>(R.id.video_player)
        bar.fullscreenButton.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        bar.backButton.performClick()
        assertEquals("back leaves full screen first", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        assertFalse(player.isFinishing)
        // Restoring from the player asks for confirmation and then finishes the player.
        click(player, R.id.ll_reduction)
        inWindow(R.id.btn_sure).performClick()
        waitUntil { idle(500); player.isFinishing }
        AppDriver.back(player)
        waitUntil { idle(500); grid(act).size == 1 }
        assertEquals(listOf("v2"), io { videoDao.getVideos() }.map { it.videoName })
        assertEquals("the cover went with v1", seeded[1].framePath, videoType(1).imgCover)
        // The restore wrote exactly one .mp4 to the reduction directory.
        assertEquals(1, restored().size)
    }
}
