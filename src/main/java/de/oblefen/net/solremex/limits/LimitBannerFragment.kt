/*
 * Shows a banner about a limit on an instrument and, when the host activity's view model allows
 * managing alerts, offers two action buttons. A factory method builds the arguments either from a
 * full Limit object or from an id, title and text. onCreate reads the instrument and the optional
 * Limit back, and onViewCreated fills the banner from whichever form was given. The click handlers
 * in the companion act on the same fragment's instrument, limit and injected view model, so they
 * depend on onCreate having run first.
 */
package de.oblefen.net.solremex.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import actions.DateFormatter
import app.actions.NumberFormatter
import app.flow.BaseMainActivity
import app.ui.binding.AbstractToolbarBinding
import data.RefreshableFragment
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.Limit
import de.oblefen.net.solremex.SolreMexBottomSheetFragment
import de.oblefen.net.solremex.SolreMexViewModel
import org.koin.core.component.inject
import java.util.Date

class LimitBannerFragment : RefreshableFragment() {

    companion object {
        const val TAG = "Banner_LimitBannerFragment"
        const val ARG_LIMIT_BANNER_KEY_INSTRUMENT = "arg_limit_banner_key_instrument"
        const val ARG_LIMIT_BANNER_KEY_LIMIT = "arg_limit_banner_key_limit"
        const val ARG_LIMIT_BANNER_KEY_LIMIT_TEXT = "arg_limit_banner_key_limit_text"
        const val ARG_LIMIT_BANNER_KEY_LIMIT_TITLE = "arg_limit_banner_key_limit_title"
        /**
         * Only the id key is private, because only the id-based factory writes it and only
         * deleteLimitOnClick reads it.
         */
        private const val ARG_LIMIT_BANNER_KEY_LIMIT_ID = "arg_limit_banner_key_limit_id"

        /**
         * Limit-object form: the banner text is built from the limit's description, hit price and
         * timestamp.
         */
        fun newInstance(instrument: Instrument, limit: Limit): LimitBannerFragment {
            val args = Bundle().apply {
                putParcelable(ARG_LIMIT_BANNER_KEY_INSTRUMENT, instrument)
                putParcelable(ARG_LIMIT_BANNER_KEY_LIMIT, limit)
            }
            return LimitBannerFragment().apply {
                arguments = args
            }
        }

        /**
         * Text form: no Limit is stored, so onViewCreated shows limitTitle and limitText as given,
         * and deletion rebuilds a Limit from limitId alone.
         */
        fun newInstance(
            instrument: Instrument,
            limitId: String,
            limitTitle: String,
            limitText: String,
        ): LimitBannerFragment {
            val args = Bundle().apply {
                putParcelable(ARG_LIMIT_BANNER_KEY_INSTRUMENT, instrument)
                putString(ARG_LIMIT_BANNER_KEY_LIMIT_ID, limitId)
                putString(ARG_LIMIT_BANNER_KEY_LIMIT_TITLE, limitTitle)
                putString(ARG_LIMIT_BANNER_KEY_LIMIT_TEXT, limitText)
            }
            return LimitBannerFragment().apply {
                arguments = args
            }
        }

        /** The manage button (LimitBannerClickListener kind 0): the share's push sheet. */
        @JvmStatic
        fun showSolreMexSheet(mainActivity: BaseMainActivity, fragment: LimitBannerFragment, view: View?) {
            // The banner is popped by its TAG before the sheet opens. If instrument is null, no
            // sheet is shown, but onCreate substitutes a default Instrument when the argument is
            // missing.
            mainActivity.popTo(TAG)
            fragment.instrument?.let {
                SolreMexBottomSheetFragment.newInstance(it).show(
                    mainActivity.supportFragmentManager,
                    "SolreMexBottomSheetFragment"
                )
            }
        }

        /** The delete button (kind 1): removes the limit the banner tells of. */
        @JvmStatic
        fun deleteLimitOnClick(mainActivity: BaseMainActivity, fragment: LimitBannerFragment, view: View?) {
            mainActivity.popTo(TAG)
            // A null limit means the text-form factory was used, so the Limit passed to
            // deleteLimit is rebuilt from the stored id only.
            if (fragment.limit == null) {
                fragment.solreMexViewModel.deleteLimit(Limit(fragment.arguments?.getString(ARG_LIMIT_BANNER_KEY_LIMIT_ID, "") ?: ""))
                return
            }
            fragment.solreMexViewModel.deleteLimit(fragment.limit!!)
        }
    }

