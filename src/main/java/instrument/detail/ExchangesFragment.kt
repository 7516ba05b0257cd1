/*
 * Shows a list of exchanges built from FactWrapper items passed in the arguments. onCreate injects
 * dependencies. onCreateView reads the list and the tracking asset category from the arguments. It
 * then attaches an ExchangeListAdapter that gets the parent fragment manager, using a linear
 * layout manager. When there are no arguments, the layout is returned with no adapter and
 * assetName stays unset.
 */
package instrument.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.InstrumentInfoProvider
import app.base.TrackedSecureFragment
import app.ui.binding.RecyclerBinding
import de.oblefen.net.data.model.wrapper.FactWrapper
import de.oblefen.net.util.FinnetLinearLayoutManager
import injection.FragmentInjector
import push.adapter.ExchangeListAdapter

class ExchangesFragment : TrackedSecureFragment(), InstrumentInfoProvider {
    /**
     * Assigned only when arguments exist. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var assetName: String

    override fun tag(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: RecyclerBinding = RecyclerBinding.inflate(inflater, container, false)

        val arguments = getArguments()
        if (arguments != null) {
            // The arguments must hold this list, because a missing entry makes the cast to the
            // non-null List throw.
            val factWrappers =
                arguments.getParcelableArrayList<FactWrapper>(ARG_TAB_EXCHANGES_KEY) as List<FactWrapper>
            // Defaults to an empty string when the category is absent.
            assetName = arguments.getString(
                ARG_TRACKING_ASSET_CATEGORY_KEY,
                ""
            )
            val recyclerView = binding.recyclerView
            val context = recyclerView.context
            recyclerView.setLayoutManager(FinnetLinearLayoutManager(1) as RecyclerView.LayoutManager?)

            val fragmentManager = getParentFragmentManager()
            // The adapter gets the parent fragment manager rather than this fragment's child
            // manager.
            val factsAdapter = ExchangeListAdapter(fragmentManager, factWrappers)
            binding.recyclerView.setAdapter(factsAdapter)
        }

        return binding.getRoot()
    }

    companion object {
        private val TAG: String = "ExchangesFragment"

        /**
         * Argument keys read in onCreateView. Callers must store their values under these exact
         * strings.
         */
        val ARG_TAB_EXCHANGES_KEY: String = "ExchangesFragment.ARG_TAB_EXCHANGES_KEY"

        val ARG_TRACKING_ASSET_CATEGORY_KEY: String =
            "ExchangesFragment.ARG_TRACKING_ASSET_CATEGORY_KEY"
    }
}
