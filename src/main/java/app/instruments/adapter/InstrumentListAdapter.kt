/*
 * Adds an ad-capable instrument row to OverviewAdapter. View type 105 gets an AdViewHolder, and
 * every other type goes to the parent. Binding such a holder looks up the first tab instrument
 * list in items and maps the adapter position to an entry in that list. The entry is drawn either
 * as a header or as an instrument row with value, change, percentage and relative date. Missing
 * figures show "-" and are greyed, while present figures get their cached colours back. Every
 * branch sets colour, padding and background again because holders are reused.
 */
package app.instruments.adapter

import adconfig.AdConfig
import advertising.AdHelper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.TrackedSecureFragment
import app.news.ui.OverviewAdapter
import app.ui.binding.ListItemBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import extensions.applyValueBackground
import ui.instrument.list.InstrumentClickListener
import app.actions.NumberFormatter
import app.ui.list.prepareHeader
import app.ui.list.prepareItem
import java.util.Date

class InstrumentListAdapter(
        fragmentManager: FragmentActivity,
        fragment: TrackedSecureFragment,
        lifecycle: Lifecycle,
        recyclerView: RecyclerView,
        hasHeaders: Boolean,
        adUnits: AdConfig,
        futuresHelper: () -> Unit,
        highlighting: Int,
    ) : OverviewAdapter(fragmentManager, fragment, lifecycle, recyclerView, hasHeaders, adUnits, onTabSelected = futuresHelper) {

    /**
     * Only AdViewHolder rows are drawn here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdViewHolder) {
            // Uses only the first TabInstrumentList in items; first() throws
            // NoSuchElementException if there is none.
            val listItem =
                items.first { it::class.java == CommonViewType.ListViewType.TabInstrumentList::class.java } as CommonViewType.ListViewType.TabInstrumentList
            // Rows of the tab list are counted from the list's start position
            val i = position - listItem.currentPosition
            // An index past the instruments binds nothing. For example, position 7 with
            // currentPosition 3 gives i = 4; if the list has four entries, getOrNull returns null
            // and the row stays as it was. Ad params are looked up by the same index and may be
            // missing.
            listItem.instruments.getOrNull(i)?.let { wrapper ->
                AdHelper.bindAd(
                    holder,
                    holder.binding.rootLayout,
                    holder.binding.badgeText,
                    listItem.adViewParams?.getOrNull(i)
                )
                // View type 0 marks a header entry, shown by name with its trailing icon hidden.
                if (wrapper.viewType == 0) {
                    holder.binding.apply {
                        prepareHeader(this)
                        headerBinding.setDescription(wrapper.headerName)
                        headerBinding.trailingIcon.visibility = View.GONE
                        executePendingBindings()
                    }
                } else {
                    // Non-header entries must carry an instrument, or this throws.
                    val instrument = wrapper.instrument!!
                    // All figures come from the first value of the first fact. Either first()
                    // throws if its collection is empty.
                    val tabView = instrument.facts.first().values.first()
                    // The copy carries the tab value's key as its currency, so a click passes on
                    // the instrument as seen in this tab.
                    val instrumentView = instrument.copy(
                        baseData = instrument.baseData.copy(
                            currency = tabView.key
                        )
                    )
                    prepareItem(holder.binding)
                    // With no listener, no click handler is set on the row.
                    holder.listener?.let { l ->
                        holder.binding.contentLayout.setOnClickListener {
                            l.onInstrumentClick(instrumentView)
                        }
                    }
                    // A date of 0 means no date, so the date view is hidden.
                    holder.binding.dateText.visibility =
                        if (tabView.date == 0L) View.GONE else View.VISIBLE
                    holder.binding.setSubtitle(tabView.key)
                    // Each null figure falls back to "-". The colour checks below compare against
                    // that same text.
                    holder.binding.footerText.text = tabView.current?.run {
                        NumberFormatter.formatByType(
                            holder.numberFormatter,
                            this,
                            instrumentView.baseData.instrumentType,
                            2
                        )
                    } ?: "-"
                    holder.binding.counterText.text =
                        tabView.absolute?.run { holder.numberFormatter.formatNumber(this, true, instrumentView.baseData.instrumentType) }
                            ?: "-"
                    holder.binding.priceText.text =
                        tabView.percent?.run { holder.numberFormatter.formatPercentage(this) }
                            ?: "-"
                    holder.binding.setDate(
                        holder.dateFormatter.formatRelative(
                            Date(tabView.date),
                            14
                        )
                    )
                    holder.binding.executePendingBindings()

                    // When there is no percentage, the badge is flattened to grey text with no
                    // background and no side padding. Otherwise the cached padding, light text and
                    // value background are set. Both paths are needed so that a recycled row never
                    // keeps the other state.
                    if (holder.binding.priceText.text == "-") {
                        holder.binding.priceText.apply {
                            val color = holder.binding.root.context.getColor(R.color.neutral500)
                            setTextColor(color)
                            background = null
                            setPadding(0, paddingTop, 0, paddingBottom)
                        }
                    } else {
                        holder.binding.priceText.apply {
                            setPadding(holder.horizontalPadding, paddingTop, holder.horizontalPadding, paddingBottom)
                            val color = holder.binding.root.context.getColor(R.color.neutral100)
                            setTextColor(color)
                            applyValueBackground()
                        }
                    }

                    if (holder.binding.footerText.text == "-") {
                        val color = holder.binding.root.context.getColor(R.color.neutral500)
                        holder.binding.footerText.setTextColor(color)
                    } else {
                        // Restores the colours cached when the holder was created, undoing any
                        // earlier grey.
                        holder.binding.footerText.setTextColor(holder.footerTextColors)
                    }

                    if (holder.binding.counterText.text == "-") {
                        val color = holder.binding.root.context.getColor(R.color.neutral500)
                        holder.binding.counterText.setTextColor(color)
                    } else {
                        holder.binding.counterText.setTextColor(holder.counterTextColors)
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val parentView = recyclerView
        // The parameter holds the view type passed by RecyclerView, not a position.
        return if (position == 105) {
            val binding = ListItemBinding.inflate(inflater, parentView)
            AdViewHolder(binding, InstrumentClickListener(this, 6))
        } else {
            super.onCreateViewHolder(parentView, position)
        }
    }
}
