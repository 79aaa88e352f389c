/*
 * Fixtures shared by the Robolectric tests. TestServer is one MockWebServer on port 8089 that
 * answers from a mutable map of paths to responses and records every request. waitUntil pumps the
 * main looper until a condition holds. Helpers store a runtime config in Hawk, build tip rows, and
 * collect the texts shown by views and dialogs. Tests fill routes before starting an activity and
 * call reset between tests; the server starts when TestServer is first used and keeps serving for
 * the rest of the run.
 */
package com.lorrivel.specialisttips

import android.os.Looper
import com.google.gson.Gson
import com.lorrivel.specialisttips.data.remote.responsemodels.TipsResponse
import com.lorrivel.specialisttips.ui.splash.models.RuntimeConfigModel
import com.orhanobut.hawk.Hawk
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** The app's settings point at localhost:8089; the tests' server stands there. */
object TestServer {
    /**
     * Keys are paths without their query string; a path with no route gets a 404.
     */
    val routes = mutableMapOf<String, () -> MockResponse>()
    val requests = mutableListOf<RecordedRequest>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // dispatch runs on the server's threads while tests read requests on the main
                // thread, hence the lock.
                synchronized(requests) { requests.add(request) }
                // For example, "/tips?page=2" is looked up as "/tips".
                val path = request.path!!.substringBefore('?')
                return routes[path]?.invoke() ?: MockResponse().setResponseCode(404)
            }
        }
        start(8089)
    }

    fun reset() {
        server.url("/")
        routes.clear()
        synchronized(requests) { requests.clear() }
    }

    fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)
}

/** Runs the main looper until the condition holds (network answers come from other threads). */
fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    // The deadline is checked only after the condition, so a condition that already holds returns
    // at once, even with a timeout of 0.
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Once the deadline passes, the test fails with this message instead of looping forever.
        assertTrue("condition not met in time", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

fun storeRuntimeConfig(token: String = "test-token") {
    // The config is written under the same key the splash screens store to, with version code 1.
    Hawk.put("RUNTIME_CONFIG_DATA", Gson().toJson(RuntimeConfigModel(token, "http://localhost:8089/", 1, "market://details")))
}

/**
 * The arguments are positional; id fills several fields, and the last two, "1" and "2", are the
 * ones the adapter shows as scores.
 */
fun tip(id: Int, coupon: String, date: String, status: String = "pending", prediction: String = "1", home: String = "Home$id") =
    TipsResponse.TipsData(
        "Away$id", coupon, "", prediction, home, id, "League", date, "$id", "", status, "18:00", "", "1.50", 1, id, "published", "1", "2"
    )

/** Every text shown under a view, depth first. */
fun textsIn(view: android.view.View): List<String> = when (view) {
    is android.widget.TextView -> listOf(view.text.toString())
    is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * With no dialog shown yet this returns an empty list, so an `in` check is simply false.
 */
fun latestDialogTexts(): List<String> =
    org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { textsIn(it.window!!.decorView) } ?: emptyList()

fun disconnectNetwork() {
    val context = org.robolectric.RuntimeEnvironment.getApplication()
    val manager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
    // With no active network info, the app's connectivity check sees no network.
    shadowOf(manager).setActiveNetworkInfo(null)
}
