/*
 * A static Bison landing screen that inflates its own binding and sets click listeners on the
 * action button and the title text. It otherwise opts out of the base fragment's behaviour. With a
 * null view model, the base's pause, resume and snackbar steps are skipped, and its load and
 * observe hooks do nothing.
 */
package app.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.ActionButtonBase
import de.oblefen.net.R

class BisonLandingFragment : BisonBaseFragment<ActionButtonBase>() {

    var landingBinding: ActionButtonBase? = null

    /**
     * Index 0 resolves ClickTracker and index 1 resolves RemoteConfigSetup through
     * BisonLandingKoinProvider.
     */
    val clickTracker: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonLandingKoinProvider(this, 0))

    val remoteConfigSetup: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, BisonLandingKoinProvider(this, 1))

    override var assetName: String = resourcesUtil.getString(R.string.bison_google_store_link)

    override var binding: ViewBinding?
        get() = landingBinding
        set(value) {
            // Any assignment, including the base's null in onDestroyView, clears the binding.
            landingBinding = null
        }

    override val canNavigate: Boolean
        get() = false

    override val viewModel: BisonViewModel?
        get() = null

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null

    override fun loadData(forceRefresh: Boolean) {
    }

    override fun observeData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = ActionButtonBase.inflate(inflater, container, false)
        landingBinding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are set only after the base's onViewCreated has run; the two listeners differ
        // only by index.
        landingBinding?.actionButton?.setOnClickListener(LoginButtonClickListener(this, 0))

        landingBinding?.titleText?.setOnClickListener(LoginButtonClickListener(this, 1))
    }

    override fun tag(): String = "BisonLandingFragment"

}
