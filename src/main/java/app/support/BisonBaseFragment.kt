/*
 * Shared lifecycle behaviour for the Bison screens. Subclasses supply the binding, view model,
 * navigation flag and load hooks, and the final lifecycle overrides act on them. Pausing stamps
 * the time under a preferences key. Resuming resets that stamp, and first wipes the stored
 * credentials and the published credentials value when the credential store reports them expired.
 * View creation attaches the subclass observers, a snackbar for the view model's text, and then a
 * first non-forced load.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewbinding.ViewBinding
import app.actions.RemoteConfigSetup
import helpers.AndroidContextHolder
import de.oblefen.net.data.local.room.dao.LambdaDispatcher
import de.oblefen.net.depots.DepotUiRunnable
import data.DataLoader
import data.RefreshableFragment

abstract class BisonBaseFragment<T : ViewBinding> : RefreshableFragment(),
    DataLoader {

    /**
     * Root height is taken on each resume and is 0 without a binding or before layout; a value of
     * 0 keeps onHiddenChanged from posting.
     */
    var viewHeight = 0

    /**
     * openStoreApp casts this value to RemoteConfigSetup, so a result of another type fails there
     * with ClassCastException.
     */
    val remoteConfig: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 0))

    val mainHandler: Handler

    init {
        // Second dependency is created lazily but never read.
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, 1))
        mainHandler = Handler(Looper.getMainLooper())
    }

    abstract var binding: ViewBinding?

    abstract val canNavigate: Boolean

    abstract val viewModel: BisonViewModel?

    final override fun onDestroyView() {
        super.onDestroyView()
        // Subclass setters clear their binding field on any assignment, so the binding is
        // unreachable once the view is gone.
        binding = null
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Only once the view has been measured before
        if (!hidden && viewHeight > 0) {
            mainHandler.post(DepotUiRunnable(this, 10))
        }
    }

    final override fun onPause() {
        super.onPause()

        viewModel?.let { viewModel ->
            val prefsStore = viewModel.getCredentialStore().preferences
            // Remember when the screen was left, unless a time is already stored
            if (prefsStore.getLong("pref_key_bison_creds_expired", -1L) == -1L) {
                // Only the first pause since the last resume is stamped: -1 means no stamp, so
                // pausing at 1000 and again at 5000 keeps 1000.
                prefsStore.putPreference(
                    "pref_key_bison_creds_expired",
                    System.currentTimeMillis()
                )
            }
        }
    }

    final override fun onResume() {
        super.onResume()

        viewHeight = binding?.root?.height ?: 0

        viewModel?.let {

            if (it.getCredentialStore().isCredentialsExpired()) {
                val prefsStore = it.getCredentialStore().preferences
                prefsStore.remove("pref_key_credentials")
                prefsStore.remove("pref_key_cipher_iv")
                it.credentialsLiveData.value = null
            }
            // This reset runs on every resume, expired or not, so the next pause records a new
            // time.
            it.getCredentialStore().preferences.putPreference(
                "pref_key_bison_creds_expired",
                -1L
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()

        viewModel?.let { viewModel ->
            this.view?.let { root ->
                AndroidContextHolder.observeSnackBar(
                    root,
                    this,
                    viewModel.snackBarText,
                    LambdaDispatcher(26),
                    false
                )
            }
        }

        loadData(false)
    }

    fun openStoreApp() {
        val hostActivity: Context? = activity
        if (hostActivity != null) {
            val link = (remoteConfig.value as RemoteConfigSetup).remoteConfig.getString("bison_store_app_link")
            // The link comes from remote config; when no installed app resolves the intent,
            // nothing is started, so startActivity never sees an unhandled link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            // ensure that there is an app that is able to handle the link
            if (intent.resolveActivity(hostActivity.packageManager) != null) {
                startActivity(intent)
            }
        }
    }
}
