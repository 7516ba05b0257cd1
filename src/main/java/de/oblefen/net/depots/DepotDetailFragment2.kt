/*
 * Shows the positions of one depot or watchlist, chosen by depotId and depotType, in a refreshable
 * list that supports swipes. loadData and the settings-sheet result both ask the view model for
 * the detail, and observeData passes each loaded detail or deleted order to
 * DepotFragmentCallbacks. openEditOptions and depotOverview start from a resource list of option
 * labels and trim it by depot type, by the count of last loaded depots or watchlists, and by the
 * instrument. They then build colour and icon lists in the same order and open the options bottom
 * sheet. The binding, the item-touch helper and the result listener are set up again for each view
 * lifecycle.
 */
package de.oblefen.net.depots

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import app.adapter2.MultiAdapter
import app.base.ChartFragment
import app.events.dispatch.TypedDelegate
import app.search.SwipeActionCallback
import app.ads.list.DepotClickListener
import bottomsheet.showOptionsBottomSheet
import app.ui.binding.RefreshRecyclerBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.DepotType
import depot.settings.DepotSettingsBottomSheet
import de.oblefen.net.util.FinnetLinearLayoutManager
import ui.instrument.list.InstrumentClickListener

open class DepotDetailFragment2 : DepotDetailBaseFragment(), ChartFragment {

    override var isFragmentSecured: Boolean = true

    override fun getErrorColorRes() = 2131100687

    override fun getIconRes() = R.drawable.ic_depot_list
    /**
     * The toolbar title lambda below reads this on every call, so a later assignment changes the
     * title that is shown.
     */
    override var assetName: String = resourcesUtil.getString(R.string.section_mydepots)

    override fun getTitleColorRes() = R.color.black
    override fun getSubtitleColorRes() = R.color.black
    override fun isSwipeEnabled() = true
    override fun isChartEnabled() = false
    override fun getMenuRes(): Int? = null

    override fun getEmptyText(): String = "-"

    /**
     * forceLoad is ignored: every call reloads the detail for depotId.
     */
    override fun loadData(forceLoad: Boolean) {
        viewModel.loadDepotDetail(depotId)
    }

    override fun observeData() {
        super.observeData()

        // A loaded detail builds a new DepotAdapter; a deleted position is removed from it.
        viewModel.depotDetailData.observe(viewLifecycleOwner) { detail ->
            detail?.let { DepotFragmentCallbacks(this, 1).invoke(it) }
        }
        // A non-null deletion result is passed to the callback. Null values are skipped, as for
        // the detail above.
        viewModel.depotOrderDeleteResult.observe(viewLifecycleOwner) { order ->
            order?.let { DepotFragmentCallbacks(this, 2).invoke(it) }
        }
    }

    /**
     * Returns the same config instance each time; the caller evaluates its title and subtitle
     * lambdas.
     */
    override fun getActionBarConfig() = toolbarConfig

    /** The screen's action (the toolbar's add item): the search sheet that adds a position here. */
    @Suppress("UNCHECKED_CAST")
    override fun onChartClick(): () -> Unit = app.fragments.LambdaDispatcher(this, 27) as () -> Unit

    //region view

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        val newBinding = RefreshRecyclerBinding.inflate(inflater, container, false)

        val llm = FinnetLinearLayoutManager(1)
        newBinding.recyclerView.layoutManager = llm

        // binding is stored before the touch helper is attached, because the swipe callback below
        // receives this binding.
        binding = newBinding

        // Clears the held depot detail each time the view is created.
        depotManager.clearDepotDetailData()

