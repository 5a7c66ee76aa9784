/*
 * Tests MainAct's Me tab and the screens it opens: database backup and restore, theme and
 * launcher-icon choice behind a ten-second ad for free users, the policy pages and the contact
 * dialog. openMe goes through openMain and taps tab 3. vip builds a new level-1 user at each read,
 * with an expiry 86,400,000 ms (one day) after the current time. Screens the app starts are
 * reached through next, which lets the clock run until a start is recorded and then follows it.
 * photo seeds the store the same way each time: a plain file written, encrypted into the default
 * album's folder and recorded in the photo table.
 */
package com.solrara.simixiangceweishi.ui.me

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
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
import com.solrara.simixiangceweishi.ui.main.MainAct
import com.solrara.simixiangceweishi.ui.me.frag.MeFrg
import com.solrara.simixiangceweishi.widget.AdPage
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

internal val vip get() = User(1, "1,2,3,4,5,6", 1, System.currentTimeMillis() + 86_400_000L)

/** MainAct's Me tab, for a user with a password set */
internal fun openMe(user: User): MainAct = AppDriver.openMain(user).also { AppDriver.tab(it, 3) }

@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    @After
    fun tearDown() = AppDriver.resetProcess()

    /** the activity the app starts next, once it has started one */
    private fun next(): Activity {
        // Polls with settle instead of a single idle, since the start may come only after
        // background work. The !! holds because settle returns only once a start is queued.
        settle { shadowOf(app).peekNextStartedActivity() != null }
        return AppDriver.follow()!!
    }

    /**
     * Returns the RecyclerView's child at pos, that is, a row that is laid out; a position with no
     * laid-out row gives null.
     */
    private fun row(act: Activity, pos: Int) = act.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(pos)

    /** a photo of the default album as an import leaves it: encrypted file outside, decrypted copy inside */
    private fun photo(name: String, bytes: ByteArray): Photo {
        // The plain copy goes to the decrypt path and the encrypted file to the default album's
        // folder. Parent folders are created first so that both writes have a directory.
        val plain = DIRManager.getPhotoDecryptFile(app, name).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val enc = DIRManager.getPhotoDIRPathByTypeName("默认相册", app, name).also { File(it).parentFile!!.mkdirs() }
        FileEnDecryptUtils.encrypt(plain.path, enc)
        // As in DataLayerTest's constructor order, the encrypted path is second and the plain copy
        // third, which is photoBoxPath. The id Room assigns is written back onto the object.
        return Photo(name, enc, plain.path, 0, System.currentTimeMillis()).also { p -> p.photoId = io { DbManager.getPhotoDao(app).insertPhoto(p) } }
    }

    @Test
    fun backupCopiesTheDatabaseAndRestoreBringsItBack() {
        // Both storage permissions are granted first; the test without them below shows that
        // backup then writes nothing.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val main = openMe(vip)
        val kept = photo("a.jpg", byteArrayOf(1, 2, 3, 4))
        // Waits for the Me tab's count text to show its 0 form before the backup is started.
        settle { main.findViewById<TextView>(R.id.total_count)?.text.toString() == "0张照片" }
        click(main, R.id.cl_backup)
        val names = listOf("safephoto", "safephoto-shm", "safephoto-wal")
        // Backup is treated as done when each of the three SQLite files (main, -shm, -wal) in the
        // backup folder has the same length as the live file. By then the MeFrg loading dialog
        // must be closed.
        settle { names.all { File(DIRManager.getBackupPath(app), it).length() == app.getDatabasePath(it).length() } }
        assertFalse(main.supportFragmentManager.fragments.filterIsInstance<MeFrg>().first().loadingDialog.isShowing)

        // After the backup, a second photo is added and the first photo's box file is deleted;
        // restore must undo both changes.
        photo("b.jpg", byteArrayOf(5, 6))
        File(kept.photoBoxPath).delete()
        click(main, R.id.cl_restore)
        // Restore shows a dialog at once and closes it when done. Afterwards the table holds only
        // a.jpg again, its box file is back with its four original bytes, and the count moves to
        // 1.
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue(dialog.isShowing)
        settle { !dialog.isShowing }
        assertEquals(listOf("a.jpg"), io { DbManager.getPhotoDao(app).getPhotos() }.map { it.photoName })
        assertEquals(listOf<Byte>(1, 2, 3, 4), File(kept.photoBoxPath).readBytes().toList())
        settle { main.findViewById<TextView>(R.id.total_count)!!.text.toString() == "1张照片" }
    }

    @Test
    fun aFreeUserWatchesTheAdThenTheChosenThemeRecoloursTheApp() {
        val main = openMe(User(1, "1,2,3,4,5,6"))
        // A free user's tap on the theme entry first shows the AdPage dialog with its timer text.
        // At 9 s it is still up and nothing has been started; at 10 s it closes and ThemeChangeAct
        // follows.
        click(main, R.id.ll_theme)
        settle { ShadowDialog.getLatestDialog() is AdPage }
        val ad = ShadowDialog.getLatestDialog() as AdPage
        assertEquals("请观看10秒广告....", ad.findViewById<TextView>(R.id.tv_timer)!!.text.toString())
        idle(9000)
        assertTrue(ad.isShowing)
        assertNull(shadowOf(app).peekNextStartedActivity())
        idle(1000)
        assertFalse(ad.isShowing)
        val themes = next() as ThemeChangeAct
        // Watching the ad also raises the free photo limit from the default 10 to 12.
        assertEquals(12, io { DbManager.getUserDao(app).getUser().vip0MaxPhotos })
        idle()
        fun ticked(pos: Int) = row(themes, pos).findViewById<View>(R.id.img_gou)!!.visibility == View.VISIBLE
        // Row 0, the base theme, is ticked at first; tapping row 3 moves the tick there.
        assertTrue(ticked(0))
        row(themes, 3).performClick()
        idle()
        assertTrue(ticked(3) && !ticked(0))
        // Saving stores the theme name under the MMKV key app_theme and recolours the MainAct that
        // is already open: the tab indicator and the title bar's background. Saving row 0
        // afterwards brings back the base colorPrimary.
        click(themes, R.id.ll_save)
        assertEquals("rosered", MMKV.defaultMMKV()!!.decodeString("app_theme"))
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary_rosered), main.binding.tabBar.indicatorColor)
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary_rosered), titleBarColor(main))
        row(themes, 0).performClick()
        idle()
        click(themes, R.id.ll_save)
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), titleBarColor(main))
    }

    @Test
    fun whenTheScreenIsRecreatedDuringTheAdTheNewScreenShowsItsOwnAd() {
        var main: Activity = openMe(User(1, "1,2,3,4,5,6"))
        var shown: Dialog? = null
        // This runs for both entries that are gated by the ad. The ad's context must be the
        // current MainAct. recreate replaces the activity during the ad, and a full ten seconds
        // later nothing has been started, so the old screen's ad does not open the next screen.
        // The second entry is tapped on the new screen and must show a different AdPage.
        for (entry in listOf(R.id.ll_theme, R.id.ll_app_camouflage)) {
            click(main, entry)
            settle { ShadowDialog.getLatestDialog().let { it is AdPage && it !== shown } }
            shown = ShadowDialog.getLatestDialog()
            assertSame(main, (shown!!.context as ContextWrapper).baseContext)
            // the screen is rotated before the ten seconds are up: the new screen starts over
            main = AppDriver.controllerOf(main).recreate().get()
            idle(10_000)
            assertNull(shadowOf(app).peekNextStartedActivity())
        }
    }

    /**
     * The title bar is the view constraintLayout7, whose background is expected to be a plain
     * ColorDrawable.
     */
    private fun titleBarColor(main: MainAct) = (main.findViewById<View>(R.id.constraintLayout7)!!.background as ColorDrawable).color

    @Test
    fun theSavedThemeIsAppliedAtTheNextStart() {
        // MMKV is initialised here so that app_theme can be written before the app starts; openMe
        // must then apply the saved theme to the tab text colour and the title bar.
        MMKV.initialize(app)
        MMKV.defaultMMKV()!!.encode("app_theme", "mintgreen")
        val main = openMe(vip)
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary_mintgreen), main.binding.tabBar.textSelectColor)
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary_mintgreen), titleBarColor(main))
    }

    @Test
    fun aVipChoosesTheLauncherIconAndNameAtOnce() {
        val main = openMe(vip)
        click(main, R.id.ll_app_camouflage)
        // A VIP goes straight to AppCamouflageAct, with no ad.
        val act = next() as AppCamouflageAct
        assertFalse(ShadowDialog.getLatestDialog() is AdPage)
        idle()
        row(act, 2).performClick()
        idle()
        click(act, R.id.ll_save)
        // Saving row 2 stores iconCn 2, yet the alias that ends up enabled is icon3, one above the
        // row index. SplashAct and every other icon alias from 2 to 10 end up disabled, polled
        // with settle because the switch is not immediate.
        assertEquals(2, MMKV.defaultMMKV()!!.decodeInt("iconCn"))
        val pm = app.packageManager
        val aliases = listOf("com.solrara.simixiangceweishi.ui.main.SplashAct") + (2..10).map { "com.solrara.simixiangceweishi.activity.icon$it" }
        settle { aliases.map { pm.getComponentEnabledSetting(ComponentName(app, it)) } ==
            aliases.map { if (it.endsWith("icon3")) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED } }
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // With a single alias enabled, the launcher query finds one entry, carrying that alias's
        // label. A new AppCamouflageAct shows row 2 ticked again from the stored choice.
        assertEquals(listOf("邮件"), pm.queryIntentActivities(launcher, 0).map { it.loadLabel(pm).toString() })
        val again = AppDriver.launch(AppCamouflageAct::class.java)
        assertEquals(View.VISIBLE, row(again, 2).findViewById<View>(R.id.img_gou)!!.visibility)
    }

    @Test
    fun aVipSkipsTheAdForThemesAndAFreeUserWatchesItForTheIcon() {
        // A VIP opens ThemeChangeAct without an ad. Inserting a plain User afterwards makes the
        // next tap, on the icon entry, a free user's tap: the ad shows, closes after 10 s, and
        // AppCamouflageAct follows.
        val main = openMe(vip)
        click(main, R.id.ll_theme)
        assertTrue(next() is ThemeChangeAct)
        assertFalse(ShadowDialog.getLatestDialog() is AdPage)
        io { DbManager.getUserDao(app).inertUser(User(1, "1,2,3,4,5,6")) }
        click(main, R.id.ll_app_camouflage)
        settle { ShadowDialog.getLatestDialog() is AdPage }
        idle(10_000)
        assertFalse(ShadowDialog.getLatestDialog()!!.isShowing)
        assertTrue(next() is AppCamouflageAct)
    }

    @Test
    fun thePrivacyPolicyAndUserAgreementShowTheirLocalPages() {
        val main = openMe(vip)
        for ((id, title, page) in listOf(Triple(R.id.cl_private, "隐私政策", "privacy_policy.html"), Triple(R.id.cl_useragreement, "用户协议", "UserAgreement.html"))) {
            click(main, id)
            val web = next() as WebAct
            assertEquals(title, web.findViewById<TextView>(R.id.tv_title)!!.text.toString())
            assertEquals("file:///android_asset/$page", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            assertTrue(app.assets.open(page).reader().readText().contains("<title>$title</title>"))
            click(web, R.id.ll_back)
            assertTrue(web.isFinishing)
        }
        // WebAct.start called directly with MODE_DEFAULT loads exactly the URL it is given.
        WebAct.start(main, "隐私政策", "file:///android_asset/privacy_policy.html", mode = WebAct.MODE_DEFAULT)
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(next().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun withoutStoragePermissionNothingIsBackedUpAndRestoreLeavesTheData() {
        // No permissions are granted here. After 1500 ms the backup folder is still empty, and
        // restore closes its dialog with the one photo still in the table.
        val main = openMe(vip)
        photo("a.jpg", byteArrayOf(1))
        click(main, R.id.cl_backup)
        idle(1500)
        assertTrue(File(DIRManager.getBackupPath(app)).list()!!.isEmpty())
        click(main, R.id.cl_restore)
        settle { !ShadowDialog.getLatestDialog()!!.isShowing }
        assertEquals(1, io { DbManager.getPhotoDao(app).getPhotos().size })
    }

    @Test
    fun contactShowsTheServiceContact() {
        val main = openMe(vip)
        // The contact dialog uses the same tv_input_tips and ll_btn ids as the lock screen's tip
        // dialog; clicking ll_btn closes it at once.
        click(main, R.id.cl_contact)
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("微信客服：DemoHelpDesk", dialog.findViewById<TextView>(R.id.tv_input_tips)!!.text.toString())
        assertEquals("确认", dialog.findViewById<TextView>(R.id.tv_btn_str)!!.text.toString())
        dialog.findViewById<View>(R.id.ll_btn)!!.performClick()
        assertFalse(dialog.isShowing)
    }
}
