/* What the app's tests share: the stand-in server as a JUnit rule, and waiting on the main looper. */
package com.lornemex.campus.lite

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lornemex.campus.lite.main.MainActivity
import com.lornemex.campus.lite.main.reference.ReferenceFragment
import com.lornemex.campus.lite.model.RegisterData
import com.lornemex.campus.lite.model.api.response.LoginResponse
import com.lornemex.campus.lite.model.api.response.SendSmsResponse
import com.lornemex.campus.lite.repository.ResultCallback
import com.lornemex.campus.lite.repository.ServiceFactory
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.LawData
import server.Request
import java.io.File
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord

/** server.BackendServer on a free port for one test; the app reaches it through campus.api.baseUrl. */
class StandInServer(private val law: File? = null) : ExternalResource() {
    private val log = mutableListOf<String>()
    private val handler = object : Handler() {
        override fun publish(record: LogRecord) { synchronized(log) { log.add(record.message) } }
        override fun flush() {}
        override fun close() {}
    }
    private lateinit var server: BackendServer

    override fun before() {
        newProcess()
        server = BackendServer(lawData = LawData.load(law)).start()
        server.log.addHandler(handler)
        System.setProperty("campus.api.baseUrl", server.baseUrl)
    }

    override fun after() {
        System.clearProperty("campus.api.baseUrl")
        server.stop()
        server.log.removeHandler(handler)
    }

    /** Signs up through the app's LoginRepository with the SMS code the server logs; keeps the login if [logIn]. */
    fun signUp(phone: String, name: String, password: String = "secret1", logIn: Boolean = true) {
        val login = ServiceFactory(RuntimeEnvironment.getApplication()).createLoginRepository()
        await<SendSmsResponse> { login.sendSmsForResult(phone, it) }
        val code = Regex("code (\\d{6})").find(synchronized(log) { log.last { phone in it } })!!.groupValues[1]
        val data = RegisterData(countryCode = "886", phone = phone, verifyCode = code, userName = name, password = password)
        val response = await<LoginResponse> { login.register(data, it) }
        if (logIn) login.saveLoginResponse(response)
    }

    /** Answers [method] [path] with [handler] from now on, in place of the server's own answer. */
    fun route(method: String, path: String, handler: (Request) -> Any?) = server.route(method, path, handler)
}

/**
 * The app's own process-wide state back at a new process's start values, as Robolectric does for Android's: test classes
 * share one class loader, so what one test's app left in a singleton would meet the next test's app start. The Database
 * tab's pages (ReferenceFragment.ReferenceCategory) keep their adapter, actions and whether they hold their default list:
 * a page visited by an earlier test would not load its list at all.
 */
fun newProcess() {
    ReferenceFragment.ReferenceCategory.values().forEachIndexed { i, page ->
        fun noOp(n: Int) = Class.forName("com.lornemex.campus.lite.main.reference.NoOpAction$n").getField("INSTANCE").get(null) as () -> Unit
        page.adapter = null
        page.refreshAction = noOp(3 * i + 1)
        page.loadMoreAction = noOp(3 * i + 2)
        page.reloadAction = noOp(3 * i + 3)
        page.active = false
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Starts MainActivity as the launcher does and idles the main looper. */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

/** Idles the main looper, its clock moved on by [stepMs] each round, until [find] gives a value (server answers arrive there). */
fun <T : Any> waitForValue(what: String = "condition", stepMs: Long = 0, find: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        find()?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("timed out waiting for: $what")
}

fun waitFor(what: String = "condition", stepMs: Long = 0, done: () -> Boolean) {
    waitForValue(what, stepMs) { done().takeIf { it } }
}

class Outcome<T>(val code: Int, val data: T?, val message: String?)

/** Runs a repository call and waits for its callback on the main looper. */
fun <T> outcome(call: (ResultCallback<T>) -> Unit): Outcome<T> {
    var outcome: Outcome<T>? = null
    call(object : ResultCallback<T> {
        override fun onSuccess(data: T) { outcome = Outcome(200, data, null) }
        override fun onError(error: Throwable) { outcome = Outcome(-1, null, error.toString()) }
        override fun onStatus(code: Int, message: String?, hasMore: Boolean) { outcome = Outcome(code, null, message) }
    })
    return waitForValue("answer") { outcome }
}

/** The data of a repository call that must succeed. */
fun <T> await(call: (ResultCallback<T>) -> Unit): T = outcome(call).let { it.data ?: throw AssertionError("${it.code} ${it.message}") }

fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}

fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }.toList()

/** The first shown TextView under [root] that reads [text]. */
fun shown(root: View, text: String): TextView? =
    views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

