/*
 * Shows a splash screen and hands off to MainActivity through coroutines defined elsewhere.
 * onCreate sets the theme, registers the Koin module and fixes the orientation. Each onStart
 * launches fastStartLaunchCoroutine. Both review callbacks end in navigateToMain, which uses the
 * static MainActivity.isNavigationStarted flag, shared with LoadingActivity, so only its first
 * call in the process launches fastStartNavigationCoroutine.
 */
package de.oblefen.net.loading

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import ads.AdManager
import app.actions.ReviewCallback
import app.loading.fastStartLaunchCoroutine
import app.loading.fastStartNavigationCoroutine
import de.oblefen.net.R
import de.oblefen.net.databinding.ActivityFastStartBinding
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import startup.createKoinModule

class FastStartActivity : AppCompatActivity(), KoinComponent, ReviewCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    //region Local variables

    var startTimeMillis = 0L

    /**
     * Koin resolves the AdManager only on the first read of value, so that read must come after
     * onCreate has called createKoinModule.
     */
    val remoteConfigHolder: Lazy<AdManager> = inject<AdManager>()

    /**
     * Total amount of time to wait
     * for the splash screen
     */
    val splashTimeoutMillis = 5000L

    /**
     * Minimum splash time.
     */
    val minSplashMillis = 4000L

    //endregion

    init {
        MainActivity.isFastStart = true
    }

    override fun onResponse(errorMessage: String) {
        Log.e("Error init Firebase Remote Config", errorMessage)
        navigateToMain()
    }

    override fun onCancel() {
        remoteConfigHolder.value.loadAdConfig()

        navigateToMain()
    }

    @Synchronized
    fun navigateToMain() {
        if (MainActivity.isNavigationStarted) return
        MainActivity.isNavigationStarted = true

        // The intent is read on the calling thread, so the coroutine gets the intent current at
        // this call. The new scope is not tied to the lifecycle, and nothing here cancels it.
        val launchIntent = intent
        CoroutineScope(Dispatchers.IO).launch { fastStartNavigationCoroutine(this@FastStartActivity, launchIntent, this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is in effect when the window and content
        // view are created.
        setTheme(R.style.FastStart)

        super.onCreate(savedInstanceState)

        startTimeMillis = System.currentTimeMillis()

        createKoinModule()

        val configOrientation = if (resources.getBoolean(R.bool.portrait_only)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        requestedOrientation = configOrientation

        setContentView(ActivityFastStartBinding.inflate(layoutInflater).root)
    }

    /** Starts MainActivity once the splash is done (fastStartNavigationCoroutine). */
    fun launchActivity(intent: Intent) = startActivity(intent)

    override fun onStart() {
        super.onStart()

        val launchIntent = intent
        // This runs on every onStart, so coming back to this activity launches another coroutine
        // alongside any that are still running.
        CoroutineScope(Dispatchers.IO).launch { fastStartLaunchCoroutine(this@FastStartActivity, launchIntent, this) }
    }
}
