/*
 * Shows a list of push notifications with a row of filter chips above it, and opens a news, index
 * or limit detail screen when a notification is tapped. onCreateView inflates the binding,
 * attaches the adapter and adds one chip per filter string, all starting selected. onViewCreated
 * requests the data, and observeData hands each emitted list to onAlertsChanged, which fills the
 * adapter and reapplies the chip filter. Each chip tap toggles that chip and rebuilds a bit mask
 * that the adapter filters by. A notification tap reads the prefix of its "action" custom data to
 * pick the target screen, and the text after the prefix as its id or ISIN.
 */
package de.oblefen.net.solremex.overview

import app.flow.BaseMainActivity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ChipListBindingBase
import com.elronex.Notification
import com.google.android.material.chip.Chip
import de.oblefen.net.R
import de.oblefen.net.data.model.Instrument
import de.oblefen.net.data.model.NewsInfo
import de.oblefen.net.data.model.Result
import de.oblefen.net.data.repository.InstrumentRepository
import de.oblefen.net.solremex.PushAlertClickHandler
import de.oblefen.net.solremex.SolreMexBaseFragment
import de.oblefen.net.solremex.limits.LimitBannerFragment
import de.oblefen.net.ui.activity.MainActivity
import de.oblefen.net.util.FinnetLinearLayoutManager
import app.actions.InstrumentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.ChipLayoutParams
import app.navigation.NavTarget
import org.koin.core.component.inject
import app.util3.BaseEncoder
import widgets.AndroidContextHolder

class SolreMexOverviewFragment : SolreMexBaseFragment<ChipListBindingBase>(), PushAlertClickHandler {

    override var binding: ChipListBindingBase? = null

    override var assetName: String = resourcesUtil.getString(R.string.tracker)

    /**
     * Created once with the fragment, so it outlives view recreation; it receives this fragment,
     * which implements PushAlertClickHandler.
     */
    private var adapter = SolreMexOverviewAdapter(this)

    private val instrumentRepository: InstrumentRepository by inject()
    private val instrumentUtil: InstrumentService by inject()

    override val swipeRefreshLayout: SwipeRefreshLayout?
        get() = binding?.swipeRefresh

    /**
     * A non-empty list replaces the adapter data and reapplies the current chip mask, so new items
     * respect the filter at once. An empty list only shows the empty state and leaves the
     * adapter's earlier data in place.
     */
    fun onAlertsChanged(it: List<Notification>) {
        if (it.isNotEmpty()) {
            adapter.setData(it)
            setFilteredItems()
            binding?.emptyState?.root?.visibility = View.GONE
        } else {
            binding?.emptyState?.root?.visibility = View.VISIBLE
        }
    }

    /**
     * Views that are not chips toggle nothing but still trigger a refilter.
     */
    fun onChipClicked(view: View) {
        if (view is Chip) {
            AndroidContextHolder.setChipSelected(view, !view.isSelected)
        }
        setFilteredItems()
    }

