package com.solrara.simixiangceweishi

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.solrara.simixiangceweishi.data.db.DbManager
import com.solrara.simixiangceweishi.data.db.PhotoDatabase
import com.solrara.simixiangceweishi.data.entity.User
import com.solrara.simixiangceweishi.ui.main.InputPwdAct
import com.solrara.simixiangceweishi.ui.main.MainAct
import com.solrara.simixiangceweishi.utils.AcitivityManager
import com.solrara.simixiangceweishi.widget.AdPage
import com.tencent.mmkv.MMKV
import java.io.File
import java.time.Duration
import java.util.Stack
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import skin.support.SkinCompatManager

/**
 * Drives the app under Robolectric as Android would: starts activities from intents, follows the
 * ones the app starts, and lets background work (Room on Dispatchers.IO) and the main looper run.
 */
object AppDriver {
    val app get() = RuntimeEnvironment.getApplication()
    val controllers = mutableListOf<ActivityController<out Activity>>()
    /**
     * Makes sure the manifest providers are set up only once per simulated process; resetProcess
     * clears this flag.
     */
    private var processStarted = false

    /**
     * Android creates the manifest's providers when the process starts; Robolectric does not.
     * App Startup's provider is the one that starts ProcessLifecycleOwner (and so AppObserver).
     */
    private fun startProcess() {
        if (processStarted) return
        processStarted = true
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    /** Starts an activity as Android does: the one on top pauses, the new one resumes, then the old one stops */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        startProcess()
        // Snapshotted before the new activity starts, so only the activities that were already
        // open are paused and stopped.
        val below = controllers.filter { !it.get().isDestroyed }
        below.forEach { if ((it.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) it.pause() }
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers.add(controller)
        below.forEach {
            if ((it.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            // An activity that finished itself while the new one started is destroyed once it has
            // stopped, as the system would do.
            if (it.get().isFinishing) it.destroy()
        }
        return controller.get()
    }

    /** Starts the launcher activity as the home screen does */
    fun launchFromLauncher(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // targetActivity is set when the launcher entry is an alias; the real class is launched
        // instead.
        val info = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        intent.setClassName(app, info.targetActivity ?: info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return launch(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** The next activity the app started, created and resumed; null when none was started */
    fun follow(): Activity? {
        // Taking the intent consumes it, so each started activity is followed at most once.
        val intent = shadowOf(app).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(cls, intent)
    }

    fun controllerOf(activity: Activity) = controllers.first { it.get() === activity }

    /**
     * [activity] has finished: as Android does, the activity below comes back to the front and,
     * when it started [activity] for a result, receives that result; then [activity] is destroyed
     */
    fun back(activity: Activity): Activity {
        val controller = controllerOf(activity).pause()
        // Throws when no live activity is left below this one.
        val below = controllers.last { it !== controller && !it.get().isDestroyed }
        // A stopped activity goes through restart before it resumes, as it would when returning to
        // the front.
        if (!(below.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) below.restart()
        // Uses reflection to read the request code Robolectric recorded when the intent was
        // started; any failure during lookup counts as -1.
        val requestCode = runCatching { // -1: started without a request code, or by the test itself
            val target = ShadowInstrumentation::class.java.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent::class.java)
                .apply { isAccessible = true }.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()), activity.intent)
            target.javaClass.getDeclaredField("requestCode").apply { isAccessible = true }.getInt(target)
        }.getOrDefault(-1)
        if (requestCode >= 0) shadowOf(below.get()).receiveResult(activity.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        below.resume()
        // Destroyed only after the activity below has resumed, matching the system's order.
        controller.stop().destroy()
        idle()
        return below.get()
    }

    /** Room refuses queries on the main thread, as on a device: tests read and write the database here */
    fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** MainAct after the first start set the password (folders and default albums made), for [user]; [before] runs first */
    fun openMain(user: User = User(1, "1,2,3,4,5,6"), before: () -> Unit = {}): MainAct {
        // Starting and finishing InputPwdAct runs the first-start setup; the MMKV flag marks when
        // that setup is done.
        launch(InputPwdAct::class.java).finish()
        waitUntil { MMKV.defaultMMKV()!!.decodeBool("isInitDatabase") }
        // The password and the user are written before MainAct starts, so it opens as for a
        // returning user.
        MMKV.defaultMMKV()!!.encode("pwd1", user.password)
        io { DbManager.getUserDao(app).inertUser(user) }
        before()
        return launch(MainAct::class.java)
    }

    /** Taps MainAct's tab [index]: 0 photos, 1 videos, 2 VIP, 3 me */
    fun tab(main: MainAct, index: Int) {
        (main.binding.tabBar.getChildAt(0) as ViewGroup).getChildAt(index).performClick()
        idle()
    }

    /** Runs the main looper for [ms] of clock time */
    fun idle(ms: Long = 0) {
        // Moves the clock on by ms and runs what comes due, then runs anything that was posted for
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets background threads and the main looper run until [done], 10 s at most */
    fun waitUntil(done: () -> Boolean) {
        // Uses wall time, because background threads need real time to make progress.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }

    /** As [waitUntil], while the clock runs on: the app posts delayed steps from its background work */
    fun settle(done: () -> Boolean) = waitUntil { idle(50); done() }

    fun click(activity: Activity, id: Int) {
        // Fails when the view has no click listener, since performClick then returns false.
        check(activity.findViewById<View>(id).performClick())
        idle()
    }

    /** The phone's media store, which Robolectric lacks: the gallery's files ([files]), and the entries the camera adds */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order, and returns every registered path in
         * the DATA column.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { files.forEach { addRow(arrayOf(it)) } }
        /**
         * Appends the new path and returns a URI ending in its list index, for example .../0 for
         * the first entry.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri =
            Uri.withAppendedPath(uri, "${files.size}").also { files.add(values!!.getAsString(MediaStore.MediaColumns.DATA)) }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * Held in the companion so it is shared by every provider instance; registerGallery
             * replaces its contents.
             */
            val files = mutableListOf<String>()
        }
    }

    fun registerGallery(vararg files: File) {
        MediaStoreProvider.files.clear()
        files.mapTo(MediaStoreProvider.files) { it.path }
        // Registered under MediaStore.AUTHORITY so the app's media queries reach this provider.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
    }

    /** What a new process would start with: the app keeps these in statics */
    fun resetProcess() {
        controllers.clear()
        processStarted = false
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // The database is closed before its reference is dropped, so the next test opens a new
        // one.
        PhotoDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as PhotoDatabase?)?.close()
            it.set(null, null)
        }
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        AcitivityManager::class.java.getDeclaredField("activityStack").apply { isAccessible = true }
            .let { (it.get(AcitivityManager.instance) as Stack<*>).clear() }
        SkinCompatManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AdPage::class.java.getDeclaredField("adPage").apply { isAccessible = true }.set(null, null)
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) = ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        // The process owner gets a new registry with its counters reset, so the next activity
        // start moves the process lifecycle up again from the beginning.
        field("registry").set(owner, LifecycleRegistry(owner))
        field("startedCounter").setInt(owner, 0)
        field("resumedCounter").setInt(owner, 0)
        field("pauseSent").setBoolean(owner, true)
        field("stopSent").setBoolean(owner, true)
    }
}
