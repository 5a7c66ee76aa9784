/*
 * Tests the recycle bin screen end to end under Robolectric, with photo and video tabs, restoring,
 * deleting for good and the free user's quota. Each test seeds photos or videos straight into the
 * private directories and the database, already marked deleted. It then opens the bin from the
 * screen that openMe returns and taps rows and buttons on one tab's page. It confirms the tip
 * dialog, waits with settle until the list shrinks, and checks the DAOs. tearDown calls
 * AppDriver.resetProcess after every test.
 */
package com.solrara.simixiangceweishi.ui.me

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.solrara.simixiangceweishi.AppDriver
import com.solrara.simixiangceweishi.AppDriver.app
import com.solrara.simixiangceweishi.AppDriver.click
import com.solrara.simixiangceweishi.AppDriver.idle
import com.solrara.simixiangceweishi.AppDriver.io
import com.solrara.simixiangceweishi.AppDriver.settle
import com.solrara.simixiangceweishi.R
import com.solrara.simixiangceweishi.core.DIRManager
import com.solrara.simixiangceweishi.core.FileEnDecryptUtils
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.entity.Photo
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.data.entity.Video
import com.solrara.simixiangceweishi.ui.main.MainAct
import com.solrara.simixiangceweishi.ui.me.frag.RecyclePhotoFrg
import com.solrara.simixiangceweishi.ui.me.frag.RecycleVideoFrg
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycleBinTest {

    @After
    fun tearDown() = AppDriver.resetProcess()

    /** a photo of the default album (encrypted file, decrypted copy), put in the recycle bin [daysAgo] */
    private fun deletedPhoto(name: String, daysAgo: Int = 0) {
        // The decrypted copy gets 64 bytes, and its directory is made first, so encrypt has a
        // source file to read. The encrypted target's directory is made on the next line for the
        // same reason.
        val box = DIRManager.getPhotoDecryptFile(app, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val path = DIRManager.getPhotoDIRPathByTypeName("默认相册", app, name).also { File(it).parentFile!!.mkdirs() }
        FileEnDecryptUtils.encrypt(box.path, path)
        io {
            DbManager.getPhotoDao(app).insertPhoto(Photo(name, path, box.path, 0, System.currentTimeMillis()))
            // The deletion time is passed in milliseconds, with 86_400_000 per day. For example,
            // daysAgo 40 stamps the photo 40 × 86_400_000 ms before now.
            DbManager.getPhotoDao(app).deletePhotoByBoxPath(box.path, System.currentTimeMillis() - daysAgo * 86_400_000L)
        }
    }

    /**
     * Works the same way as deletedPhoto for the default video album, always stamped with the
     * current time.
     */
    private fun deletedVideo(name: String) {
        val box = DIRManager.getVideoDecryptFile(app, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val path = DIRManager.getVideoDIRPathByTypeName("默认视频", app, name).also { File(it).parentFile!!.mkdirs() }
        FileEnDecryptUtils.encrypt(box.path, path)
        io {
            DbManager.getVideoDao(app).insertVideo(Video(name, path, box.path, null, null, 0, "00:01", System.currentTimeMillis()))
            DbManager.getVideoDao(app).deleteVideoByBoxPath(box.path, System.currentTimeMillis())
        }
    }

    private fun openBin(main: MainAct): RecycleBinAct {
        click(main, R.id.ll_recyclebin)
        // The cast fails the test if the click started any activity other than the bin.
        return AppDriver.follow() as RecycleBinAct
    }

    /** the page of the bin's tab [cls] */
    private fun page(bin: RecycleBinAct, cls: Class<*>) = bin.supportFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    /**
     * The `!!` fails at once if the page has no recyclerView.
     */
    private fun list(page: View) = page.findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun tap(page: View, id: Int) {
        page.findViewById<View>(id)!!.performClick()
        // idle runs the work that the click posted before the caller asserts anything.
        idle()
    }

    /** the tip dialog's confirm button, once the dialog shows */
    private fun confirm() {
        // The dialog may show only after the tap's work finishes, so settle polls for it before
        // btn_sure is clicked.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_sure)!!.performClick()
    }

    @Test
    fun selectedPhotosAreRestoredToTheirAlbum() {
        val main = openMe(vip)
        // The photo is 40 days old and still expected in the list for this user. Compare the free
        // user's 31-day-old photo, which the third test expects to be dropped.
        deletedPhoto("a.jpg", 40)
        val page = page(openBin(main), RecyclePhotoFrg::class.java)
        settle { list(page).adapter?.itemCount == 1 }
        // Tapping the only row selects it, so the restore button has something to act on.
        list(page).getChildAt(0).performClick()
        tap(page, R.id.ll_reduction_recycler)
        confirm()
        settle { list(page).adapter?.itemCount == 0 }
        // After the restore, the photo is live again under type 0, and the album's totalCount has
        // gone up to 1.
        assertEquals(1, io { DbManager.getPhotoDao(app).getPhotosByType(0).size })
        assertEquals(1, io { DbManager.getPhotoTypeDao(app).getPhotoTypeByTypeId(0)!!.totalCount })
    }

    @Test
    fun theVideoTabDeletesForGoodOrRestoresAll() {
        val main = openMe(vip)
        deletedVideo("a.mp4"); deletedVideo("b.mp4"); deletedVideo("c.mp4")
        val bin = openBin(main)
        ((bin.findViewById<ViewGroup>(R.id.segmentTabLayout)!!.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        idle()
        assertEquals(1, bin.findViewById<ViewPager>(R.id.viewpager)!!.currentItem)
        val page = page(bin, RecycleVideoFrg::class.java)
        settle { list(page).adapter?.itemCount == 3 }
        list(page).getChildAt(0).performClick()
        // Deleting for good the one selected video leaves 2 rows. Select all then restores both,
        // so 2 videos and a count of 2 end up in type 0.
        tap(page, R.id.ll_delete_recycle)
        confirm()
        settle { list(page).adapter?.itemCount == 2 }
        tap(page, R.id.ll_select_all)
        tap(page, R.id.ll_reduction_recycler)
        confirm()
        settle { list(page).adapter?.itemCount == 0 }
        assertEquals(2, io { DbManager.getVideoDao(app).getVideosByType(0).size })
        assertEquals(2, io { DbManager.getVideoTypeDao(app).getVideoTypeByTypeId(0)!!.totalCount })
    }

    @Test
    fun aFreeUsersBinDropsOldItemsAndKeepsToTheQuota() {
        // vip0MaxPhotos = 1 sets this free user's quota to a single photo.
        val main = openMe(User(1, "1,2,3,4,5,6", vip0MaxPhotos = 1))
        deletedPhoto("old.jpg", 31)
        deletedPhoto("a.jpg")
        // b.jpg is a live photo of album 0, so it already fills the quota of 1. Restoring a.jpg
        // would make 2.
        io { DbManager.getPhotoDao(app).insertPhoto(Photo("b.jpg", "b", "b", 0, 0)) }
        val page = page(openBin(main), RecyclePhotoFrg::class.java)
        settle { list(page).adapter?.itemCount == 1 }
        // The 31-day-old photo must be gone from the database itself, not only hidden from the
        // list.
        settle { io { DbManager.getPhotoDao(app).getIsDeletePhotos() }.map { it.photoName } == listOf("a.jpg") }
        tap(page, R.id.ll_reduction_recycler)
        // A restore with no row selected only shows a toast.
        settle { ShadowToast.getTextOfLatestToast() == "请先选择照片" }
        list(page).getChildAt(0).performClick()
        tap(page, R.id.ll_reduction_recycler)
        settle { ShadowToast.getTextOfLatestToast() == "您是非VIP会员，恢复后的相册总容量已超过1张，无法进行恢复操作" }
        assertEquals(1, io { DbManager.getPhotoDao(app).getIsDeletePhotos().size })
    }
}
