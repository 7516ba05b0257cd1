/*
 * Adds two row kinds to the OverviewAdapter list: view type 105 becomes an AdViewHolder and 30 a
 * GovernmentBondViewHolder, while other types and holders fall through to the parent. Binding
 * finds the first matching item in getItems(), a TabInstrumentList or GovernmentsBonds, and
 * subtracts its currentPosition from the position to index its instruments. An entry with viewType
 * 0 shows the header group with its name, and any other entry shows the value group with formatted
 * numbers or "-" placeholders. Ad rows also have their ad container bound through AdHelper.
 */
package app.ads

import adconfig.AdConfig

import adfactory.Factory

import adhelper.AdHelper

import app.ui.binding.ExpandableBinding
import app.ui.binding.ExpandableSmallBinding

import app.base.TrackedSecureFragment

import app.news.ui.OverviewAdapter

import ui.instrument.list.InstrumentClickListener

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.solremex.sharealerts.ActionClickListener

import views.AndroidContextHolder

import java.util.Date

/**
 * Forwards every argument to OverviewAdapter unchanged except adFactory, which is wrapped in a
 * lambda so that each call the parent makes runs adFactory.invoke() again.
 */
class InstrumentListAdapter(
    fragmentManager: FragmentActivity,
    fragment: TrackedSecureFragment,
    lifecycle: Lifecycle,
    recyclerView: RecyclerView,
    isTabletOrChart: Boolean,
    baseItemConfig: AdConfig,
    adFactory: Factory,
    spanCount: Int
) : OverviewAdapter(
    fragmentManager,
    fragment,
    lifecycle,
    recyclerView,
    isTabletOrChart,
    baseItemConfig,
    { adFactory.invoke() },
    spanCount
) {
    // Each typed branch ends in an explicit return, so super.onBindViewHolder runs only for
    // holders of neither type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AdViewHolder -> {
                // first throws NoSuchElementException when no item has exactly this class, and
                // comparing javaClass instead of using an is check also excludes subclasses.
                val tabInstrumentList = getItems().first {
                    it.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java
                } as CommonViewType.ListViewType.TabInstrumentList

                // Positions count across the whole adapter, so the list's start is subtracted:
                // currentPosition 4 and position 7 give index 3. A negative or too large index
                // makes getOrNull yield null, and the method returns before anything is bound.
                val index = position - tabInstrumentList.currentPosition
                val instrumentWrapper = tabInstrumentList.instruments.getOrNull(index) ?: return

                // Runs before the header check, so header rows get their ad container bound too; a
                // missing adViewParams, or one too short for index, passes null.
                AdHelper.bind(
                    holder,
                    holder.binding.adContainer,
                    holder.binding.adConfig,
                    tabInstrumentList.adViewParams?.getOrNull(index)
                )

                val viewType = instrumentWrapper.viewType
                val binding = holder.binding
                val cardView = binding.e
                val secondGroup = binding.secondGroup
                val firstGroup = binding.firstGroup

                // View type 0 is a group header row
                if (viewType == 0) {
                    // Header rows show only firstGroup, with the trailing icon hidden and the
                    // header name as the description.
                    firstGroup.setVisibility(View.VISIBLE)
                    secondGroup.setVisibility(View.GONE)
                    binding.includedPanel.apply {
                        trailingIcon.setVisibility(View.GONE)
                        setDescription(instrumentWrapper.headerName)
                    }
                    // Holders are recycled, so a holder last bound to an instrument would keep its
                    // tap handler on a header unless the listener is cleared here.
                    cardView.setOnClickListener(null)
                } else {
                    val baseData = instrumentWrapper.instrument?.baseData
                    // A null or empty facts list gives a null value.
                    val secondValue = instrumentWrapper.instrument?.facts
                        ?.firstOrNull()
                        ?.values
                        ?.firstOrNull()

                    // The listener receives both the holder and the instrument, so a tap acts on
                    // the instrument that was bound at this point.
                    instrumentWrapper.instrument?.let { instrument ->
                        cardView.setOnClickListener(
                            ActionClickListener(6, holder, instrument)
                        )
                    }

                    firstGroup.setVisibility(View.GONE)
                    secondGroup.setVisibility(View.VISIBLE)

                    // A missing baseData or name shows as an empty string, while missing numbers
                    // below show "-".
                    val name = baseData?.name ?: ""
                    binding.setSecondText(name)

                    val bid = baseData?.bid
                    var bidText = "-"

                    val lazyNumberFormatter = holder.formatterLazy
                    val bidTextBinding = binding.subtitleText

                    // The subtitle's end constraint switches between two ids depending on
                    // whether a bid exists. The params are reassigned so the change takes effect.
                    if (bid == null) {
                        val layoutParams =
                            bidTextBinding.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.endToEnd = 2131361950
                        bidTextBinding.layoutParams = layoutParams
                    } else {
                        val layoutParams =
                            bidTextBinding.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.endToEnd = 2131362332
                        bidTextBinding.layoutParams = layoutParams

                        // The formatter is resolved only when a number needs formatting, so header
                        // rows never trigger the Koin lookup.
                        val formatter = lazyNumberFormatter.value
                        bidText = formatter.formatPercentWithOptions(
                            bid,
                            false
                        )
                    }
                    binding.setFirstText(bidText)

                    // The third text comes from the first value of the first fact, not from
                    // baseData, and stays "-" when either is absent or has no percent.
                    val currentValue = secondValue?.percent
                    var value = "-"
                    if (currentValue != null) {
                        val formatter = lazyNumberFormatter.value
                        value = formatter.formatPercentWithOptions(
                            currentValue.toDouble(),
                            false
                        )
                    }
                    binding.setThirdText(value)
                }
                binding.g()
                return
            }

            is GovernmentBondViewHolder -> {
                // Works like the lookup in the ad branch but uses the first GovernmentsBonds item:
                // it throws if there is none and returns if the index falls outside instruments.
                val firstGovernmentBondsList = getItems().first {
                    it.javaClass == CommonViewType.GovernmentsBonds::class.java
                } as CommonViewType.GovernmentsBonds

                val instruments = firstGovernmentBondsList.instruments
                val index = position - firstGovernmentBondsList.currentPosition

                val firstInstrumentWrapper = instruments.getOrNull(index) ?: return

                val viewType = firstInstrumentWrapper.viewType
                val binding = holder.binding

                // Header rows call binding.g() and return early, so the percent tint at the end is
                // applied only to value rows.
                if (viewType == 0) {
                    binding.firstGroup.setVisibility(View.VISIBLE)
                    binding.secondGroup.setVisibility(View.GONE)
                    val includedPanel = binding.includedPanel
                    includedPanel.trailingIcon.setVisibility(View.GONE)
                    includedPanel.setDescription(firstInstrumentWrapper.headerName)
                    binding.g()
                    return
                }

                val firstValue = firstInstrumentWrapper.instrument?.facts
                    ?.firstOrNull()
                    ?.values
                    ?.firstOrNull()

                binding.firstGroup.setVisibility(View.GONE)
                binding.secondGroup.setVisibility(View.VISIBLE)

                // The key of the first fact value is shown as text, or an empty string when there
                // is no fact value.
                binding.setFirstValue(firstValue?.key ?: "")

                var secondValueText = "-"
                // firstValue.date is wrapped in a java.util.Date and passed to the holder's date
                // formatter; without a value the text stays "-".
                if (firstValue != null) {
                    secondValueText = holder.dateFormatterLazy.value.formatRelative(
                        Date(firstValue.date)
                    )
                }
                binding.setSecondValue(secondValueText)

                val percentChangeValue = firstValue?.percent
                // Bond percentages pass true as the option flag, where the ad rows pass false.
                val firstValueText = if (percentChangeValue != null) {
                    val formatter = holder.formatterLazy.value
                    formatter.formatPercentWithOptions(
                        percentChangeValue.toDouble(),
                        true
                    )
                } else {
                    "-"
                }

                binding.setThirdValue(firstValueText)

                binding.g()
                // The tint is applied to subtitleText after g() has run.
                val percent = binding.subtitleText
                AndroidContextHolder.tintPercentText(percent)
                return
            }

            else -> {
                super.onBindViewHolder(holder, position)
                return
            }
        }
    }

    // Inflates with attachToParent false because RecyclerView attaches holder views itself; 30
    // uses the small layout for bonds, and 105 uses the full layout with an
    // InstrumentClickListener built from this adapter and 11.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            30 -> {
                GovernmentBondViewHolder(
                    ExpandableSmallBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            105 -> {
                val callback = InstrumentClickListener(this, 11)
                AdViewHolder(
                    ExpandableBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    callback
                )
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