        binding?.let {
            // The swipe helper is attached only when the fragment has a context; without one the
            // list has no swipe actions.
            context?.let { context ->
                ItemTouchHelper(SwipeActionCallback(context, it, this)).apply {
                    attachToRecyclerView(it.recyclerView)
                }
            }
        }

        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on the activity's fragment manager with viewLifecycleOwner. The listener is
        // removed when this view is destroyed and registered again with the next view.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "DepotSettingsBottomSheet",
            viewLifecycleOwner
        ) { requestKey, result ->
            if (!requestKey.isNullOrEmpty() && requestKey == "DepotSettingsBottomSheet") {
                // A missing KEY_CHANGED reads as false, so the detail reloads only when the sheet
                // reports a change.
                if (result?.getBoolean(DepotSettingsBottomSheet.KEY_CHANGED) == true) {
                    viewModel.loadDepotDetail(depotId)
                }
            }
        }
    }

    //endregion

    //region action bar

    val toolbarConfig =
        ActionBarConfig(
            title = { assetName },
            subtitle = { "" }
        )

    //endregion

    companion object {

        // Called once the web depots are loaded (DepotObserver kind 0).
        fun applyDepotList(fragment: DepotDetailFragment2, instrument: DepotInstrument, context: Context) {
            // Delegates unchanged to the depot options sheet.
            openEditOptions(fragment, instrument, context)
        }

        // Called once the web watchlists are loaded (DepotObserver kind 1).
        fun applyInstrumentList(fragment: DepotDetailFragment2, instrument: DepotInstrument, context: Context) {
            depotOverview(fragment, instrument, context)
        }

        fun openEditOptions(fragment: DepotDetailFragment2, instrument: DepotInstrument, context: Context) {
            // A mutable copy of the resource array, so entries can be removed or replaced. Its
            // order is the order passed to the sheet.
            val options = fragment.resources.getStringArray(R.array.depot_options).toMutableList()

            // The comparison reads as (size ?: 0) <= 1, so a null list counts as 0. For any type
            // other than APP_DEPOT, move and copy go when at most one depot was last loaded.
            // APP_DEPOT always loses them. For example, one loaded depot gives 1 <= 1, and both
            // entries are removed.
            if (fragment.depotType != DepotType.APP_DEPOT.type) {
                if (DepotOrderViewModel.lastLoadedDepots.value?.size ?: 0 <= 1) {
                    options.remove(fragment.getString(R.string.depot_options_move))
                    options.remove(fragment.getString(R.string.depot_options_copy))
                }
            } else {
                options.remove(fragment.getString(R.string.depot_options_move))
                options.remove(fragment.getString(R.string.depot_options_copy))
            }

            // An instrument id of 0 loses the four instrument entries. List.remove drops only the
            // first equal label and does nothing when the label is already gone, so removing the
            // same labels again below has no effect.
            if (instrument.id == 0) {
                options.remove(fragment.getString(R.string.depot_options_details))
                options.remove(fragment.getString(R.string.depot_options_quote_detail))
                options.remove(fragment.getString(R.string.depot_options_signal))
                options.remove(fragment.getString(R.string.depot_options_elronex_subscribe))
            }

            // Only type 1 keeps signal and subscribe. For type 1, a limited isin swaps subscribe
            // for unsubscribe at the same position. When id 0 has already removed subscribe,
            // indexOf gives -1 and nothing is replaced.
            if (instrument.type != 1) {
                options.remove(fragment.getString(R.string.depot_options_signal))
                options.remove(fragment.getString(R.string.depot_options_elronex_subscribe))
            } else if (fragment.elronexUtil.isLimited(instrument.isin)) {
                val index =
                    options.indexOf(fragment.getString(R.string.depot_options_elronex_subscribe))
                if (index > -1) {
                    options[index] = fragment.getString(R.string.depot_options_elronex_unsubscribe)
                }
            }

            // One colour per option, in option order, so colorList[i] belongs to options[i]. The
            // when takes the first branch whose string equals the label. The subscribe label has
            // no branch of its own and gets the else colour red.
            val colorList = mutableListOf<Int>()
            options.forEach { option ->
                when (option) {
                    fragment.getString(R.string.depot_options_details) -> colorList.add(
                        context.getColorCompat(R.color.red)
                    )
                    fragment.getString(R.string.depot_options_quote_detail) -> colorList.add(context.getColorCompat(R.color.blue))
                    fragment.getString(R.string.depot_options_signal) -> colorList.add(
                        context.getColorCompat(R.color.red)
                    )
                    fragment.getString(R.string.depot_options_elronex_unsubscribe) -> colorList.add(
                        context.getColorCompat(R.color.grey_75)
                    )
                    fragment.getString(R.string.depot_options_sell) -> colorList.add(context.getColorCompat(R.color.red_ff0000))
                    fragment.getString(R.string.depot_options_move) -> colorList.add(
                        context.getColorCompat(R.color.purple)
                    )
                    fragment.getString(R.string.depot_options_copy) -> colorList.add(context.getColorCompat(R.color.purple))
                    else -> colorList.add(context.getColorCompat(R.color.red))
                }
            }

            // Icons follow the same order. A null drawable is not added, and labels without a
            // branch get the info icon.
            val iconList = mutableListOf<Drawable>()
            options.forEach { option ->
                val drawable: Drawable? = when (option) {
                    fragment.getString(R.string.depot_options_details) -> fragment.resources.getDrawable(R.drawable.ic_fa_info_circle_icon, null)
                    fragment.getString(R.string.depot_options_quote_detail) -> fragment.resources.getDrawable(R.drawable.ic_fn_quote_detail_icon, null)
                    fragment.getString(R.string.depot_options_elronex_subscribe) -> fragment.resources.getDrawable(R.drawable.ic_subscribe_notification, null)
                    fragment.getString(R.string.depot_options_elronex_unsubscribe) -> fragment.resources.getDrawable(R.drawable.ic_subscribe_notification, null)
                    fragment.getString(R.string.depot_options_signal) -> fragment.resources.getDrawable(R.drawable.ic_bell, null)
                    fragment.getString(R.string.depot_options_sell) -> fragment.resources.getDrawable(R.drawable.ic_depots_delete, null)
                    fragment.getString(R.string.depot_options_move) -> fragment.resources.getDrawable(R.drawable.ic_move, null)
                    fragment.getString(R.string.depot_options_copy) -> fragment.resources.getDrawable(R.drawable.ic_copy_icon, null)
                    else -> fragment.resources.getDrawable(R.drawable.ic_fa_info_circle_icon, null)
                }
                if (drawable != null) {
                    iconList.add(drawable)
                }
            }

            // Both companion sheets pass the same tag string and send depotId as watchListId
            // together with the instrument.
            fragment.showOptionsBottomSheet(
                "DepotDetailFragment",
                fragment.requireActivity(),
                options,
                colorList,
                iconList,
                depotInstrument = instrument,
                watchListId = fragment.depotId
            )
        }

        // Applies the same rules as openEditOptions, but counts lastLoadedWatchlists. An
        // APP_WATCHLIST takes the else branch and always removes move and copy.
        fun depotOverview(fragment: DepotDetailFragment2, instrument: DepotInstrument, context: Context) {
            // Labels that are not in this array are simply left out, because remove and indexOf
            // ignore absent entries.
            val options = fragment.resources.getStringArray(R.array.bottomsheet_options_watchlist).toMutableList()

            if (fragment.depotType != DepotType.APP_WATCHLIST.type) {
                // For example, two loaded watchlists give 2 <= 1, which is false, so a watchlist
                // that is not APP_WATCHLIST keeps move and copy.
                if (DepotOrderViewModel.lastLoadedWatchlists.value?.size ?: 0 <= 1) {
                    options.remove(fragment.getString(R.string.depot_options_move))
                    options.remove(fragment.getString(R.string.depot_options_copy))
                }
            } else {
                options.remove(fragment.getString(R.string.depot_options_move))
                options.remove(fragment.getString(R.string.depot_options_copy))
            }

            if (instrument.id == 0) {
                options.remove(fragment.getString(R.string.depot_options_details))
                options.remove(fragment.getString(R.string.depot_options_quote_detail))
                options.remove(fragment.getString(R.string.depot_options_signal))
                options.remove(fragment.getString(R.string.depot_options_elronex_subscribe))
            }

            // Same rule as above: a type 1 instrument with a limited isin shows unsubscribe where
            // subscribe stood.
            if (instrument.type != 1) {
                options.remove(fragment.getString(R.string.depot_options_signal))
                options.remove(fragment.getString(R.string.depot_options_elronex_subscribe))
            } else if (fragment.elronexUtil.isLimited(instrument.isin)) {
                val index =
                    options.indexOf(fragment.getString(R.string.depot_options_elronex_subscribe))
                if (index > -1) {
                    options[index] = fragment.getString(R.string.depot_options_elronex_unsubscribe)
                }
            }

            val colorList = mutableListOf<Int>()
            // Colours are built in option order, with a label-to-colour mapping written out
            // separately from the one in openEditOptions.
            for (option in options) {
                when (option) {
                    fragment.getString(R.string.depot_options_details) -> colorList.add(context.getColorCompat(R.color.red))
                    fragment.getString(R.string.depot_options_quote_detail) -> colorList.add(context.getColorCompat(R.color.blue))
                    fragment.getString(R.string.depot_options_signal) -> colorList.add(context.getColorCompat(R.color.red))
                    fragment.getString(R.string.depot_options_elronex_unsubscribe) -> colorList.add(context.getColorCompat(R.color.grey_75))
                    fragment.getString(R.string.depot_options_sell) -> colorList.add(context.getColorCompat(R.color.red_ff0000))
                    fragment.getString(R.string.depot_options_move) -> colorList.add(context.getColorCompat(R.color.purple))
                    fragment.getString(R.string.depot_options_copy) -> colorList.add(context.getColorCompat(R.color.purple))
                    else -> colorList.add(context.getColorCompat(R.color.red))
                }
            }

            val iconList = mutableListOf<Drawable>()
            // This icon mapping is a separate copy of the one in openEditOptions; the two change
            // independently.
            for (option in options) {
                val drawable: Drawable? = when (option) {
                    fragment.getString(R.string.depot_options_details) -> fragment.resources.getDrawable(R.drawable.ic_fa_info_circle_icon, null)
                    fragment.getString(R.string.depot_options_quote_detail) -> fragment.resources.getDrawable(R.drawable.ic_fn_quote_detail_icon, null)
                    fragment.getString(R.string.depot_options_elronex_subscribe) -> fragment.resources.getDrawable(R.drawable.ic_subscribe_notification, null)
                    fragment.getString(R.string.depot_options_elronex_unsubscribe) -> fragment.resources.getDrawable(R.drawable.ic_subscribe_notification, null)
                    fragment.getString(R.string.depot_options_signal) -> fragment.resources.getDrawable(R.drawable.ic_bell, null)
                    fragment.getString(R.string.depot_options_sell) -> fragment.resources.getDrawable(R.drawable.ic_depots_delete, null)
                    fragment.getString(R.string.depot_options_move) -> fragment.resources.getDrawable(R.drawable.ic_move, null)
                    fragment.getString(R.string.depot_options_copy) -> fragment.resources.getDrawable(R.drawable.ic_copy_icon, null)
                    else -> fragment.resources.getDrawable(R.drawable.ic_fa_info_circle_icon, null)
                }
                if (drawable != null) {
                    iconList.add(drawable)
                }
            }

            fragment.showOptionsBottomSheet(
                "DepotDetailFragment",
                fragment.requireActivity(),
                options,
                colorList,
                iconList,
                depotInstrument = instrument,
                watchListId = fragment.depotId
            )
        }
    }

    /** Opens the details of a tapped position. */
    val instrumentClickListener: DepotClickListener = InstrumentClickListener(this, 8)

    /** Swipe or long click on a depot position: the depot options sheet. */
    val depotListener: DepotItemEditListener = MultiAdapter(this, 0)

    /** Swipe or long click on a watchlist entry: the watchlist options sheet. */
    val defaultListener: DepotItemEditListener = TypedDelegate(this, 0)

    // DepotAdapter hands watchlistCallbacks to depot rows and depotCallbacks to watchlist rows.
    val watchlistCallbacks: DepotItemEditListener get() = depotListener
    /**
     * Both are getters that return the listener fields, so each read gives the same two objects.
     */
    val depotCallbacks: DepotItemEditListener get() = defaultListener
}

// Falls back to the resource id itself when the colour cannot be resolved.
private fun Context.getColorCompat(colorRes: Int): Int =
    try {
        // Context.getColor resolves the colour against this context's theme and throws
        // Resources.NotFoundException for an unknown id.
        getColor(colorRes)
    } catch (e: Resources.NotFoundException) {
        colorRes
    }
