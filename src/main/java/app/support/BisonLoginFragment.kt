/*
 * A Bison login form whose view model is created per fragment and bound into the form layout.
 * Through BisonLoginResultHandler, its state feeds an error on the title and its credentials open
 * the web view in the parent fragment. The observers use the view lifecycle, so they end with the
 * view.
 */
package app.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import app.click.FragmentClickListener
import app.ui.binding.AbstractFormBinding
import de.oblefen.net.R
import de.oblefen.net.depots.DepotsLambda

class BisonLoginFragment : BisonBaseFragment<AbstractFormBinding>() {

    var formBinding: AbstractFormBinding? = null

    /**
     * The view model is built lazily with the factory from DepotsLambda; onCreateView reads it for
     * setViewModel, creating it on first use.
     */
    val loginViewModel: BisonLoginStateViewModel by viewModels(factoryProducer = DepotsLambda(this, 16) as () -> ViewModelProvider.Factory)

    override var assetName: String = resourcesUtil.getString(R.string.bison_en_link)

    override var binding: ViewBinding?
        get() = formBinding
        set(value) {
            formBinding = null
        }

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = formBinding?.refreshLayout

    override fun loadData(forceRefresh: Boolean) {
    }

    override fun observeData() {

        // Index 0 puts the state text onto the title's error; index 1 opens the web view once the
        // credentials are non-null.
        loginViewModel.state.observe(viewLifecycleOwner, Observer(BisonLoginResultHandler(this, 0)))

        loginViewModel.credentialsState.observe(viewLifecycleOwner, Observer(BisonLoginResultHandler(this, 1)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = AbstractFormBinding.inflate(inflater, container, false)
        formBinding = inflated
        inflated.setViewModel(loginViewModel)
        return inflated.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        formBinding?.actionButton?.setOnClickListener(FragmentClickListener(this, 20))
    }

    override fun tag(): String = "BisonLoginFragment"

    /**
     * Missing arguments or a missing key give false; BisonLoginResultHandler passes this value on
     * to the web view fragment.
     */
    override val canNavigate: Boolean
        get() = arguments?.getBoolean(
            "BisonBaseFragment.ARG_CAN_NAVIGATE_KEY",
            false
        ) ?: false

    override val viewModel: BisonViewModel?
        get() = loginViewModel
}
