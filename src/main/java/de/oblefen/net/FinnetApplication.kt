/*
 * Starts the app's Koin graph and the services that depend on it when the process is created.
 * onCreate runs initialize first, so Koin is running before any injected value is read. Only after
 * that does it plant a Timber tree that sends logs to Crashlytics and start the support SDK.
 * onTerminate stops Koin again.
 */
package de.oblefen.net

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.flow.CrashLogTree
import de.oblefen.net.push.util.AdActivityAutocloseHandler
import de.oblefen.net.push.util.MdsngSocketConnectionUtil
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import app.support.SupportUtils
import app.actions.RemoteConfigSetup
import app.actions.ThemeChecker
import timber.log.Timber

class FinnetApplication : Application(), KoinComponent {

    /**
     * The inject delegates resolve nothing until .value is read, which initialize does only after
     * startKoin.
     */
    private val startupLazy = inject<ThemeChecker>()
    private val socketConnectionLazy = inject<MdsngSocketConnectionUtil>()
    private val adAutocloseLazy = inject<RemoteConfigSetup>()

    /**
     * Calls [Application.onCreate], starts Koin and registers the activity lifecycle callbacks.
     */
    fun initialize() {
        super.onCreate()

        startKoin {
            provideAndroidContext(this@FinnetApplication)
            provideNetModule()
            provideAppModule()
        }

        startupLazy.value.applyNightMode()

        /** Socket connection */
        registerActivityLifecycleCallbacks(socketConnectionLazy.value)
        // The RemoteConfigSetup instance is wrapped in an AdActivityAutocloseHandler and
        // registered alongside the socket callbacks.
        registerActivityLifecycleCallbacks(AdActivityAutocloseHandler(adAutocloseLazy.value))
    }

    override fun onCreate() {
        initialize()

        // The tree is planted after initialize, so anything logged during Koin startup does not
        // reach it.
        Timber.plant(CrashLogTree(FirebaseCrashlytics.getInstance()))

        try {
            // A failing SDK start is only logged, and app startup continues.
            SupportUtils.initializeSdk(this@FinnetApplication)
        } catch (ignored: Exception) {
            Timber.tag("Outbrain").d(ignored, "Error register outbrain")
        }
    }

    override fun onTerminate() {
        stopKoin()

        super.onTerminate()
    }
}
