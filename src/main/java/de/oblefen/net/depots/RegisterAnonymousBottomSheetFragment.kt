/*
 * A bottom sheet for anonymous registration built on the depot base fragment. onCreateView
 * inflates the binding with the fragment as lifecycle owner. onViewCreated then gives the view
 * model to the binding, sets up the view, starts depot collection, registers the base observers
 * and reacts to login success through a callback dispatcher. The progress indicator comes from the
 * binding, so it can only be read after onCreateView.
 */
package de.oblefen.net.depots

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CheckableItemBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import app.etf.fragments.CallbackDispatcher
import app.loading.LiveDataObserver
import de.oblefen.net.R

class RegisterAnonymousBottomSheetFragment : DepotBaseFragment<CheckableItemBinding>() {

    override var binding: CheckableItemBinding? = null

    override val assetName = "${resourcesUtil.getString(R.string.app_category)}_RegisterAnonymousFragment"

    override val shouldTrack = true


    override val progressIndicator: CircularProgressIndicator
        get() = binding!!.progress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.setModel(viewModel)

        setupView()

        startDepotCollection()

        super.observeData()

        // Bound to viewLifecycleOwner, so this observer stops when the view is destroyed.
        viewModel.loginSuccessObservable.observe(viewLifecycleOwner, LiveDataObserver(CallbackDispatcher(this, 25), 27))
    }

    override fun setupView() {
        super.setupView()

        // Makes link spans in the label text clickable.
        binding?.label?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CheckableItemBinding.inflate(inflater, container, false)
            .apply { lifecycleOwner = this@RegisterAnonymousBottomSheetFragment}
        return binding!!.root
    }

}
