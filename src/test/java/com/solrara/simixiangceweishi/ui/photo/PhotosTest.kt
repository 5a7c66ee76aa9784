/*
 * Tests the photos tab, album management, photo import and the album and preview screens under
 * Robolectric, checking the UI together with the database and files behind it. openPhotos starts
 * MainAct for a user, and seed writes photos straight through the DAOs with an encrypted file and
 * a decrypted copy each. Tests then act through click helpers and wait with idle, settle or
 * waitUntil for the screens to reflect each step. The dialog helpers always read ShadowDialog's
 * latest dialog, so each step acts on the dialog that appeared last. The photos field is set only
 * by openDefault and may be read only in tests that call it.
 */
package com.solrara.simixiangceweishi.ui.photo

import android.Manifest.permission.*
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.github.clans.fab.FloatingActionButton
import com.github.clans.fab.FloatingActionMenu
import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.AppDriver.app
import com.solrara.simixiangceweishi.AppDriver.click
import com.solrara.simixiangceweishi.AppDriver.idle
import com.solrara.simixiangceweishi.AppDriver.io
import com.solrara.simixiangceweishi.AppDriver.settle
import com.solrara.simixiangceweishi.AppDriver.waitUntil
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.entity.PhotoType
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.photoselect.ui.ImageSelectAct
import com.solrara.simixiangceweishi.ui.main.MainAct
import com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg
import com.solrara.simixiangceweishi.widget.PhotoViewPager
import com.solrara.simixiangceweishi.widget.SelectDirPop
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaScannerConnection
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Jobs 7 to 10: albums on the photos tab, importing photos, an album's photos (PhotoAlbumAct), the preview (PhotoPreviewAct) */
@RunWith(RobolectricTestRunner::class)
class PhotosTest {

    @After
    fun tearDown() = AppDriver.resetProcess()

    /**
     * This name is used both as the default album's typeName and as its directory name.
     */
    private val default = "默认相册"
    /**
     * The three tip texts are compared exactly with the app's dialogs.
     */
    private val vipTip = "非会员最多只能存储10张照片，开通会员即可无限存储"
    private val toRecycleBin = "选中图片将暂存“回收站”，可在“我的-回收站”中查看。"
    private val toGallery = "选中图片将还原到系统相册。"
    /**
     * assertArrayEquals compares the request with this array in order, so the order of the two
     * permissions matters.
     */
    private val storage = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
    private lateinit var photos: List<Photo>

    /**
     * The getters call DbManager again on each use rather than keeping a DAO.
     */
    private val photoDao get() = DbManager.getPhotoDao(app)
    private val typeDao get() = DbManager.getPhotoTypeDao(app)
    /**
     * The `!!` fails the test if no album has this typeId.
     */
    private fun album(typeId: Int) = io { typeDao.getPhotoTypeByTypeId(typeId)!! }
    private fun ids(list: List<Photo>) = list.map { it.photoId }

