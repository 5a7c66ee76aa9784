package com.solrara.simixiangceweishi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as Android does (PhotoAlbumApp, then the launcher activity), follows every
 * activity the app starts, and writes what is on screen at the end to target/start-app/:
 * the visible texts and a screenshot. Not a test: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        var screen: Activity = AppDriver.launchFromLauncher()
        while (true) {
            // Each round runs 3 s of clock time so activities started after a delay are picked up;
            // the loop ends on the first round that starts nothing.
            AppDriver.idle(3000)
            screen = AppDriver.follow() ?: break
        }
        // The path is relative to the working directory of the test run.
        val out = File("target/start-app").apply { mkdirs() }
        val root = screen.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "screen.txt").writeText(screen.javaClass.simpleName + "\n" + texts.joinToString("\n") + "\n")
        // Uses the decor view's laid-out size; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("StartApp: ${screen.javaClass.simpleName} on screen; see ${out.absolutePath}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // Hidden views are skipped together with all of their children.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
