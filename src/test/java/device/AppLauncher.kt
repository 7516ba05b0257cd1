// The device's stand-in for the start command (not a test): starts the manifest's Application and launcher activity under Robolectric and reads commands on stdin.
package device

import android.app.Activity
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.hardware.biometrics.BiometricManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.view.DragEvent
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsAdapter
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.DragEventBuilder
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerGlobal
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h720dp", shadows = [AppLauncher.HomeScreenWidgets::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    /** The windows on screen, top first: the top activity's and those it shows (dialogs, sheets, popup lists) above it, the latest first. */
    private val windows: List<View> get() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { w ->
        val owner = runCatching { ReflectionHelpers.getField<android.view.Window>(w, "mWindow").context }.getOrDefault(w.context)
        w.isShown && generateSequence(owner) { (it as? ContextWrapper)?.baseContext }.none { it is Activity && it !== stack.lastOrNull()?.get() }
    }.sortedBy { (it.layoutParams as WindowManager.LayoutParams).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION }.reversed()
    private var toasts = 0
    private var snackbar: CharSequence? = null
    /** The home screen's widgets: the placed ones (id to label), and the one whose configure activity runs. */
    private val placed = LinkedHashMap<Int, String>()
    private var configuring: Triple<Int, String, Activity>? = null
    private val widgetManager get() = shadowOf(AppWidgetManager.getInstance(app))

    @Test
    fun run() {
        // The app reads its API server from these settings (providers.DefinitionProvider).
        val server = apiserver.ApiServer.start(0)
        System.setProperty("finnet.host", server.host())
        System.setProperty("finnet.endpoint", "api")
        de.oblefen.net.loading.AppStart.startupProvider()
        // Remote config points the partner areas at the server, and the device has an id.
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(server.partnerConfig())
        // The realtime quotes come from the quote server's replacement, which remote config names; it moves
        // the joined instruments' prices every 3 seconds.
        val quotes = quoteserver.QuoteServer.start(0, 3000)
        config.setDefaultsAsync(mapOf("mdsng_socket_server_uri" to "127.0.0.1", "mdsng_socket_server_port" to quotes.port().toString()))
        // What the console serves: the start command's key=value arguments.
        config.serve(System.getProperty("start.config", "").lines().filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') })
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // A device without a fingerprint sensor: Robolectric never completes a biometric prompt.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // The device has a browser (browse() plays it) and the system's share chooser; an intent nothing takes fails.
        for ((component, filter) in listOf(
            ComponentName("org.example.browser", "org.example.browser.Browser") to IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https"); addDataScheme("http")
            },
            ComponentName("android", "com.android.internal.app.ChooserActivity") to IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })) {
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
        }
        shadowOf(app).checkActivities(true)
        // The device is online: its network is validated (WorkManager holds work that needs a connection until it is).
        app.getSystemService(ConnectivityManager::class.java).let { cm -> shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) }) }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launcher)
        settle()
        println("started ${top.javaClass.name}; commands: tap <id|text>, hold <id|text> [seconds], swipe <id|text> left|right|up|down, drag <id|text> <id|word>, " +
            "type <id> <text>, back, drawer, open <link>, widget <label>, texts, shot <file.png>, wait <seconds>, restart, quit")
        while (stack.isNotEmpty()) {
            print("> "); System.out.flush()
            val line = readLine()?.trim() ?: break
            val (cmd, arg) = (line.split(' ', limit = 2) + "").let { it[0] to it[1].trim() }
            try {
                when (cmd) {
                    // Where nothing on screen matches, a placed widget's view.
                    "tap" -> runCatching { find(arg) }.fold(::finger) { e -> (widgetTap(arg) ?: throw e)() }
                    // A last word that is a number gives the seconds, unless the whole names a view ("Musterdepot 1").
                    "hold" -> arg.substringAfterLast(' ').toDoubleOrNull().takeIf { ' ' in arg && runCatching { find(arg) }.isFailure }
                        .let { s -> finger(find(if (s != null) arg.substringBeforeLast(' ') else arg), millis = ((s ?: 1.0) * 1000).toLong()) }
                    "swipe" -> arg.substringAfterLast(' ').let { way ->
                        val v = find(arg.substringBeforeLast(' '))
                        val (dx, dy) = mapOf("left" to (-1 to 0), "right" to (1 to 0), "up" to (0 to -1), "down" to (0 to 1))[way] ?: error("swipe left, right, up or down")
                        finger(v, dx * v.rootView.width / 2f, dy * v.rootView.height / 2f)
                    }
                    // A long press starts the view's drag (the app's startDragAndDrop); the window then gets the drag's events, the drop at the target's middle.
                    "drag" -> {
                        ShadowWindowManagerGlobal.clearLastDragClipData()
                        val from = find(arg.substringBeforeLast(' '))
                        // A device's window has a surface, from which the drag's shadow is drawn: Robolectric's real draw traversals give it one at the window's next relayout.
                        System.setProperty("robolectric.useRealDrawTraversals", "true")
                        ReflectionHelpers.setField(from.rootView.parent, "mForceNextWindowRelayout", true); from.rootView.requestLayout(); settle()
                        finger(from, millis = 1000)
                        System.clearProperty("robolectric.useRealDrawTraversals")
                        val clip = ShadowWindowManagerGlobal.getLastDragClipData() ?: error("no drag started")
                        fun send(action: Int, at: View? = null) = Rect().also { at?.getGlobalVisibleRect(it) }.let { r -> from.rootView.dispatchDragEvent(DragEventBuilder.newBuilder()
                            .setAction(action).setClipDescription(clip.description).setClipData(clip.takeIf { action == DragEvent.ACTION_DROP }).setX(r.exactCenterX()).setY(r.exactCenterY()).build()) }
                        send(DragEvent.ACTION_DRAG_STARTED, from); settle()
                        find(arg.substringAfterLast(' ')).let { send(DragEvent.ACTION_DRAG_LOCATION, it); send(DragEvent.ACTION_DROP, it) }
                        send(DragEvent.ACTION_DRAG_ENDED)
                    }
                    "type" -> arg.split(' ', limit = 2).let { (find(it[0], EditText::class.java) as EditText).run { requestFocus(); setText(it.getOrElse(1) { "" }) } }
                    "back" -> windows.first().let { w -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { w.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
                    // The swipe from the left edge that opens the drawer.
                    "drawer" -> windows.first().let { gesture(it, 1f, it.height / 2f, it.width * 0.7f, 0f, 0) }
                    // The home screen places the app's widget of that label: a new id bound to its provider, the system's update
                    // broadcast, then its configure activity with that id; the widget shows once that activity returns OK (step()).
                    "widget" -> {
                        val receiver = app.packageManager.queryBroadcastReceivers(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName),
                            PackageManager.GET_META_DATA).firstOrNull { it.loadLabel(app.packageManager).toString().equals(arg, true) }?.activityInfo ?: error("no widget '$arg'")
                        val info = receiver.loadXmlMetaData(app.packageManager, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER).apply { while (name != "appwidget-provider") next() }
                        val ns = "http://schemas.android.com/apk/res/android"
                        @Suppress("UNCHECKED_CAST")
                        val id = widgetManager.createWidget(Class.forName(receiver.name) as Class<AppWidgetProvider>, info.getAttributeResourceValue(ns, "initialLayout", 0))
                        val configure = info.getAttributeValue(ns, "configure")
                        if (configure == null) show(id, arg) else {
                            open(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
                            configuring = Triple(id, arg, top)
                        }
                    }
                    "open" -> link(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    "texts" -> {
                        println("[${top.javaClass.simpleName}]"); windows.forEach { printTexts(all(it).filter(View::isShown)) }
                        widgets().forEach { (label, views, rows) ->
                            println("[widget $label]"); printTexts(views)
                            rows.forEach { (row) -> println("  row: " + all(row).mapNotNull { (it as? TextView)?.text?.takeIf(CharSequence::isNotBlank) }.joinToString(" | ")) }
                        }
                        if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}")
                        snackbar?.let { println("snackbar: $it") }
                        toasts = ShadowToast.shownToastCount(); snackbar = null
                    }
                    "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                    "wait" -> repeat(((arg.toDoubleOrNull() ?: 1.0) * 10).toInt()) { step(100) }
                    // The app's task ends and its launcher icon is tapped again; the process and its data stay.
                    "restart" -> { endFrom(0); open(launcher) }
                    "quit" -> break
                    "" -> {}
                    else -> println("unknown command: $cmd")
                }
                settle()
            } catch (e: Throwable) {
                val at = generateSequence(e) { it.cause }.flatMap { it.stackTrace.asSequence() }.firstOrNull { f ->
                    f.fileName != null && File("src/main/java/${f.className.substringBeforeLast('.', "").replace('.', '/')}/${f.fileName}").exists()
                }
                println("failed: $e" + (at?.let { " at $it" } ?: ""))
            }
        }
        runCatching { endFrom(0) }
    }

    /** Starts the activity an intent names as the system would (its launch mode or CLEAR_TOP reuse an instance), and stops the one below. */
    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val mode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
        val old = stack.indexOfLast { it.get().javaClass == cls }
        if (old >= 0 && (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK ||
                old == stack.size - 1 && (mode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0))) {
            if (old == stack.size - 1) stack[old].pause() else endFrom(old + 1)
            stack[old].newIntent(intent).resume()
            return
        }
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Finishes and destroys the activities from [index] up, the top first. */
    private fun endFrom(index: Int) {
        while (stack.size > index) end(stack.removeAt(stack.size - 1))
    }

    private fun end(c: ActivityController<out Activity>) {
        // A plain activity (a widget's configure screen) is resumed or not.
        val state = (c.get() as? LifecycleOwner)?.lifecycle?.currentState ?: if (c.get().isResumed) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
        c.get().finish()
        if (state == Lifecycle.State.RESUMED) c.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
        c.destroy()
    }

    /** Runs the main looper and background work, follows started activities and drops finished ones. */
    private fun settle() {
        repeat(15) { step(20) }
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName) open(next) else link(next)
            step(20)
        }
        val done = stack.filter { it.get().isFinishing }
        if (done.isNotEmpty()) {
            val wasTop = stack.last() in done
            done.forEach(::end)
            stack.removeAll(done)
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
            step(20)
        }
    }

    /** Lets [millis] pass, for the main looper and the app's background threads; a frame moves what scrolls (as drawing does) and shows a snackbar, noted. */
    private fun step(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // A widget's configure activity has ended (its result comes at once): with OK the home screen shows the widget, else deletes its id.
        configuring?.takeIf { it.third.isFinishing }?.let { (id, label, activity) ->
            configuring = null
            if (shadowOf(activity).resultCode == Activity.RESULT_OK) return@let show(id, label)
            widgetManager.getAppWidgetProviderFor(id).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
            ReflectionHelpers.getField<MutableMap<Int, Any>>(widgetManager, "widgetInfos").remove(id)
        }
        val shown = windows.flatMap(::all).filter { it.isShown }
        shown.forEach(View::computeScroll)
        shown.filterIsInstance<SnackbarContentLayout>().lastOrNull()?.let { snackbar = it.messageView.text }
    }

    /** A link opened outside the app's own screens: an app whose filter takes it opens it (this app first), else the browser loads it. */
    private fun link(intent: Intent) {
        val takers = app.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo }
        val ours = takers.firstOrNull { it.packageName == app.packageName }
        when {
            ours != null -> open(Intent(intent).setClassName(app, ours.name))
            takers.any { it.packageName == "org.example.browser" } -> browse(intent.data!!)
            // The system's chooser: what it would hand on (a share's text).
            else -> println("(intent for another app: $intent${intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { ", text: " + it.getStringExtra(Intent.EXTRA_TEXT) } ?: ""})")
        }
    }

    /** The browser: fetches a page of the replacement servers (127.0.0.1) and follows its redirects, into the app for a link of the app's. */
    private fun browse(uri: Uri) {
        val page = fetch(uri, false) ?: return println("(browser: $uri, no network here)")
        val location = page.getHeaderField("Location")?.takeIf { page.responseCode / 100 == 3 }
        if (location != null) return link(Intent(Intent.ACTION_VIEW, Uri.parse(java.net.URI(uri.toString()).resolve(location).toString())).addCategory(Intent.CATEGORY_BROWSABLE))
        println("(browser: $uri: ${page.responseCode} ${text(body(page)).take(120)})")
    }

    /** A page of the replacement servers (127.0.0.1), its redirects followed or not; null elsewhere (no network here). */
    private fun fetch(uri: Uri, follow: Boolean) = if (uri.host != "127.0.0.1") null else
        (java.net.URL(uri.toString()).openConnection() as java.net.HttpURLConnection).apply { instanceFollowRedirects = follow }

    private fun body(page: java.net.HttpURLConnection) = (if (page.responseCode < 400) page.inputStream else page.errorStream)?.bufferedReader()?.use { it.readText() }.orEmpty()

    /** The text a page's HTML shows. */
    private fun text(html: String) = Html.fromHtml(html.replace(Regex("(?is)<(script|style)\\b.*?</\\1>"), " "), Html.FROM_HTML_MODE_LEGACY).toString().replace("\uFFFC", "").replace(Regex("\\s+"), " ").trim()

    /** What a WebView shows (Robolectric draws none): the text of the HTML it was last given, or for a URL the page as the browser fetches it, else the URL. */
    private fun webText(w: WebView): String? {
        val url = shadowOf(w).lastLoadedUrl?.takeIf { it == w.originalUrl }
        val html = shadowOf(w).lastLoadDataWithBaseURL?.data ?: shadowOf(w).lastLoadData?.data
        return if (url == null && html != null) text(html) else url?.let { runCatching { fetch(Uri.parse(it), true)?.let { p -> text(body(p)) } }.getOrNull() ?: it }
    }

    /**
     * A finger on [view]'s visible part, at its middle or, where another view that takes a touch lies over that (a floating button),
     * at the nearest point on its middle lines that it leaves free; moved by [dx], [dy] pixels (within the window) and lifted after
     * [millis], through the window that holds it.
     */
    private fun finger(view: View, dx: Float = 0f, dy: Float = 0f, millis: Long = 0) {
        val r = Rect().also { check(view.getGlobalVisibleRect(it)) { "'$view' is off screen" } }
        fun origin(w: View) = IntArray(2).also(w::getLocationOnScreen)
        fun chain(v: View?) = generateSequence(v) { it.parent as? View }
        val free = (0..maxOf(r.width(), r.height()) / 2 step 4).flatMap { d -> listOf(d to 0, -d to 0, 0 to d, 0 to -d) }
            .map { (x, y) -> r.exactCenterX() + x to r.exactCenterY() + y }.filter { (x, y) -> r.contains(x.toInt(), y.toInt()) }
            .firstOrNull { (x, y) -> touched(view.rootView, x.toInt(), y.toInt()).let { it == null || view in chain(it) || it in chain(view) } }
        val (sx, sy) = origin(view.rootView).let { (free?.first ?: r.exactCenterX()) + it[0] to (free?.second ?: r.exactCenterY()) + it[1] }
        // The touch goes to the top window at that point, or to a modal one (focusable, not FLAG_NOT_TOUCH_MODAL) wherever it is: a dialog takes a touch outside it.
        val w = windows.first { w -> val o = origin(w)
            modal(w) || (w.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 &&
                Rect(o[0], o[1], o[0] + w.width, o[1] + w.height).contains(sx.toInt(), sy.toInt()) }
        val (x, y) = origin(w).let { sx - it[0] to sy - it[1] }
        gesture(w, x, y, (x + dx).coerceIn(1f, w.width - 1f) - x, (y + dy).coerceIn(1f, w.height - 1f) - y, millis)
    }

    /** A window that takes touches wherever they fall (focusable, not FLAG_NOT_TOUCH_MODAL). */
    private fun modal(w: View) = (w.layoutParams as WindowManager.LayoutParams).flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0

    /** The view that takes a touch at ([x], [y]) of [v]'s window: the top child's (by z, then drawing order) before its parent, if clickable. */
    private fun touched(v: View, x: Int, y: Int): View? = if (!v.isShown || !Rect().let { v.getGlobalVisibleRect(it) && it.contains(x, y) }) null else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt).sortedBy { it.z }.asReversed().firstNotNullOfOrNull { touched(it, x, y) } }
            ?: v.takeIf { it.isClickable || it.isLongClickable }

    private fun gesture(window: View, x: Float, y: Float, dx: Float, dy: Float, millis: Long) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, f: Float) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + f * dx, y + f * dy, 0)
            .also { it.source = InputDevice.SOURCE_TOUCHSCREEN; window.dispatchTouchEvent(it); it.recycle() }
        // While the finger is down, frames come as time passes (Robolectric's own frames move the clock on: the 4-second hold
        // ended at once, and a swipe's moves came at uneven times, so a list flung by varying amounts). A swipe takes half a second.
        ShadowChoreographer.setPaused(true)
        send(MotionEvent.ACTION_DOWN, 0f)
        val moves = if (dx == 0f && dy == 0f) 0 else 10
        for (i in 1..moves) { step(50); send(MotionEvent.ACTION_MOVE, i / moves.toFloat()) }
        repeat((millis / 100).toInt()) { step(100) }
        ShadowChoreographer.setPaused(false)
        send(MotionEvent.ACTION_UP, 1f)
    }

    /** A view (of [kind]) on screen by id name, else by its text, hint or content description (whole, else a part): the one drawn on top. */
    private fun find(key: String, kind: Class<out View> = View::class.java): View {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        fun label(v: View) = listOfNotNull((v as? TextView)?.text, (v as? TextView)?.hint, v.contentDescription).map { it.toString() }
        // A modal window (a dialog, a popup list) takes every touch: its views and those above it come first, then those under it.
        val shown = windows.map { w -> all(w).filter { it.isShown && kind.isInstance(it) && it.getGlobalVisibleRect(Rect()) } }
        val reach = windows.indexOfFirst(::modal) + 1
        return listOf(shown.take(reach), shown.drop(reach)).firstNotNullOfOrNull { ws ->
            listOf<(View) -> Boolean>({ id != 0 && it.id == id }, { v -> label(v).any { it.equals(key, true) } }, { v -> label(v).any { it.contains(key, true) } })
                .firstNotNullOfOrNull { match -> ws.firstNotNullOfOrNull { it.lastOrNull(match) } } } ?: error("no view '$key' on screen")
    }

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun printTexts(views: List<View>) = views.forEach {
        val text = (if (it is WebView) webText(it) else (it as? TextView)?.text)?.toString()?.takeIf(String::isNotBlank) ?: return@forEach
        val name = if (it.id ushr 24 in 1..0x7f) runCatching { app.resources.getResourceEntryName(it.id) }.getOrNull() else null
        println((if (name != null) "$name: " else "  ") + text.replace('\n', ' '))
    }

    /** The home screen shows a placed widget: its view made anew from the views its provider gave last, as a host creates it. */
    private fun show(id: Int, label: String) {
        val info = ReflectionHelpers.getField<Map<Int, Any>>(widgetManager, "widgetInfos")[id]
        ReflectionHelpers.setField(info, "view", ReflectionHelpers.getField<RemoteViews>(info, "lastRemoteViews").apply(app, AppWidgetHostView(app)))
        placed[id] = label
    }

    /**
     * Each placed widget as the home screen holds it: its label, its shown views outside its lists, and its lists' rows as the
     * host gets them from the widget's RemoteViewsService (each in a frame, as the host's adapter gives it), with the list's click.
     */
    private fun widgets() = placed.map { (id, label) ->
        val views = ArrayList<View>()
        val rows = ArrayList<Pair<View, () -> Unit>>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            views += v
            val intent = generateSequence<Class<*>>(v.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }.firstOrNull { it.type == RemoteViewsAdapter::class.java }
                ?.let { it.isAccessible = true; (it.get(v) as RemoteViewsAdapter?)?.remoteViewsServiceIntent }
            if (v is AdapterView<*> && intent != null) {
                @Suppress("UNCHECKED_CAST")
                val factory = Robolectric.setupService(Class.forName(intent.component!!.className) as Class<RemoteViewsService>).onGetViewFactory(intent)!!
                factory.onCreate(); factory.onDataSetChanged()
                for (p in 0 until factory.count) {
                    // A row's fill-in intent completes its list's template (a collection's child, in the list as the host's rows are).
                    val row = FrameLayout(app).also { f -> f.addView(factory.getViewAt(p).also { ReflectionHelpers.callInstanceMethod<Any>(it, "addFlags", ClassParameter.from(Int::class.java, 2)) }.apply(app, f)) }
                    ReflectionHelpers.setField(row, "mParent", v)
                    rows += row to { v.performItemClick(row, p, factory.getItemId(p)); Unit }
                }
            } else if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(widgetManager.getViewFor(id))
        Triple(label, views, rows)
    }

    /** A placed widget's view by id name, else by its text (whole, else a part), with what a tap does there: a button's own click, a row's list click. */
    private fun widgetTap(key: String): (() -> Unit)? {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        val taps = widgets().flatMap { (_, views, rows) -> views.map { v -> v to { v.performClick(); Unit } } + rows.flatMap { (row, click) -> all(row).map { it to click } } }
        return listOf<(View) -> Boolean>({ id != 0 && it.id == id }, { (it as? TextView)?.text.toString().equals(key, true) }, { (it as? TextView)?.text?.contains(key, true) == true })
            .firstNotNullOfOrNull { match -> taps.firstOrNull { match(it.first) } }?.second
    }

    /** The screen: each window where it stands, a dialog's dimming behind it. */
    private fun shot(file: File) {
        val screen = top.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (w in windows.reversed()) {
            (w.layoutParams as? WindowManager.LayoutParams)?.takeIf { it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                ?.let { canvas.drawColor(Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            val at = IntArray(2).also(w::getLocationOnScreen)
            w.jumpDrawablesToCurrentState() // state animations (a radio button's check) run natively, which nothing here moves on: drawn at their end
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); w.draw(canvas); canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    /** The home screen takes a provider's partial update as a device's does: onto the widget's shown views, and into the views it keeps to make them anew. */
    @Implements(AppWidgetManager::class)
    class HomeScreenWidgets : ShadowAppWidgetManager() {
        @Implementation
        fun partiallyUpdateAppWidget(appWidgetId: Int, views: RemoteViews) {
            val info = ReflectionHelpers.getField<Map<Int, Any>>(this, "widgetInfos")[appWidgetId] ?: return
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId))
            ReflectionHelpers.callInstanceMethod<Any>(ReflectionHelpers.getField<RemoteViews>(info, "lastRemoteViews"), "mergeRemoteViews", ClassParameter.from(RemoteViews::class.java, views))
        }
    }
}
