/*
 * Shows a "no internet" banner while the device has no validated connection, following the hosting
 * activity's lifecycle. Construction registers the view as an observer on the AppCompatActivity
 * taken from Koin. On start it joins the connectivity provider's listeners and pushes the current
 * network state at once. On stop it leaves. Each status update either schedules a DepotUiRunnable
 * on a validated connection or paints and shows the error banner.
 */
package de.oblefen.net.ui.error

import android.content.Context
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.core.annotation.KoinInternalApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import net.dorraro.ConnectedState
import connectivity.ConnectivityListener
import net.dorraro.DefinitionsStore
import connectivity.DisconnectedState
import de.oblefen.net.R
import de.oblefen.net.depots.DepotUiRunnable
import network.ConnectivityProvider
import app.support.SupportUtils
import org.koin.core.context.GlobalContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

@OptIn(KoinInternalApi::class)
class ErrorConstraintLayout(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), LifecycleObserver, KoinComponent, ConnectivityListener {

    companion object {
        const val UNSET = 0
    }

    /**
     * Resolved lazily from the global Koin root scope. subscribe and unsubscribe cast it to
     * ConnectivityProvider, so any other DefinitionsStore implementation fails with a
     * ClassCastException.
     */
    private val connectivityProviderLazy: DefinitionsStore by lazy {
        getKoin().scopeRegistry.rootScope.get<DefinitionsStore>(DefinitionsStore::class, null, null)
    }

    private val connectivityProvider: DefinitionsStore
        get() = connectivityProviderLazy

    init {
        // The activity is looked up while the view is constructed, so inflating this layout
        // requires an AppCompatActivity registered in the Koin root scope.
        getKoin().scopeRegistry.rootScope.get<AppCompatActivity>(AppCompatActivity::class, null, null).lifecycle.addObserver(this)
    }

    override fun getKoin(): Koin = GlobalContext.get()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun subscribe() {
        (connectivityProvider as ConnectivityProvider).apply {
            // The view is added as a listener before the current status is pushed, so later
            // changes also reach it.
            listeners.add(this@ErrorConstraintLayout)
            val connectivityManager = (connectivityManager.value as ConnectivityManager)
            // Capabilities are null when there is no active network, which becomes
            // DisconnectedState below.
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            setConnectionStatus(
                if (networkCapabilities == null) {
                    DisconnectedState
                } else {
                    ConnectedState(
                        networkCapabilities
                    )
                }
            )
            refresh()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun unsubscribe() {
        (connectivityProvider as ConnectivityProvider).apply {
            listeners.remove(this@ErrorConstraintLayout)
            refresh()
        }
    }

    override fun setConnectionStatus(status: SupportUtils) {
        // A connection that exists but is not validated is handled like no connection and shows
        // the banner.
        if (status is ConnectedState && status.isValidated) {
            // The runnable is posted only while the banner is visible, with a 1500 ms delay; a
            // hidden banner stays hidden on a good connection.
            if (visibility == View.VISIBLE) {
                postDelayed(DepotUiRunnable(this, 15), 1500)
            }
        } else {
            // Color, text and visibility are set again on every bad status, so repeated updates
            // leave the same result.
            setBackgroundColor(context.getColor(R.color.colorError))
            findViewById<TextView>(R.id.errorText).text = resources.getString(R.string.error_no_internet_connection)
            visibility = View.VISIBLE
        }
    }
}
