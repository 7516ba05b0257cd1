/*
 * Binds one row of an instrument's current-data list into a shared list-item layout, picking the
 * fact by row index. bind looks up the fact wrapper, shows either a checkbox row or a fact row,
 * and turns the fact's type into a display string for bindFactRow. bindFactRow resets the recycled
 * holder, chooses an info badge, a copyable link row or a plain row, and can add price details and
 * a banner. Only the row at index 0 gets the banner.
 */
package app.instrument.feed

import app.actions.DateFormatter
import app.actions.NumberFormatter
import app.extensions.refreshView
import app.listeners.InfoBadgeClickListener
import app.ui.binding.AbstractListItemBinding
import app.webview.HsbcBannerView
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.R
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactType
import de.oblefen.net.data.model.wrapper.FactWrapper
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class CurrentDataViewHolder(val binding: AbstractListItemBinding) :
        RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Constant true, so every value string gets the fact's symbol appended after a space.
     */
    private val showSymbols = true

    private val dateFormatter = inject<DateFormatter>()
    val numberFormatter: NumberFormatter by inject()

    open fun bind(listItem: CommonViewType.CurrentData, index: Int) {
        // An index equal to the size passes this check, but getOrNull then returns null and
        // nothing is bound.
        if (listItem.facts.size < index) {
            Log.e("CurrentDataViewHolder", "index out of bound -> size: ${listItem.facts.size} position: $index")
            return
        }
        val factsList = listItem.facts
        val factWrapper = factsList.getOrNull(index) as FactWrapper?

        factWrapper?.let {
            // viewType 0 is a checkbox row: the checkbox is shown, its value view and the fact
            // group are hidden, and no fact text is bound. A fact row hides the checkbox and shows
            // the group again, as a recycled holder may have shown a checkbox row before.
            if (it.viewType == 0) {
                binding.checkBox.root.visibility = View.VISIBLE
                binding.checkBox.valueView.visibility = View.GONE
                binding.group.visibility = View.GONE
                binding.executePendingBindings()
            } else {
                binding.checkBox.root.visibility = View.GONE
                binding.group.visibility = View.VISIBLE
                val factValue = it.factValue
                // With symbol "EUR" this gives " EUR"; for a null factValue no branch below
                // matches.
                val symbol = if (showSymbols) " ${factValue?.symbol}" else ""
                // A type outside these four binds nothing, leaving whatever the holder showed
                // before.
                when (factValue?.type) {
                    // A null current is shown as 0.0 formatted; this is the only branch that asks
                    // bindFactRow for the price details.
                    FactType.COURSE.ordinal -> {
                        bindFactRow(
                                it.factValue!!.key,
                                "${numberFormatter.formatWithPreference(it.factValue!!.current?.toDouble()
                                        ?: 0.0)}$symbol",
                                index == 0,
                                listItem.instrument,
                                true)
                    }
                    // Low and high are formatted separately, each followed by the symbol, and
                    // joined with " / ".
                    FactType.OPENING_PREVIOUS_DAY.ordinal -> {
                        bindFactRow(
                                it.factValue!!.key,
                                "${numberFormatter.formatWithPreference(it.factValue!!.low)}$symbol / ${numberFormatter.formatWithPreference(it.factValue!!.high)}$symbol",
                                index == 0,
                                listItem.instrument)
                    }
                    // The raw value is used unformatted, unlike the other branches.
                    FactType.VALUE.ordinal -> {
                        bindFactRow(
                                it.factValue!!.key,
                                "${it.factValue!!.value}$symbol",
                                index == 0,
                                listItem.instrument)
                    }
                    FactType.CURRENT.ordinal -> {
                        bindFactRow(
                                it.factValue!!.key,
                                "${numberFormatter.formatWithPreference(it.factValue!!.current?.toDouble()
                                        ?: 0.0)}$symbol ${it.factValue!!.unit}",
                                index == 0,
                                listItem.instrument)
                    }
                }
            }
        }
    }

    /**
     * The row style is chosen by comparing value and name with resource strings, not by a flag.
     */
    fun bindFactRow(name: String,
                    value: String,
                    showBanner: Boolean,
                    instrument: Instrument?,
                    showDetails: Boolean = false) {
        // Resets everything an earlier bind of this recycled holder may have set: texts, extra
        // views, banner and row listener.
        binding.setStatus(name)
        binding.setHint(value)
        binding.noteView.visibility = View.GONE
        binding.subtitleView.visibility = View.GONE
        binding.titleView.visibility = View.GONE
        binding.contentLayout.removeAllViews()
        binding.root.setOnClickListener(null)

        val resources = binding.root.resources
        val info = resources.getString(R.string.access_info)
        val registerLink = resources.getString(R.string.register_link)
        val privacyLink = resources.getString(R.string.edoc_privacy)

        // A value equal to the access-info text swaps the status for an info badge; INVISIBLE
        // keeps the status space.
        if (value == info) {
            binding.statusView.visibility = View.INVISIBLE
            binding.iconView.visibility = View.GONE
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setOnClickListener(InfoBadgeClickListener(resources, 9))
        } else if (name == registerLink || name == privacyLink) {
            binding.iconView.visibility = View.VISIBLE
            binding.statusView.visibility = View.VISIBLE
            binding.badgeView.visibility = View.GONE
            binding.root.setOnClickListener(CopyOnClickListener(value, 0))
        } else {
            // Plain rows hide both badge and icon and drop the badge listener set by an earlier
            // info-badge bind.
            binding.statusView.visibility = View.VISIBLE
            binding.badgeView.visibility = View.GONE
            binding.badgeView.setOnClickListener(null)
            binding.iconView.visibility = View.GONE
        }

        // The three detail views are shown even when instrument or baseData is null, and then
        // their texts are not set here.
        if (showDetails) {
            instrument?.let { instrument ->
                instrument.baseData?.let {
                    binding.setHeader(numberFormatter
                            .formatNumber(instrument.baseData!!.absolute,
                                    true,
                                    instrument.baseData!!.instrumentType))
                    binding.setCaption(numberFormatter
                            .formatPercentage(instrument.baseData!!.percent))

                    val quoteDate = it.quoteDate

                    // quoteDate goes to Date, which reads it as milliseconds since the epoch.
                    binding.setSubtitle(dateFormatter.value.formatRelative(
                            Date(quoteDate), 6))
                }
            }
            binding.noteView.visibility = View.VISIBLE
            binding.subtitleView.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
        }

        // The banner is a new view on each bind; clearing contentLayout above keeps at most one.
        if (showBanner) {
            instrument?.let {
                val bannerView = HsbcBannerView(binding.root.context, it)
                binding.contentLayout.addView(bannerView)
            }
        }

        // Applies the pending binding values at once, so noteView is refreshed on the freshly
        // bound state.
        binding.executePendingBindings()
        binding.noteView.refreshView()
    }
}