    private val textFormatUtil: NumberFormatter by inject()
    private val dateUtil: DateFormatter by inject()

    private val solreMexViewModel: SolreMexViewModel by inject()

    override var assetName: String = ""

    private var instrument: Instrument? = null
    private var limit: Limit? = null

    private var binding: AbstractToolbarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing instrument argument yields a default Instrument, so instrument is non-null
        // after onCreate. Limit stays null when absent, which selects the text form in
        // onViewCreated and deleteLimitOnClick.
        instrument =
            arguments?.getParcelable<Instrument>(ARG_LIMIT_BANNER_KEY_INSTRUMENT) ?: Instrument()
        limit =
            arguments?.getParcelable<Limit>(ARG_LIMIT_BANNER_KEY_LIMIT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept only while attached to an activity. Otherwise every binding?. access
        // below does nothing and the banner stays empty.
        return AbstractToolbarBinding.inflate(layoutInflater, container, false).let {
            if (activity != null) {
                binding = it
            }

            it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (limit == null) {
            // Without a limit object the banner shows the title and text passed as arguments
            binding?.valueView?.text = arguments?.getString(ARG_LIMIT_BANNER_KEY_LIMIT_TITLE, getString(R.string.limit_titel)) ?: getString(R.string.limit_titel)
            binding?.labelView?.text = arguments?.getString(ARG_LIMIT_BANNER_KEY_LIMIT_TEXT, "") ?: ""
        } else {
            binding?.valueView?.text = getString(R.string.limit_titel)

            binding?.labelView?.let {
                // The name comes from the limit's description first, then the instrument's
                // base-data name, then an empty string.
                val instrumentName = limit?.description
                    ?: instrument?.baseData?.name
                    ?: ""
                // A missing hit price formats as 0.0, and a missing timestamp uses the current
                // time, so the relative date then describes now.
                val price = textFormatUtil.formatNumber(limit?.hitPrice?.amount ?: 0.0)
                val date = dateUtil.formatRelative(
                    Date(limit?.hitPrice?.timestamp ?: System.currentTimeMillis())
                )
                it.text = this.getString(
                    R.string.limit_message,
                    instrumentName,
                    price,
                    date,
                )
            }
        }

        // This cast throws ClassCastException if the host activity is not a BaseMainActivity.
        val mainActivity = activity as BaseMainActivity

        // The icon button only pops the banner and takes no action on the limit.
        binding?.iconButton?.setOnClickListener {
            mainActivity.popTo(TAG)
        }

        // Without permission to manage alerts, both action buttons keep their layout visibility.
        // When allowed, the secondary button gets kind 0 and the primary button gets kind 1.
        if (mainActivity.viewModel.canManageAlerts()) {
            binding?.secondaryButton?.apply {
                visibility = View.VISIBLE
                setOnClickListener(LimitBannerClickListener(mainActivity, this@LimitBannerFragment, 0))
            }

            binding?.primaryButton?.apply {
                visibility = View.VISIBLE
                setOnClickListener(LimitBannerClickListener(mainActivity, this@LimitBannerFragment, 1))
            }
        }
    }

    override fun tag(): String = TAG

    /**
     * This banner offers no swipe-to-refresh layout.
     */
    override val swipeRefreshLayout: SwipeRefreshLayout? = null
}
