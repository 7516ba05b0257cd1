package callbacks

import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import org.prebid.mobile.api.data.InitializationStatus
import org.prebid.mobile.rendering.listeners.SdkInitializationListener

/**
 * The main activity's small callbacks, chosen by kind: 19 pads the drawer and the coordinator by
 * the system bars; 20 logs the ad SDK's initialisation and marks it done on success; 0 (built from another callback) hands the
 * initialisation result on to it.
 */
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    OnApplyWindowInsetsListener, SdkInitializationListener {

    constructor(kind: Int) : this(null, kind)

    constructor(callback: SdkInitializationListener) : this(callback, 0)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
        return insets
    }

    override fun onInitializationComplete(status: InitializationStatus) {
        when (kind) {
            0 -> (target as SdkInitializationListener).onInitializationComplete(status)
            else -> {
                Log.i("AdSdk", "initialization: $status")
                if (status == InitializationStatus.SUCCEEDED) de.oblefen.net.ui.activity.MainActivity.isAdSdkInitialized = true
            }
        }
    }
}
