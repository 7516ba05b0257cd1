/*
 * Shows the loading screen and routes to MainActivity once startup work is done. onCreate
 * delegates to initViews, which runs super.onCreate, registers Koin, sets the orientation,
 * inflates the binding and observes the view model's progressState. onStart either forwards
 * straight to MainActivity when navigation has already begun, or launches the setup and wait
 * coroutines in coroutineScope and the home load in viewModelScope. Observed states toggle hero
 * images, write static MainActivity fields and set isRemoteConfigReady, which gates onCancel's
 * call to navigateToMain.
 */
package de.oblefen.net.loading

import android.app.SharedElementCallback
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import ads.AdManager
import app.actions.PrefsStore
import app.actions.ReviewCallback
import app.loading.homeLoadCoroutine
import app.loading.loadingRouteCoroutine
import app.loading.loadingSetupCoroutine
import app.loading.LoadingState
import app.loading.LoadingViewModel
import app.loading.loadingWaitCoroutine
import de.oblefen.net.R
import de.oblefen.net.databinding.ActivityLoadingBinding
import de.oblefen.net.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import startup.createKoinModule

class LoadingActivity : AppCompatActivity(), ReviewCallback, KoinComponent {

    //region Local variables

    /**
     * This will be our ViewBinding class!
     */
    lateinit var binding: ActivityLoadingBinding

    /**
     * The ViewModel survives configuration changes, so homeLoadCoroutine running in its
     * viewModelScope outlives a single activity instance.
     */
    private val viewModel by viewModels<LoadingViewModel> { LoadingViewModel.Factory }

    val remoteConfigHolder: Lazy<AdManager> = inject<AdManager>()

    /**
     * Both holders are lazy Koin lookups, and their first read comes after initViews has called
     * createKoinModule.
     */
    val remoteSettingsHolder: Lazy<PrefsStore> = inject<PrefsStore>()

    /**
     * Total amount of time to wait
     * for the splash screen
     */
    val timeoutMillis = 5000L

    /**
     * Get [CoroutineScope] tied to this object
     */
    val coroutineScope = CoroutineScope(Dispatchers.IO)

    //endregion
    lateinit var loadingActivity: LoadingActivity

    override fun onResponse(errorMessage: String) {
        Log.e("Error init Firebase Remote Config", errorMessage)
        navigateToMain()
    }

    fun initViews(savedInstanceState: Bundle?) {
        // initViews is a member of this activity, so this runs AppCompatActivity.onCreate;
        // onCreate never calls super itself, so initViews must remain its first call.
        super.onCreate(savedInstanceState)

        createKoinModule()

        // The orientation is reset first; on API 26 the check below skips the fixed value, so it
        // stays unspecified there.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        // not applied on Android 8.0 (API 26)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            val configOrientation = if (resources.getBoolean(R.bool.portrait_only)) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
            setRequestedOrientation(configOrientation)
        }

        binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Reading stateObserver here builds it lazily from viewModelObserver, which the
        // constructor has already set even though it is declared further down.
        viewModel.progressState.observe(this, stateObserver)
    }

    /**
     * Only the LoadCompleted state sets this; until then onCancel does not navigate.
     */
    var isRemoteConfigReady = false

    /** The one observer instance, so onDestroy removes the observer that initViews added. */
    private val stateObserver by lazy { Observer(viewModelObserver) }

    override fun onCancel() {
        remoteConfigHolder.value.loadAdConfig()

        if (isRemoteConfigReady) {
            navigateToMain()
        }
    }

    @Synchronized
    fun navigateToMain(){
        // The flag is static, so a navigation already started by FastStartActivity also blocks
        // this one.
        if (MainActivity.isNavigationStarted) return
        MainActivity.isNavigationStarted = true

        val launchIntent = intent
        CoroutineScope(Dispatchers.IO).launch { loadingRouteCoroutine(this@LoadingActivity, launchIntent, this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViews(savedInstanceState)
        loadingActivity = this@LoadingActivity

        val splashImageResourceName =
            remoteSettingsHolder.value.getString("zero_splash_background_png_resource_name", "")
        if (splashImageResourceName.isNotEmpty()) {
            val resourceId =
                resources.getIdentifier(splashImageResourceName, "drawable", packageName)
            // getIdentifier returns 0 when no drawable has that name, so an unknown name leaves
            // the layout's default image.
            if (0 < resourceId) binding.ivCustomHeroImagePhone.setImageResource(resourceId)
        }
    }

    var shouldWaitForConfig = true

    private var waitJob: Job? = null

    override fun onDestroy() {
        // Exceptions from cleanup are swallowed so that super.onDestroy still runs.
        try {
            setExitSharedElementCallback(null as SharedElementCallback?)

            // LoadingSetupCoroutine and the wait coroutine run in this scope. The route coroutine
            // uses its own scope and is not cancelled here.
            coroutineScope.cancel()
            this.viewModel.progressState.removeObserver(stateObserver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes later reads in onStart and navigateToMain see its data.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()

        try {
            // When navigation has already begun, the loading work is skipped and MainActivity is
            // started with this intent's data.
            if (MainActivity.isNavigationStarted) {
                val mainIntent = Intent(this, MainActivity::class.java)
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                mainIntent.data = intent.data

                startActivity(mainIntent)
                return
            }

            binding.group.visibility = View.VISIBLE

            coroutineScope.launch { loadingSetupCoroutine(this@LoadingActivity) }

            remoteConfigHolder.value.settings.start(this@LoadingActivity)


            viewModel.viewModelScope.launch { homeLoadCoroutine(viewModel) }

            // Cancelling the previous job keeps at most one wait coroutine running when onStart
            // repeats.
            waitJob?.cancel()
            waitJob = coroutineScope.launch { loadingWaitCoroutine(this@LoadingActivity) }
        } catch (e: Exception) {
            // Any failure while starting the loading work falls back to opening MainActivity
            // directly with the same data.
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            mainIntent.data = intent.data

            startActivity(mainIntent)
        }
    }

    val viewModelObserver: (LoadingState) -> Unit = {
        when (it) {
            LoadingState.Login -> {
                // The Login state replaces the phone hero image with the three tablet images.
                binding.ivCustomHeroImagePhone.visibility = View.GONE

                binding.ivCustomHeroImageTablet.visibility = View.VISIBLE
                binding.ivHeroImageTablet2.visibility = View.VISIBLE
                binding.ivHeroImageTablet3.visibility = View.VISIBLE
            }
            is LoadingState.Executing -> it.message
            is LoadingState.Waiting -> it.message
            is LoadingState.LoadedMessage -> it.message
            LoadingState.LoadCompleted -> this.isRemoteConfigReady = true
            is LoadingState.QueueResead -> it.instruments
            is LoadingState.HeadersDownloadFinished -> MainActivity.headersDownloadMessage = it.message
            is LoadingState.LoadedFinished -> it.any?.let { count ->
                MainActivity.loadedCount = count
            }
        }
    }
}
