/*
 * Shows the landing card with three buttons and an optional link to another broker, wiring each
 * button to a ZeroLandingClickListener kind. It reads baseData and zeroAnotherBrokerText from
 * ZeroHolderFragment's companion, so the holder must have created its view first for the link to
 * appear. Like the holder, it records its height in onResume and posts a TaskRunner when shown
 * again.
 */
package app.web

import app.base.TrackedSecureFragment
import app.click.ClickHandler
import app.render.LazyInitializer
import account.deletion.TaskRunner
import app.ui.binding.ButtonRowBindingBase
import extensions.getUserViewModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ZeroLandingFragment : TrackedSecureFragment() {
    override fun tag(): String = "ZeroLandingFragment"
    
    val trackerLazy = com.bumptech.glide.c_2.D(LazyThreadSafetyMode.SYNCHRONIZED, LazyInitializer(this, 16))
    
    var binding: ButtonRowBindingBase? = null
    /**
     * Taken from the calledFromOutside argument, or false when that is absent; ZeroHolderFragment
     * always passes false.
     */
    var calledFromOutside = false
    var landingHeight = 0
    override var assetName = "ZeroLandingFragment"
    
    val handler = Handler(Looper.getMainLooper())
    
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val layoutInflater = layoutInflater
        val button = ButtonRowBindingBase.ID_DEFAULT
        val dataBinderMapperImpl = c0.e_2.a
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in.
        val u = c0.o_2.j(layoutInflater, 2131558555, group, false, null) as ButtonRowBindingBase

        this.binding = u
        return u.e
    }

    override fun onHiddenChanged(z: Boolean) {
        super.onHiddenChanged(z)
        
        // Posts only after onResume has measured a non-zero height; a z of false means the
        // fragment is being shown again.
        if (!z && landingHeight > 0) {
            handler.post(TaskRunner(this, 7))
        }
    }

    override fun onResume() {
        super.onResume()
        this.landingHeight = this.binding?.e?.height ?: 0
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        
        val arguments = arguments
        calledFromOutside = if (arguments != null) arguments.getBoolean("calledFromOutside") else false
        
        val activity = getActivity()
        if (activity != null) {
            getUserViewModel(activity)
        }
        
        val uVar = this.binding
        if (uVar != null) {
            val n2Var = ZeroLandingClickListener(this, 0)
            uVar.firstButton.setOnClickListener(n2Var)
            
            // The third button gets kind 1 (register URL) and the second button gets kind 2
            // (more-info URL), so the button order differs from the kind order.
            val n2Var2 = ZeroLandingClickListener(this, 1)
            uVar.thirdButton.setOnClickListener(n2Var2)
            
            val n2Var3 = ZeroLandingClickListener(this, 2)
            uVar.secondButton.setOnClickListener(n2Var3)
            
            val brokerData = ZeroHolderFragment.baseData
            // The link becomes visible only when baseData exists with a non-empty deepLink;
            // otherwise the label keeps the visibility set in its layout.
            if (brokerData != null && brokerData.deepLink.length > 0) {
                val text = ZeroHolderFragment.zeroAnotherBrokerText
                val textView = uVar.labelView
                textView.text = text
                textView.visibility = View.VISIBLE
                textView.setOnClickListener(ClickHandler(8, this, brokerData))
            }
        }
    }
}
