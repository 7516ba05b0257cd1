/*
 * Bottom sheet offering two ways in. The first button opens registration and the second opens the
 * biometric login dialog, both through SheetOptionClickListener, which passes this sheet's
 * callback on. onCreateView stores the binding before onViewCreated calls setupView, which needs
 * that binding to attach the listeners.
 */
package account.deletion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ButtonRowBinding3
import de.oblefen.net.depots.BaseDepotBottomSheetFragment
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R

class LoginOptionsBottomSheet(val callback: (() -> Unit)?) :  BaseDepotBottomSheetFragment<ButtonRowBinding3>() {

    /**
     * Lets the framework recreate the sheet; callback is then null.
     */
    constructor() : this(null)

    override val assetName: String = resourcesUtil.getString(R.string.login_options_asset)

    override val shouldTrack = true

    override val viewModel: SnackBarViewModel? = null

    private var rowBinding: ButtonRowBinding3? = null

    /**
     * Assigning any value clears the stored binding, so only onCreateView ever sets it.
     */
    override var binding: ButtonRowBinding3?
        get() = this.rowBinding
        set(value) {
            this.rowBinding = null
        }

    override fun setupView() {
        super.setupView()
        binding?.firstButton?.setOnClickListener(SheetOptionClickListener(this, 0))
        binding?.secondButton?.setOnClickListener(SheetOptionClickListener(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = c0.o_2.j<ButtonRowBinding3>(
            inflater,
            2131558453,
            container,
            false,
            null
        )
        binding.r(this)

        this.rowBinding = binding
        return binding.e
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

}
