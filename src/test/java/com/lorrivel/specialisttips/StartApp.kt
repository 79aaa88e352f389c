/*
 * Runs the launch path end to end against the backend served by StubServer and prints what a user
 * would see. The splash is built first and polled until it starts an activity; that intent, extras
 * included, then builds MainActivity. The first fragment's list of tips is printed and the screen
 * is saved as a PNG. A tap on more_tips_today brings up the second fragment, whose stats list is
 * printed the same way. The server is stopped in finally, even when a wait times out.
 */
package com.lorrivel.specialisttips

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorrivel.specialisttips.ui.activities.MainActivity
import com.lorrivel.specialisttips.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * Starts the app as a user would, with Robolectric as its host (not part of `mvn test`):
 *   mvn -B test -Dtest=StartApp
 * The stub server (stubs/) serves the backend on this machine; the launcher runs through the splash
 * to the home screen, whose tips and then stats are printed; target/screenshots/home.png is saved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = StubServer.start()
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            var home: android.content.Intent? = null
            // The intent is captured inside the condition because nextStartedActivity hands it out
            // only once.
            waitUntil { shadowOf(splash).nextStartedActivity?.also { home = it } != null }
            val activity = Robolectric.buildActivity(MainActivity::class.java, home).setup().get()
            println("Home: \"${activity.toolbar.title}\"")

            val tips = activity.fragmentList[0].requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
            // The adapter is set only once the fragment has its data, so a non-null adapter means
            // the rows can be bound.
            waitUntil { tips.adapter != null }
            println("${activity.fragmentList[0].requireView().findViewById<Toolbar>(R.id.toolbar).title}:")
            printRows(tips)
            save(activity.window.decorView, File("target/screenshots/home.png"))

            activity.findViewById<RadioButton>(R.id.more_tips_today).performClick()
            val stats = activity.fragmentList[1].requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
            waitUntil { stats.adapter != null }
            println("${activity.fragmentList[1].requireView().findViewById<Toolbar>(R.id.toolbar).title}:")
            printRows(stats)
        } finally {
            server.stop()
        }
    }

    /**
     * Each position is bound into a fresh holder rather than read from laid-out children, so rows
     * off screen are printed too. Rows holding tv_header_name are marked "==", blank texts are
     * dropped, and the rest are joined with two spaces.
     */
    private fun printRows(list: RecyclerView) {
        val adapter = list.adapter!!
        for (position in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            val header = holder.itemView.findViewById<View>(R.id.tv_header_name) != null
            println((if (header) "  == " else "     ") + textsIn(holder.itemView).filter { it.isNotBlank() }.joinToString("  "))
        }
    }

    private fun save(root: View, out: File) {
        // Idling first lets pending layout run, so the root view has its size; Bitmap.createBitmap
        // throws if the width or height is 0.
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // mkdirs creates target/screenshots when it is missing.
        out.absoluteFile.parentFile.mkdirs()
        // PNG is lossless, so the quality value 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }
}
