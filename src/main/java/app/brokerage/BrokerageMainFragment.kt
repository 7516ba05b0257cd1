/*
 * Container fragment for the brokerage card. It inflates its own layout and, when no child tagged
 * "BrokerageLandingFragment" exists yet, adds a new landing fragment to card_container_layout in
 * one child transaction. Its label is read from the remote-config key "finapi_faq_depot_general".
 */
package app.brokerage

import app.actions.RemoteConfigSetup
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.base.AssetNamed
import app.base.TrackedSecureFragment
import app.ui.binding.BaseBinding
import de.oblefen.net.R
import de.oblefen.net.depots.DepotLabeled
import org.koin.core.component.get

class BrokerageMainFragment : TrackedSecureFragment(), AssetNamed, DepotLabeled {

    /**
     * parentLazy resolves RemoteConfigSetup the first time the label is requested.
     */
    override fun label() = parentLazy.value.remoteConfig.getString(
        "finapi_faq_depot_general")
    override var assetName = "BrokerageMainFragment"

    override fun tag() = "BrokerageMainFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return (c0.o_2.j(
            layoutInflater,
            2131558505,
            container,
            false,
            null
        ) as BaseBinding).e
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Child fragments are restored with the fragment manager, so this tag check keeps a
        // re-created view from adding a second landing page.
        if (childFragmentManager.findFragmentByTag("BrokerageLandingFragment") == null) {
            with(childFragmentManager.beginTransaction()) {
                // Allowing reordering lets the manager run the removal and the add below together
                // as one optimised change.
                setReorderingAllowed(true)
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // Any overview child is removed in the same transaction, so the layout's container ends up
                // holding the landing page.
                childFragmentManager.findFragmentByTag("BrokerageOverviewFragment")?.let { remove(it) }
                add(
                    R.id.card_container_layout,
                    BrokerageLandingFragment(),
                    "BrokerageLandingFragment"
                )
                commit()
            }
        }
    }

    /**
     * Because this is lazy, declaring it after its use is harmless: it is only resolved when
     * label() first runs.
     */
    private val parentLazy = lazy { get<RemoteConfigSetup>() }
}