/** Clicks the list row that holds [view]. */
fun clickRow(view: View) {
    var row = view
    while (row.parent !is RecyclerView) row = row.parent as View
    row.performClick()
}

/** What the stand-in server logs during a test (its Logger, by name): the codes it sends, the reports it takes. */
class ServerLog : ExternalResource() {
    private val lines = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val logger = java.util.logging.Logger.getLogger("server.BackendServer")
    private val handler = object : Handler() {
        override fun publish(record: LogRecord) { lines.add(record.message) }
        override fun flush() {}
        override fun close() {}
    }

    override fun before() = logger.addHandler(handler)
    override fun after() = logger.removeHandler(handler)

    fun has(part: String) = synchronized(lines) { lines.any { part in it } }

    /** The last six-digit code the server logged for [to] (a phone), once it is there. */
    fun code(to: String): String = waitForValue("code for $to") {
        synchronized(lines) { lines.lastOrNull { to in it && "code" in it } }?.let { Regex("code (\\d{6})").find(it)!!.groupValues[1] }
    }
}

/**
 * A guest's fresh install: Paper's books (they outlive one test) emptied, and an FCM token standing in for
 * Firebase (not set up here) so that the start can sign the guest in.
 */
fun freshGuestDevice() {
    com.lornemex.campus.lite.data.DataType.values().forEach { io.paperdb.Paper.book(it.name).destroy() }
    com.lornemex.campus.lite.data.PreferenceStore(RuntimeEnvironment.getApplication())
        .putString("stand-in-fcm-token", com.lornemex.campus.lite.data.PreferenceStore.StoreKey.fcmToken)
}

/** Like waitFor, drawing the window each round: the drawer slides only as frames are drawn (Robolectric draws none itself). */
fun MainActivity.waitDrawn(what: String, done: () -> Boolean) {
    val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
    waitFor(what, 20) { window.decorView.draw(frame); done() }
}

/** Scrolls the pages and lists that hold [view] until all of it shows, as a reader's swipe does; returns [view]. */
fun <V : View> reveal(view: V): V {
    view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
    idle()
    return view
}

/**
 * Closes the tab's first-visit introduce panel, if it shows, as a user does: once it has grown to its height (200 ms), a
 * tap on its close button (its word 關閉), then waits for it to slide away.
 */
fun MainActivity.closeIntroduce() {
    val panel = findViewById<View>(com.lornemex.campus.lite.R.id.introduce_swipeBackLayout)
    if (panel.visibility != View.VISIBLE) return
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    waitDrawn("introduce open") { panel.height > 0 && !panel.isLayoutRequested }
    tap(views(panel).filterIsInstance<TextView>().single { it.text.toString() == getString(com.lornemex.campus.lite.R.string.close) })
    waitFor("introduce closed", 20) { panel.visibility == View.GONE }
}

/**
 * Taps [view] as a finger does: a DOWN and an UP at the centre of the view as drawn (or at [atX], [atY] in it, such as a
 * word of a text), dispatched to its window, so the tap reaches whatever takes touches there. Fails if the view is not
 * shown, is 0 px or lies outside its window.
 */
fun tap(view: View, atX: Float = view.width / 2f, atY: Float = view.height / 2f) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + atX
    val y = at[1] + atY
    val window = view.rootView
    if (!view.isShown || view.width == 0 || view.height == 0 || x >= window.width || y >= window.height || x < 0 || y < 0)
        throw AssertionError("can't be tapped (shown ${view.isShown}, ${view.width}x${view.height} px at $x,$y): $view")
    val time = android.os.SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        MotionEvent.obtain(time, time, action, x, y, 0).also { window.dispatchTouchEvent(it) }.recycle()
    idle()
}

/** Clicks the nearest view holding [view] that has a click listener (a row's click target), then idles. */
fun clickHolder(view: View) {
    var target = view
    while (!target.hasOnClickListeners()) target = target.parent as View
    target.performClick()
    idle()
}

/**
 * Waits for a shown TextView under [root] that reads [text] with a height above 0. Each round draws the window, as a display
 * does (a ViewPager ends its scroll only when drawn), and scrolls [list], if given, a little further down, as a reader does.
 */
fun drawnText(root: View, text: String, list: RecyclerView? = null): TextView {
    val window = root.rootView
    val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.width, window.height, android.graphics.Bitmap.Config.ARGB_8888))
    return waitForValue(text, 16) {
        window.draw(canvas)
        views(root).filterIsInstance<TextView>().firstOrNull { it.isShown && it.height > 0 && it.text.toString() == text }
            ?: null.also { list?.scrollBy(0, 20) }
    }
}
