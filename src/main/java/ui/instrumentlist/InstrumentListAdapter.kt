/*
 * Adds one row type to the overview adapter: rows of view type 105 are inflated as AdViewHolder
 * and bound from the first TabInstrumentList in items, while all other rows are created and bound
 * by the base adapter. Each ad row maps its adapter position into that list's instruments. It then
 * shows either a header group with a description and action button, or an instrument row with a
 * title, a footer value and a formatted body.
 */
package ui.instrumentlist

import de.oblefen.net.R

import adconfig.AdConfig
import adsupport.AdHelper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.base.TrackedSecureFragment
import app.click.ClickDispatcher
import app.click.ClickHandler
import app.news.ui.OverviewAdapter
import app.ui.binding.SectionBaseBinding
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactType
import callbacks.Factory
import ui.instrument.list.InstrumentClickListener
import extensions.applyValueBackground

/**
 * factory is wrapped as the onTabSelected callback handed to OverviewAdapter.
 */
class InstrumentListAdapter(manager: FragmentActivity, hostFragment: TrackedSecureFragment, lifecycle: Lifecycle, rec: RecyclerView,
                            adsEnabled: Boolean, adConfig: AdConfig, factory: Factory, cols: Int)
    : OverviewAdapter(manager, hostFragment, lifecycle, rec, adsEnabled, adConfig, onTabSelected = { factory.invoke() }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 105) {
            val binding = SectionBaseBinding.inflate(inflater, parent, false)

            // Both click listeners are built once per holder around this adapter, so a rebind only
            // attaches them to views again.
            AdViewHolder(binding, InstrumentClickListener(this, 4), ClickDispatcher(this, 8))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    // The let block ends in Unit and never yields null, so super binding runs only for holders
    // that are not AdViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AdViewHolder)?.let {
            // Throws NoSuchElementException when items holds no TabInstrumentList. Subclasses
            // are not matched because the classes must be equal.
            items.first {
                it.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java
            }.let { item ->
                val listHeader = item as CommonViewType.ListViewType.TabInstrumentList

                // Maps the adapter position into the list: with currentPosition 3, position 5
                // reads instruments[2]. A position below currentPosition or past the end makes
                // getOrNull return null, and the holder is then left as it was.
                val sourcePosition = position - listHeader.currentPosition
                val wrapper = listHeader.instruments.getOrNull(sourcePosition)

                if (wrapper != null) {

                    val headerName = listHeader.additionalInfo
                    // adViewParams may be absent or shorter than instruments, and AdHelper.bindAd
                    // then receives null.
                    val keepDetailParams = listHeader.adViewParams?.getOrNull(sourcePosition)

                    with(it.binding) {
                        AdHelper.bindAd(it, headerLayout, footerDivider, keepDetailParams)

                        // viewType 0 shows the header group and hides the state group; any other
                        // value shows an instrument row instead.
                        if (wrapper.viewType == 0) {
                            contentGroup.visibility = View.VISIBLE
                            stateGroup.visibility = View.GONE

                            listItemBinding.run {
                                trailingIcon.visibility = View.GONE
                            }

                            // The header names its group (the list's intro text where the list gives one)
                            listItemBinding.description = when (headerName) {
                                "0" -> root.resources.getString(R.string.svdax_sectionBase_banner_intro_primeStandard)
                                "1" -> root.resources.getString(R.string.svdax_sectionBase_banner_intro_technologyMaster)
                                else -> wrapper.headerName
                            }

                            actionButton.setOnClickListener(it.headerClickListener)
                            // Pushes the new description and listener to the views now rather than
                            // on the next frame.
                            executePendingBindings()
                        } else {
                            contentGroup.visibility = View.GONE
                            stateGroup.visibility = View.VISIBLE

                            val instrument = wrapper.instrument

                            val title = instrument?.baseData?.name
                            // Only the first value of the first fact is shown; it is null when
                            // there is no instrument, no facts or no values, which leads to "-"
                            // below.
                            val value = instrument?.facts?.firstOrNull()?.values?.firstOrNull()

                            // The row gets a click handler only when both an instrument and a
                            // listener exist.
                            instrument?.let { instrument ->
                                it.instrumentClickListener?.let { listener ->
                                    labelLayout.setOnClickListener(ClickHandler(15, listener, instrument))
                                }
                            }

                            // A null or blank name, such as "  ", shows "-".
                            setTitle(if (title != null && !title.isBlank()) title else "-")

                            setFooter(
                                if (value != null && value.value?.isBlank() == false) value.value else "-"
                            )

                            val type = value?.type

                            // Fact types are compared by enum ordinal, so reordering FactType
                            // changes which branch runs. Other types show "-" without the
                            // padding and background.
                            if (value != null && type == FactType.PERCENT.ordinal) {
                                // A null percent shows "-" but still gets the padding and
                                // background below.
                                setBody(if (value.percent != null) it.numberFormatter.formatPercent(value.percent) else "-")

                                tooltipLabel.setPadding(it.horizontalPadding, tooltipLabel.paddingTop, it.horizontalPadding, tooltipLabel.paddingBottom)
                                // Pending bindings are flushed before applyValueBackground, so
                                // it runs after the new body text is set.
                                executePendingBindings()
                                tooltipLabel.applyValueBackground()

                            } else if (value != null && type == FactType.CURRENT.ordinal) {
                                // A null current value shows "-".
                                setBody(if (value.current != null) it.numberFormatter.formatNumber(value.current) else "-")

                                // Padding and background are cleared here and in the fallback
                                // branch because a recycled holder may still carry the ones set by
                                // the percent branch.
                                tooltipLabel.setPadding(0, tooltipLabel.paddingTop, 0, tooltipLabel.paddingBottom)
                                tooltipLabel.background = null
                                executePendingBindings()
                            } else {
                                setBody("-")

                                tooltipLabel.setPadding(0, tooltipLabel.paddingTop, 0, tooltipLabel.paddingBottom)
                                tooltipLabel.background = null
                                executePendingBindings()
                            }
                        }
                    }
                }
            }
        } ?: super.onBindViewHolder(holder, position)
    }

}