    // Each selected chip sets the bit of its position in the filter mask.
    private fun setFilteredItems() {
        // Example: with three chips where the first and third are selected, the mapping gives 1,
        // 0, 4 and the fold ORs them to 5 (binary 101). Children that are not chips add 0 but
        // still use up an index. Kotlin takes Int shift counts modulo 32. With no binding, nothing
        // is filtered.
        binding?.chipGroup?.let { chipGroup ->
            val selectedBitmap = AndroidContextHolder.getChildViews(chipGroup).mapIndexed { index: Int, view: View ->
                if (view is Chip && view.isSelected) 1 shl index else 0
            }
                .fold(0) { acc, flag -> acc or flag }
            adapter.filterItems(selectedBitmap)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData(false)
    }

    override fun loadData(forceUpdate: Boolean) {
        super.loadData(forceUpdate)
        // forceUpdate only reaches super; the view model call is the same either way.
        viewModel.loadSolreMex(requireContext())
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.solreMex.observe(viewLifecycleOwner){ onAlertsChanged(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val chipListBinding = ChipListBindingBase.inflate(inflater, container, false)
        binding = chipListBinding

        // binding must be assigned before this point, because the chip loop below adds its chips
        // through binding.
        chipListBinding.recyclerView.layoutManager = FinnetLinearLayoutManager(LinearLayoutManager.VERTICAL)
        chipListBinding.recyclerView.adapter = adapter

        // One params object with horizontal margins only is shared by every chip.
        val params: ViewGroup.MarginLayoutParams = ChipLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val middlePadding =
            resources.getDimensionPixelOffset(R.dimen.level_1)
        params.setMargins(middlePadding, 0, middlePadding, 0)

        // Chip order follows the string array, and a chip's position decides its bit in the filter
        // mask.
        resources.getStringArray(R.array.push_alert_filter).forEach { s ->
            val chip = Chip(context, null)
            chip.text = s
            // The chip is not checkable, so its selection is held in isSelected through the helper
            // instead of the checked state.
            chip.isCheckable = false
            chip.isClickable = true
            chip.setTextColor(chip.context.getColor(R.color.grey_500))
            // All chips start selected, so the first mask has a bit set for every chip.
            chip.isSelected = true
            chip.context?.let {
                chip.chipBackgroundColor = ColorStateList.valueOf(chip.context.getColor(R.color.chip_selected))
            }
            AndroidContextHolder.setChipSelected(chip, true)
            chip.setOnClickListener {
                onChipClicked(it)
            }
            binding?.chipGroup?.addView(chip, params)
        }

        return chipListBinding.root
    }

    override fun onPushAlertClick(pushAlert: Notification) {
        // A missing key becomes the string "null", which matches no prefix, so nothing happens.
        val targetStr = pushAlert.customData["action"].toString()
        if (targetStr.startsWith("NewsDetail.")) {
            // The prefix is removed and the rest is parsed, for example "NewsDetail.123" gives
            // 123. Text that is not a number makes toInt throw.
            val id = targetStr
                .replace("NewsDetail.", "")
                .toInt()
            // A NewsInfo holding only the id is passed as a one-item list, opened at index 0.
            val news = NewsInfo()
            news.id = id
            (binding?.root?.context as? BaseMainActivity)?.let { context ->
                BaseEncoder.openNewsDetail(
                    context,
                    arrayListOf(news),
                    0,
                    NavTarget.PUSHES
                )
            }
        } else if (targetStr.startsWith("IndexDetail.")) {
            val indexId = targetStr
                .replace("IndexDetail.", "")
                .toInt()
            // A minimal instrument holding the id, a fixed type and a placeholder name is enough
            // to open the details screen.
            val instrument = Instrument()
            instrument.baseData.id = indexId
            instrument.baseData.instrumentType = 2
            instrument.baseData.name = "Push-Info"
            (binding?.root?.context as? BaseMainActivity)?.let { context ->
                BaseEncoder.openInstrumentDetails(
                    context,
                    instrument,
                    NavTarget.PUSHES
                )
            }
        } else if (targetStr.startsWith("LimitsDetail.")) {
            // Checked on the main thread before the lookup starts; the later block checks the
            // activity again as MainActivity.
            if (binding?.root?.context is BaseMainActivity) {
                // get instrument by isin and open details...
                val isin = targetStr
                    .replace("LimitsDetail.", "")

                // The ISIN lookup runs on the IO dispatcher in a new scope that is not tied to the
                // fragment or view lifecycle.
                CoroutineScope(Dispatchers.IO).launch {
                    when (val instrumentResult =
                        instrumentRepository.getShareByIsin(false, isin)) {
                        is Result.Success -> {
                            // The conversion runs on the IO thread, and only the UI work below
                            // switches to Main.
                            val instrument = instrumentUtil.toModel(instrumentResult.data)

                            // switch to maindispatcher
                            launch(Dispatchers.Main) {
                                (activity as? MainActivity)?.let { activity ->
                                    BaseEncoder.openInstrumentDetails(
                                        activity,
                                        instrument,
                                        NavTarget.PUSHES,
                                        0
                                    )
                                    // The details screen is opened first, then the nav selection
                                    // is updated, and finally the banner showing the
                                    // notification's title and text replaces the current banner.
                                    activity.selectCurrentNavItem()
                                    val limitBannerFragment = LimitBannerFragment.newInstance(
                                        instrument,
                                        isin,
                                        pushAlert.title,
                                        pushAlert.text
                                    );
                                    activity
                                        .navigator
                                        .replaceBannerFragment(limitBannerFragment, false)
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Returns the same string as TAG.
     */
    override fun tag() : String {
        return "SolreMexOverviewFragment"
    }

    companion object {
        const val TAG = "SolreMexOverviewFragment"
    }
}
