/*
 * Base fragment for depot tabs that shows a landing child or an overview child depending on login
 * state. On view creation it takes the UserViewModel from the activity, picks the child for the
 * current state, then observes loggedInStateObservable to pick again on each change. Subclasses
 * supply depotType, handed to the child as the "ARG_KEY_TYPE" argument. Both show methods only add
 * children and never remove one.
 */
package de.oblefen.net.depots

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import app.account.UserViewModel
import app.base.AssetNamed
import app.base.SecureBaseFragment
import app.ui.binding.PlainBinding
import app.util3.BaseEncoder
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotType

abstract class DepotHolderFragment : SecureBaseFragment(), AssetNamed {
    lateinit var userViewModel: UserViewModel
    /**
     * Backing field for isFragmentSecured; fragments start secured.
     */
    private var fragmentSecured: Boolean = true

    override var isFragmentSecured: Boolean
        get() = fragmentSecured
        set(flag) {
            this.fragmentSecured = flag
        }

    abstract val depotType: DepotType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PlainBinding
            .inflate(
                inflater,
                container,
                false
            ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // userViewModel is lateinit and set only when activity is non-null; the read below
            // throws if it was never set, so this needs an attached fragment.
            userViewModel = BaseEncoder
                .getDepotViewModel(
                    this
                )
        }
        if (userViewModel.isLoggedIn()) {
            showOverviewFragment()
        } else {
            showLandingFragment()
        }
        userViewModel
            .loggedInStateObservable
            .observe(viewLifecycleOwner, Observer { loggedIn ->
                if (loggedIn == true) {
                    showOverviewFragment()
                } else {
                    showLandingFragment()
                }
            })
    }

    override fun tag(): String {
        return "DepotHolderFragment"
    }

    fun showLandingFragment() {
        // A landing child is added only when none with this tag is registered in
        // childFragmentManager, so repeated calls do not stack copies.
        if (childFragmentManager.findFragmentByTag("DepotLandingFragment") == null) {
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                add(
                    R.id.card_container_layout,
                    DepotLandingFragment().apply {
                        val args = Bundle().apply {
                            putInt(
                                "ARG_KEY_TYPE",
                                depotType.type
                            )
                        }
                        arguments = args
                    },
                    "DepotLandingFragment"
                )
            }.commit()
        }
    }

    fun showOverviewFragment() {
        // The same tag check guards the overview child.
        if (childFragmentManager.findFragmentByTag("DepotOverviewFragment") == null) {
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                add(
                    R.id.card_container_layout,
                    DepotEditDialogFragment().apply {
                        val args = Bundle().apply {
                            putInt(
                                "ARG_KEY_TYPE",
                                depotType.type
                            )
                        }
                        arguments = args
                    },
                    "DepotOverviewFragment"
                )
            }.commit()
        }
    }
}