    /** A JPEG picture of 8 x 6 pixels, its colour from its name */
    private fun picture(dir: File, name: String) = File(dir.apply { mkdirs() }, name).apply {
        // All 48 pixels of the 8 × 6 image take the name's hashCode as their colour, so pictures
        // with different names get different content.
        ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 8, 6, IntArray(48) { name.hashCode() }, 0, 8) }, "jpg", this)
    }

    /**
     * The returned files keep the order of names, which callers rely on, for example with take(2).
     */
    private fun gallery(vararg names: String) = names.map { picture(app.getExternalFilesDir("DCIM")!!, it).apply { AppDriver.MediaStoreProvider.files.add(path) } }
    /**
     * Tests take this set before and after a restore; the difference is the single file written to
     * the system gallery.
     */
    private fun galleryFiles() = File(DIRManager.getReductionFilePath(app)).listFiles()!!.filter { it.isFile }.toSet()

    /** MainAct on its photos tab, after the first start set the password; [vipLevel] 0 is a free user */
    private fun openPhotos(vipLevel: Int = 0): PrivatePhotoFrg {
        // The user's last argument lies one day (86_400_000 ms) after now. registerGallery runs in
        // the block handed to openMain.
        val main = AppDriver.openMain(User(1, "1,2,3,4,5,6", vipLevel, System.currentTimeMillis() + 86_400_000)) { AppDriver.registerGallery() }
        idle()
        return main.supportFragmentManager.fragments.first { it is PrivatePhotoFrg } as PrivatePhotoFrg
    }

    /** [count] photos in the album, stored as an import stores them: encrypted file and decrypted copy */
    private fun seed(typeId: Int, typeName: String, count: Int): List<Photo> = io {
        repeat(count) {
            // n counts live and deleted photos plus one, so repeated seeds keep numbering. For
            // example, after 9 photos the next seed writes p10 rather than reusing p1.
            val n = photoDao.getPhotos().size + photoDao.getIsDeletePhotos().size + 1
            // getPhotoDecryptFile is called with an empty name only to find the decrypted-copy
            // directory.
            val box = picture(DIRManager.getPhotoDecryptFile(app, "").parentFile!!, "p$n.jpg")
            val enc = File(DIRManager.getPhotoDIRPathByTypeName(typeName, app, "p$n.photo")).apply { parentFile!!.mkdirs() }
            FileEnDecryptUtils.encrypt(box.path, enc.path)
            photoDao.insertPhoto(Photo("p$n", enc.path, box.path, typeId, n.toLong()))
        }
        photoDao.getPhotosByType(typeId).also {
            // The album's count and cover are set here by hand. The cover is the first photo that
            // getPhotosByType returns, and the rows' "N张照片" text shows this count.
            typeDao.updatePhotoTotalCount(typeId, it.size)
            typeDao.updatePhotoCoverByTypeId(typeId, it[0].photoBoxPath)
        }
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as Dialog
    /**
     * This returns null when no dialog or no such view exists, so waitUntil can keep polling.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()
    /**
     * check fails the test when performClick returns false, that is, when the view had no click
     * listener.
     */
    private fun tapInDialog(id: Int) = check(latestDialog().findViewById<View>(id).performClick()).also { idle() }

    /** Types [text] into the dialog's [field] and confirms */
    private fun enter(field: Int, text: String) {
        latestDialog().findViewById<EditText>(field).setText(text)
        tapInDialog(R.id.btn_sure)
    }

    /** Taps [button], then the confirm button of the tip dialog, which shows [tip] */
    private fun confirm(act: Activity, button: Int, tip: String) {
        click(act, button)
        // The tip text is asserted before confirming, so a different dialog is never confirmed by
        // mistake.
        assertEquals(tip, dialogText(R.id.tv_tips))
        tapInDialog(R.id.btn_sure)
    }

    /**
     * Only rows currently laid out are searched. first throws NoSuchElementException when no row
     * shows the name.
     */
    private fun albumRow(frg: PrivatePhotoFrg, name: String): View = frg.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.typeName).text == name } }

    private fun rowCount(frg: PrivatePhotoFrg, name: String) =
        runCatching { albumRow(frg, name).findViewById<TextView>(R.id.total_count).text.toString() }.getOrNull()

    /** Taps [entry] of the album's settings popup */
    private fun settings(frg: PrivatePhotoFrg, name: String, entry: Int) {
        albumRow(frg, name).findViewById<View>(R.id.ll_settings).performClick()
        assertTrue(frg.popDirSettings.isShowing)
        frg.popDirSettings.contentView.findViewById<View>(entry).performClick()
        idle()
    }

    /** Taps the + menu's button under [root] (opening, it shows the storage tip: 知道了), then its entry [id] */
    private fun menu(root: View, id: Int) {
        val menu = root.findViewById<FloatingActionMenu>(R.id.floating_actionmeun_photo)
        (0 until menu.childCount).map(menu::getChildAt).first { it is FloatingActionButton && it.id == View.NO_ID }.performClick()
        idle(1000)
        assertTrue(menu.isOpened)
        // The storage tip does not always show, so it is dismissed only when the latest showing
        // dialog's tv_sure reads 知道了.
        if (ShadowDialog.getLatestDialog()?.isShowing == true && dialogText(R.id.tv_sure) == "知道了") tapInDialog(R.id.btn_sure)
        root.findViewById<View>(id).performClick()
    }

    /**
     * ImageSelectAct names its grid recyclerView, while the album and cover screens use
     * mRecyclerView.
     */
    private fun grid(act: Activity): RecyclerView = act.findViewById(if (act is ImageSelectAct) R.id.recyclerView else R.id.mRecyclerView)

    /** Picks the first [count] pictures in the app's own picker and confirms */
    private fun pick(count: Int) {
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val picker = AppDriver.follow() as ImageSelectAct
        idle()
        // This taps the first count cells in the order they are laid out, then confirms and goes
        // back to the screen that opened the picker.
        repeat(count) { grid(picker).getChildAt(it).performClick() }
        picker.findViewById<View>(R.id.tv_confirm).performClick()
        AppDriver.back(picker)
    }

    /** Album [name] with [count] photos, opened from the photos tab, its grid loaded */
    private fun openAlbum(frg: PrivatePhotoFrg, name: String, count: Int): PhotoAlbumAct {
        // Waiting for the count text also makes sure the row is laid out, so it can be tapped.
        waitUntil { rowCount(frg, name) == "${count}张照片" }
        albumRow(frg, name).performClick()
        return (AppDriver.follow() as PhotoAlbumAct).also { a -> settle { grid(a).childCount == count } }
    }

    /**
     * The seed runs after the tab has opened, and its photos, in getPhotosByType order, are kept
     * in photos.
     */
    private fun openDefault(count: Int) = openPhotos().let { photos = seed(0, default, count); openAlbum(it, default, count) }
    private fun title(act: Activity) = act.findViewById<TextView>(R.id.tv_title).text.toString()

    /** Edit mode with the photos at [positions] tapped */
    private fun select(album: PhotoAlbumAct, vararg positions: Int) {
        click(album, R.id.ll_edit)
        positions.forEach { grid(album).getChildAt(it).performClick() }
        // The title counts the selection. For example, select(album, 1) expects 已选择1张照片, and
        // select(album) with no positions expects 0.
        assertEquals("已选择${positions.size}张照片", title(album))
    }

    private fun preview(album: PhotoAlbumAct, index: Int): PhotoPreviewAct {
        grid(album).getChildAt(index).performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        return AppDriver.follow() as PhotoPreviewAct
    }

    // Job 7: albums

    @Test
    fun albumsAreCreatedRenamedGivenACoverAndDeleted() {
        val frg = openPhotos()
        // A fresh user starts with only the empty default album.
        assertEquals("0张照片", rowCount(frg, default))
        frg.requireView().findViewById<View>(R.id.ll_add).performClick()
        enter(R.id.tv_name, "旅行")
        waitUntil { rowCount(frg, "旅行") == "0张照片" }
        // The first album created gets typeId 1, and a directory named after it.
        assertEquals(1, album(1).typeId)
        assertTrue(File(DIRManager.getPhotoDIRPathByTypeName("旅行", app, "")).isDirectory)
        settings(frg, "旅行", R.id.rename)
        enter(R.id.et_new_name, "海边")
        waitUntil { rowCount(frg, "海边") != null }
        waitUntil { File(DIRManager.getPhotoDIRPathByTypeName("海边", app, "")).isDirectory }

        // typeId 1 is still the album now named 海边, even though the files go under the old name's
        // directory.
        val seeded = seed(1, "旅行", 2)
        waitUntil { rowCount(frg, "海边") == "2张照片" }
        settings(frg, "海边", R.id.cover)
        // The cover entry opens PhotoAlbumAct as a chooser titled 选择封面. Tapping the second cell
        // and going back stores seeded[1] as the cover.
        val chooser = AppDriver.follow() as PhotoAlbumAct
        assertEquals("选择封面", title(chooser))
        settle { grid(chooser).childCount == 2 }
        grid(chooser).getChildAt(1).performClick()
        AppDriver.back(chooser)
        waitUntil { album(1).imgCover == seeded[1].photoBoxPath }
        settle { albumRow(frg, "海边").findViewById<ImageView>(R.id.photo_cover).drawable != null }

        // Deleting an album leaves only the default album and puts both of its photos into the
        // recycle bin.
        settings(frg, "海边", R.id.delete)
        assertEquals(app.getString(R.string.tips_photo_delete), dialogText(R.id.desc))
        tapInDialog(R.id.btn_sure)
        waitUntil { rowCount(frg, "海边") == null }
        assertEquals(listOf(default), io { typeDao.getPhotoTypes() }.map { it.typeName })
        assertEquals(ids(seeded), ids(io { photoDao.getIsDeletePhotos() }).sorted())
    }

    @Test
    fun emptyAndTakenNamesAndChangesToTheDefaultAlbumAreRefused() {
        val frg = openPhotos()
        // A blank name of two spaces and the default album's name are each refused with a toast.
        // The dialog stays open, so the test dismisses it.
        for ((name, toast) in listOf("  " to "请输入相册名称", default to "不能创建同名相册")) {
            frg.requireView().findViewById<View>(R.id.ll_add).performClick()
            enter(R.id.tv_name, name)
            waitUntil { ShadowToast.getTextOfLatestToast() == toast }
            latestDialog().dismiss()
        }
        settings(frg, default, R.id.rename)
        assertEquals("默认相册不能重命名", ShadowToast.getTextOfLatestToast())
        settings(frg, default, R.id.delete)
        assertEquals("默认相册不能删除", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(default), io { typeDao.getPhotoTypes() }.map { it.typeName })
    }

    // Job 8: importing photos

    @Test
    fun picturesPickedFromTheGalleryAreEncryptedIntoTheDefaultAlbum() {
        val frg = openPhotos()
        shadowOf(app).grantPermissions(*storage)
        // Three pictures go into the gallery and two are picked. Their bytes are read first
        // because the originals are expected to be deleted by the import.
        val picked = gallery("a.jpg", "b.jpg", "c.jpg").take(2)
        val bytes = picked.map { it.readBytes() }
        menu(frg.requireView(), R.id.action_picker)
        pick(2)
        waitUntil { rowCount(frg, default) == "2张照片" }
        assertEquals("完成", dialogText(R.id.tv_tips))
        val imported = io { photoDao.getPhotos() }.sortedBy { it.photoName }
        assertEquals(listOf("a", "b"), imported.map { it.photoName })
        for ((photo, original) in imported.zip(bytes)) {
            // Each photo is encrypted under the default album directory as photoName.photo. Both
            // its decryption and its decrypted copy must equal the original bytes.
            assertTrue(photo.photoPath.endsWith("/safephoto/private_photo/默认相册/${photo.photoName}.photo"))
            assertArrayEquals(original, File(FileEnDecryptUtils.decrypt(photo.photoPath, "${app.cacheDir}/plain", 10)).readBytes())
            assertArrayEquals(original, File(photo.photoBoxPath).readBytes())
        }
        assertFalse(picked.any { it.exists() })
        // getShownDialogs looks at every dialog shown during the import, because this tip need not
        // be the latest one.
        assertTrue(ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tv_tips)?.text?.startsWith("1、为了保护数据安全") == true })
        assertTrue(album(0).imgCover in imported.map { it.photoBoxPath })
        idle(1000)
        // The completion dialog has to close by itself after the wait.
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun aPhotoTakenWithTheCameraIsImportedEvenPastTheFreeLimitForAVip() {
        // The VIP user starts with 10 photos, the free limit in vipTip, and the camera shot makes
        // 11.
        val frg = openPhotos(vipLevel = 1)
        seed(0, default, 10)
        shadowOf(app).grantPermissions(*storage, CAMERA)
        // A resolvable activity is registered, so the capture intent has a target to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        menu(frg.requireView(), R.id.action_camera)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val capture = shadowOf(app).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The camera's output is simulated: a picture is written at the newest path in
        // MediaStoreProvider.files, and then RESULT_OK is delivered.
        val shot = File(AppDriver.MediaStoreProvider.files.last()).let { picture(it.parentFile!!, it.name) }
        shadowOf(frg.requireActivity()).receiveResult(capture, Activity.RESULT_OK, null)
        waitUntil { rowCount(frg, default) == "11张照片" }
        assertTrue(io { photoDao.getPhotos() }.any { it.photoName == shot.nameWithoutExtension })
        assertFalse(shot.exists())
    }

    @Test
    fun pastTheFreeLimitTheVipTipShowsInsteadOfImporting() {
        val frg = openPhotos()
        shadowOf(app).grantPermissions(*storage)
        // Nine photos plus two picks would make 11, over the limit of 10, so only the tip shows
        // and the count stays 9.
        seed(0, default, 9)
        gallery("a.jpg", "b.jpg")
        menu(frg.requireView(), R.id.action_picker)
        pick(2)
        waitUntil { dialogText(R.id.tv_vip_tips) == vipTip }
        idle(500)
        assertEquals(9, io { photoDao.getPhotos() }.size)

        // With a tenth photo the limit is already reached, so the tip shows when the menu entry is
        // tapped and no picker starts.
        seed(0, default, 1)
        latestDialog().dismiss()
        menu(frg.requireView(), R.id.action_picker)
        waitUntil { latestDialog().isShowing }
        assertEquals(vipTip, dialogText(R.id.tv_vip_tips))
        assertNull(shadowOf(app).peekNextStartedActivity())
        tapInDialog(R.id.ll_btn)
        // The tip's ll_btn switches MainAct's pager to page 2.
        assertEquals(2, (frg.requireActivity() as MainAct).binding.viewPager.currentItem)
    }

    @Test
    fun thePickerOpensOnlyOnceTheStoragePermissionsAreGranted() {
        val frg = openPhotos()
        for (granted in listOf(false, true)) {
            menu(frg.requireView(), R.id.action_picker)
            waitUntil { shadowOf(app).peekNextStartedActivity() != null }
            val request = shadowOf(app).nextStartedActivity
            val asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
            assertArrayEquals(storage, asked)
            if (granted) shadowOf(app).grantPermissions(*asked)
            // the system's permission screen answers, as Android delivers it
            shadowOf(frg.requireActivity()).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { if (granted) 0 else -1 }))
            idle()
            assertEquals(granted, AppDriver.follow() is ImageSelectAct)
        }
    }

    @Test
    fun aPermissionAnsweredAfterTheMainScreenIsRecreatedReachesThePhotosTab() {
        val frg = openPhotos()
        menu(frg.requireView(), R.id.action_picker)
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val request = shadowOf(app).nextStartedActivity
        val asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(app).grantPermissions(*asked)
        // the screen is rotated while the system's permission screen is up
        val main = AppDriver.controllerOf(frg.requireActivity()).recreate().get()
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size)))
        idle()
        assertTrue(AppDriver.follow() is ImageSelectAct)
    }

    @Test
    fun picturesPickedInAnAlbumAreEncryptedIntoItUpToTheFreeLimit() {
        val frg = openPhotos()
        shadowOf(app).grantPermissions(*storage)
        frg.requireView().findViewById<View>(R.id.ll_add).performClick()
        enter(R.id.tv_name, "旅行")
        waitUntil { rowCount(frg, "旅行") != null }
        // Eight photos plus two picks reach exactly 10, which is still allowed. The next attempt
        // shows the VIP tip.
        seed(1, "旅行", 8)
        val album = openAlbum(frg, "旅行", 8)
        gallery("a.jpg", "b.jpg")
        menu(album.window.decorView, R.id.action_photo)
        pick(2)
        settle { grid(album).childCount == 10 && album(1).totalCount == 10 }
        // Seeded names start with p, so filtering them out leaves only the two imported photos.
        assertEquals(listOf("a", "b"), io { photoDao.getPhotosByType(1) }.map { it.photoName }.filter { !it.startsWith("p") }.sorted())
        assertTrue(File(DIRManager.getPhotoDIRPathByTypeName("旅行", app, "a.photo")).exists())

        menu(album.window.decorView, R.id.action_photo)
        waitUntil { dialogText(R.id.tv_vip_tips) == vipTip }
        tapInDialog(R.id.ll_btn)
        // From an album, the tip's ll_btn finishes the album screen and moves MainAct to page 2.
        assertTrue(album.isFinishing)
        assertEquals(2, (frg.requireActivity() as MainAct).binding.viewPager.currentItem)
    }

    // Job 9: an album's photos

    @Test
    fun allPhotosSelectedInEditModeGoToTheRecycleBin() {
        val album = openDefault(3)
        select(album)
        click(album, R.id.ll_select_all)
        assertEquals("已选择3张照片", title(album))
        assertEquals("全不选", album.findViewById<TextView>(R.id.tv_select_all).text)
        confirm(album, R.id.ll_delete, toRecycleBin)
        settle { grid(album).childCount == 0 }
        assertEquals(ids(photos), ids(io { photoDao.getIsDeletePhotos() }).sorted())
        assertEquals(default, title(album))
        assertEquals(View.VISIBLE, album.findViewById<View>(R.id.tv_empty).visibility)
        // Emptying the album resets its count to 0 and its cover to an empty string.
        assertEquals(0 to "", album(0).let { it.totalCount to it.imgCover })
    }

    @Test
    fun aSelectedPhotoMovesToTheAlbumChosenInThePopup() {
        // The 旅行 album is inserted before the screen opens. The popup is expected to list only
        // this album, not the default one.
        io { typeDao.insertPhotoType(PhotoType("旅行", "", 1, 0, 1)) }
        val album = openDefault(3)
        select(album, 1)
        click(album, R.id.ll_move)
        // selectDirPop is read through reflection because the test has no other handle on the
        // popup.
        val pop = PhotoAlbumAct::class.java.getDeclaredField("selectDirPop").apply { isAccessible = true }.get(album) as SelectDirPop
        val list = pop.contentView.findViewById<RecyclerView>(R.id.rv_dir)
        waitUntil { list.childCount == 1 }
        assertEquals("旅行", (list.getChildAt(0) as TextView).text)
        list.getChildAt(0).performClick()
        settle { album(1).totalCount == 1 && grid(album).childCount == 2 }
        assertEquals(ids(photos.subList(1, 2)), ids(io { photoDao.getPhotosByType(1) }))
        // The moved photo becomes the cover of the album it joined.
        assertEquals(photos[1].photoBoxPath, album(1).imgCover)
        assertEquals(2, album(0).totalCount)
    }

    @Test
    fun aSelectedPhotoIsRestoredToTheSystemGallery() {
        val album = openDefault(2)
        val bytes = File(photos[0].photoBoxPath).readBytes()
        val before = galleryFiles()
        select(album, 0)
        click(album, R.id.ll_delete)
        // Cancelling the delete dialog first checks that cancel leaves the selection in place for
        // the restore.
        tapInDialog(R.id.btn_cancle)
        confirm(album, R.id.ll_reduction, toGallery)
        settle { dialogText(R.id.tv_tips) == "完成" && grid(album).childCount == 1 }
        val file = (galleryFiles() - before).single()
        assertArrayEquals(bytes, file.readBytes())
        assertTrue(file.path in ShadowMediaScannerConnection.getSavedPaths())
        // A restore removes the encrypted file and drops the photo from the database without
        // sending it to the bin.
        assertFalse(File(photos[0].photoPath).exists())
        assertEquals(ids(photos.drop(1)), ids(io { photoDao.getPhotos() }))
        assertEquals(0, io { photoDao.getIsDeletePhotos() }.size)
        assertEquals(1, album(0).totalCount)
    }

    @Test
    fun withNothingSelectedDeleteMoveAndRestoreAskForAPhoto() {
        val album = openDefault(1)
        select(album)
        for (action in listOf(R.id.ll_delete, R.id.ll_move, R.id.ll_reduction)) {
            ShadowToast.reset()
            click(album, action)
            assertEquals("请先选择照片", ShadowToast.getTextOfLatestToast())
        }
    }

    // Job 10: the preview

    @Test
    fun theTappedPhotoIsShownDecryptedAndASwipeShowsTheNext() {
        val act = preview(openDefault(3), 1)
        val pager = act.findViewById<PhotoViewPager>(R.id.photoViewPager)
        assertEquals(1 to photos[1].photoName, pager.currentItem to title(act))
        // The PhotoView on screen is the child whose left edge equals the pager's scrollX.
        val shown = (0 until pager.childCount).map { pager.getChildAt(it) as PhotoView }.first { it.left == pager.scrollX }
        waitUntil { shown.drawable != null }
        pager.beginFakeDrag()
        // Dragging left by 60% of the width moves the pager forward by one page.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        idle(1000)
        assertEquals(2 to photos[2].photoName, pager.currentItem to title(act))
    }

    @Test
    fun aPreviewedPhotoIsDeletedToTheRecycleBinOrRestoredToTheSystemGallery() {
        val album = openDefault(3)
        var act = preview(album, 0)
        confirm(act, R.id.ll_delete, toRecycleBin)
        waitUntil { act.isFinishing }
        assertEquals(ids(photos.take(1)), ids(io { photoDao.getIsDeletePhotos() }))
        AppDriver.back(act)
        settle { grid(album).childCount == 2 }
        // After photos[0] is deleted in the preview, the album's cover moves to photos[1].
        assertEquals(photos[1].photoBoxPath, album(0).imgCover)

        // Once the first photo is gone, grid position 1 holds photos[2], which is the photo
        // restored below.
        act = preview(album, 1)
        val bytes = File(photos[2].photoBoxPath).readBytes()
        val before = galleryFiles()
        confirm(act, R.id.ll_reduction, toGallery)
        waitUntil { dialogText(R.id.tv_tips) == "完成" }
        idle(1000)
        assertTrue(act.isFinishing)
        assertEquals(ids(photos.subList(1, 2)), ids(io { photoDao.getPhotos() }))
        assertArrayEquals(bytes, (galleryFiles() - before).single().readBytes())
        assertFalse(File(photos[2].photoPath).exists())
        AppDriver.back(act)
        settle { grid(album).childCount == 1 && album(0).totalCount == 1 }
    }
}
