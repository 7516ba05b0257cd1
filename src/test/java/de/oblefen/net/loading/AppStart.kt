package de.oblefen.net.loading

import android.provider.Settings
import account.deletion.BiometricDialog
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.actions.StringCipher
import com.google.gson.JsonObject
import de.oblefen.net.R
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import apiserver.ApiServer
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.actions.InstrumentTabs
import de.oblefen.net.ui.activity.MainActivity
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's start for the tests of every part: the API replacement server, the launcher splash, then the main screen it opens. */
object AppStart {
    val server: ApiServer by lazy {
        ApiServer.start(0).also {
            System.setProperty("finnet.host", it.host())
            System.setProperty("finnet.endpoint", "api")
        }
    }

    /** Runs the main looper (and the app's background work) for about [millis] milliseconds. */
    fun idle(millis: Long = 1000) {
        repeat((millis / 100).toInt().coerceAtLeast(1)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [value] gives non-null (data arrive later on a slow machine), at most [millis]. */
    fun <T> until(millis: Long = 15000, value: () -> T?): T {
        val end = System.currentTimeMillis() + millis
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "not there after $millis ms" }
            idle(200)
        }
    }

    /**
     * A device creates the manifest's start-up provider (WorkManager's initializer) as the app
     * starts; Robolectric doesn't. WorkManager stays set up for the JVM's later tests.
     */
    fun startupProvider() {
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Starts FinnetApplication's launcher splash and returns the MainActivity it opens, set up and idle. */
    fun mainScreen(): MainActivity {
        server
        startupProvider()
        // Remote config points the partner areas at the server, and the device has an id, as a device does.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(server.partnerConfig())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // AppCompat keeps every activity's delegate in a static set (night mode recreates them all), and
        // the tab titles are cached for the process's life; each test starts as a new process would.
        (androidx.appcompat.app.AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        KoinJavaComponent.get<InstrumentTabs>(InstrumentTabs::class.java).run {
            getMainOverviewTabTitles(true); getDepotTabTitles(true)
        }
        val splash = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        for (i in 0 until 300) {
            if (next != null) break
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            next = shadowOf(splash).nextStartedActivity
        }
        check(next?.component?.className == MainActivity::class.java.name) { "the splash opened $next" }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        return main
    }

    /**
     * Gives the server a confirmed web account [email] and logs it in through the drawer's login entry, as a
     * user does, on a device without biometrics (Robolectric never completes a biometric prompt).
     */
    fun logIn(main: MainActivity, email: String, password: String = "geheim123") {
        Shadow.extract<ShadowBiometricManager>(main.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val cipher = StringCipher()
        server.users[cipher.encrypt(email)] = JsonObject().apply {
            addProperty("UserID", 40 + server.users.size); addProperty("EMail", cipher.encrypt(email)); addProperty("Password", cipher.encrypt(password))
        }
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        val list = main.binding.drawerList
        for (g in 0 until list.expandableListAdapter.groupCount) list.expandGroup(g)
        idle(300)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val label = views(list).first { it.isShown && (it as? TextView)?.text?.toString() == main.getString(R.string.drawer_login) }
        val row = generateSequence(label) { it.parent as? View }.first { it.parent === list }
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        idle(500)
        val form = (main.supportFragmentManager.findFragmentByTag("LoginBottomSheetFragment") as BiometricDialog).loginBinding!!
        form.emailInput.setText(email)
        form.passwordInput.setText(password)
        form.cancelButton.performClick() // the form's login button: the one its binding enables
        idle(3000)
        check(main.userManager().isLoggedIn()) { "login failed" }
        main.binding.drawerLayout.closeDrawer(GravityCompat.START, false)
    }
}
