/*
 * Shows the instruments of one news item as a list, in a fragment built on FactListDetailFragment.
 * onCreateView inflates the list layout and attaches a push adapter only when an activity is
 * present. onViewCreated then reads the item from the arguments, puts its primary share first in
 * the first group if it is missing, hands the grouped list to updateVisibleView, and sets the
 * empty-state text and the back button.
 */
package news.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionInvoker
import app.click.ClickDispatcher
import app.ui.binding.ListBinding
import base.viewmodel.SnackBarViewModel
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.InstrumentGroup
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.wrapper.InstrumentGroupWrapper
import de.oblefen.net.util.FinnetLinearLayoutManager
import instrument.detail.FactListDetailFragment
import push.adapter.ExtendedPushAdapter

class NewsDetailsBannerFragment : FactListDetailFragment() {
    lateinit var newsInfo: NewsInfo
    var binding2: ListBinding? = null
    override var assetName: String = ""

    /**
     * No snackbar view model is supplied, so the base class receives null here.
     */
    override fun getViewModel(): SnackBarViewModel? = null

    override fun createAdapter(finnetActivity: FragmentActivity, recyclerView: RecyclerView): ExtendedPushAdapter {
        // The adapter is bound to the view lifecycle, not the fragment's, so it follows the view
        // being created and destroyed.
        val lifecycleRegistry = viewLifecycleOwner.lifecycle
        return ExtendedPushAdapter(finnetActivity, lifecycleRegistry, recyclerView, null)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View {
        val binding: ListBinding = ListBinding.inflate(layoutInflater, viewGroup, false)
        val finnetActivity: FragmentActivity? = activity
        // Without an activity no adapter is made and binding2 stays null, so the binding2 calls in
        // onViewCreated do nothing.
        if (finnetActivity != null) {
            binding2 = binding
            adapter = createAdapter(finnetActivity, binding.recyclerView)
            binding.recyclerView.layoutManager = FinnetLinearLayoutManager(1)
            binding.recyclerView.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // A missing argument yields an empty NewsInfo rather than an error.
        newsInfo = arguments?.getParcelable<NewsInfo>("arg_news_info_key") ?: NewsInfo()
        val list = newsInfo.list
        newsInfo.primaryShare?.let { baseData ->
            val instrument = list.firstOrNull()?.instruments?.firstOrNull { it.baseData.name == baseData.name }
            if (instrument == null) {
                val instrument2 = Instrument(newsInfo.primaryShare!!)
                // A primary share that is not already listed is inserted at index 0 of the first
                // group's instruments.
                if (newsInfo.list.size == 0) { // make sure there is a group to put the primary share into
                    newsInfo.list.add(InstrumentGroup())
                }
                list.firstOrNull()?.instruments?.add(0, instrument2)
            }
        }
        updateVisibleView(ActionInvoker(26, this, InstrumentGroupWrapper.toWrapper(list)))

        val firstInstruments = list.firstOrNull()?.instruments
        // The "not available" text appears only when a first group exists and holds no
        // instruments; having no groups at all leads to the tap-to-add text.
        if (firstInstruments != null && firstInstruments.isEmpty()) {
            binding2?.emptyText?.text = getString(R.string.instruments_not_available)
        } else {
            binding2?.emptyText?.text = getString(R.string.instruments_tap_to_add)
        }

        binding2?.backButton?.setOnClickListener(ClickDispatcher(this, 2))
    }

    override fun tag(): String {
        return "Banner_NewsDetailsBannerFragment"
    }
}
