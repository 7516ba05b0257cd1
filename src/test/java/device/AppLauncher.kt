// The device's stand-in for the start command (not a test): starts the manifest's Application and launcher activity under Robolectric and reads commands on stdin.
package device

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h720dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.last().get()
    private val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    private val roots get() = listOfNotNull(dialog?.window?.decorView, top.window.decorView)

    @Test
    fun run() {
        // The app reads its API server from these settings (providers.DefinitionProvider).
        val server = apiserver.ApiServer.start(0)
        System.setProperty("finnet.host", server.host())
        System.setProperty("finnet.endpoint", "api")
        de.oblefen.net.loading.AppStart.startupProvider()
        // Remote config points the partner areas at the server, and the device has an id.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(server.partnerConfig())
        // The realtime quotes come from the quote server's replacement, which remote config names; it moves
        // the joined instruments' prices every 3 seconds.
        val quotes = quoteserver.QuoteServer.start(0, 3000)
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "mdsng_socket_server_uri" to "127.0.0.1", "mdsng_socket_server_port" to quotes.port().toString()))
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The device has a browser and a mail app; follow() plays the browser's part for the replacement servers' pages.
        val browser = android.content.ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, android.content.IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https"); addDataScheme("http")
        })
        val mail = android.content.ComponentName("org.example.mail", "org.example.mail.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, android.content.IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto")
        })
        open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        settle()
        println("started ${top.javaClass.name}; commands: tap <id|text>, type <id> <text>, back, drawer, texts, shot <file.png>, wait <seconds>, quit")
        while (stack.isNotEmpty()) {
            print("> "); System.out.flush()
            val line = readLine()?.trim() ?: break
            val (cmd, arg) = (line.split(' ', limit = 2) + "").let { it[0] to it[1].trim() }
            try {
                when (cmd) {
                    "tap" -> tap(find(arg))
                    "type" -> arg.split(' ', limit = 2).let { (find(it[0]) as EditText).setText(it.getOrElse(1) { "" }) }
                    "back" -> dialog?.onBackPressed() ?: top.onBackPressed()
                    // The swipe from the left edge that opens the drawer.
                    "drawer" -> all(top.window.decorView).filterIsInstance<androidx.drawerlayout.widget.DrawerLayout>().first().openDrawer(android.view.Gravity.START, false)
                    "texts" -> { println("[${top.javaClass.simpleName}]"); roots.forEach(::printTexts) }
                    "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                    "wait" -> repeat(((arg.toDoubleOrNull() ?: 1.0) * 10).toInt()) { step(100) }
                    "quit" -> break
                    "" -> {}
                    else -> println("unknown command: $cmd")
                }
                settle()
            } catch (e: Throwable) {
                println("failed: $e")
            }
        }
        stack.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Starts the activity an intent names, as the system would, and pauses the one below. */
    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val old = stack.indexOfLast { it.get().javaClass == cls }
        if (old >= 0 && (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || top.javaClass == cls)) {
            while (stack.size > old + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack[old].newIntent(intent).resume()
            return
        }
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper and background work, follows started activities and drops finished ones. */
    private fun settle() {
        repeat(5) { step(20) }
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component?.packageName == app.packageName) open(next) else follow(next)
            step(20)
        }
        val done = stack.filter { it.get().isFinishing }
        if (done.isNotEmpty()) {
            val wasTop = stack.last() in done
            stack.removeAll(done)
            done.forEach { runCatching { it.pause().stop().destroy() } }
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
            step(20)
        }
    }

    private fun step(millis: Long) {
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The browser's part for the replacement servers' pages: a page that redirects to one of the app's links opens that link in the app. */
    private fun follow(intent: Intent) {
        val link = intent.data?.takeIf { it.host == "127.0.0.1" }?.let { page ->
            (java.net.URL(page.toString()).openConnection() as java.net.HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") }
        }
        val target = link?.let { Intent(Intent.ACTION_VIEW, android.net.Uri.parse(it)).setPackage(app.packageName) }
        val activity = target?.let { app.packageManager.resolveActivity(it, 0) }?.activityInfo
        if (activity != null) open(target.setClassName(app, activity.name)) else println("(intent for another app: $intent)")
    }

    /** Clicks the view or its first clickable parent; a list row is clicked through its list. */
    private fun tap(view: View) {
        val v = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is AdapterView<*> }
            ?: return touch(view)
        val list = v.parent as? AdapterView<*> ?: return run { v.performClick() }
        val at = list.getPositionForView(v)
        list.performItemClick(v, at, list.getItemIdAtPosition(at))
    }

    /** A finger on the middle of [view]: the nearest view around it with a click listener under that point takes the tap. */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        fun under(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { x in it[0] until it[0] + v.width && y in it[1] until it[1] + v.height }
        generateSequence(view) { it.parent as? View }
            .firstNotNullOfOrNull { a -> all(a).lastOrNull { it.isShown && it.hasOnClickListeners() && under(it) } }
            ?.performClick() ?: view.performClick()
    }

    /** A shown view by id name, else by its visible text, hint or content description. */
    private fun find(key: String): View {
        val id = app.resources.getIdentifier(key, "id", app.packageName)
        if (id != 0) roots.firstNotNullOfOrNull { r -> r.findViewById<View>(id)?.takeIf { it.isShown } }?.let { return it }
        val views = roots.flatMap(::all).filter { it.isShown }
        fun label(v: View) = listOfNotNull((v as? TextView)?.text, (v as? TextView)?.hint, v.contentDescription).map { it.toString() }
        return views.firstOrNull { v -> label(v).any { it.equals(key, true) } }
            ?: views.firstOrNull { v -> label(v).any { it.contains(key, true) } }
            ?: error("no view '$key' on screen")
    }

    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun printTexts(root: View) = all(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }.forEach {
        val name = if (it.id > 0) runCatching { app.resources.getResourceEntryName(it.id) }.getOrNull() else null
        println((if (name != null) "$name: " else "  ") + (it as TextView).text.toString().replace('\n', ' '))
    }

    private fun shot(file: File) {
        val decor = top.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { d ->
            val at = IntArray(2).also(d::getLocationOnScreen)
            canvas.translate(at[0].toFloat(), at[1].toFloat()); d.draw(canvas)
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
