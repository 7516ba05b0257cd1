/*
 * Shows a comparison of facts between two chosen years: a row with two year spinners, then one row
 * per fact with its key and its values for the start and end years. setFacts adds a header item
 * holding the years and an estimates item holding the facts per year, and onBindViewHolder finds
 * both by exact class. The two selected indices are shared state: SpinnerSelectionListener writes
 * them when a year is picked, and both row kinds read them when bound.
 */
package app.instrument.feed

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.PushAwareAdapter
import app.ui.binding.GroupedTextBinding
import app.ui.binding.SpinnerPairBinding
import instrument.detail.BaseDetailInstrumentFragment
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.FactType
import de.oblefen.net.data.model.wrapper.FactListWrapper
import extensions.applyValueBackground
import de.oblefen.net.R

class BalancesEstimatesAdapter(
    fragment: FragmentActivity,
    val tracker: BaseDetailInstrumentFragment<*, *>,
    fragmentLifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : PushAwareAdapter(fragment, fragmentLifecycleOwner, recyclerView) {

    /**
     * Index of the start year in the header's year list, also used as the key into mapFactList for
     * the value passed to setSecondText; setFacts with reset overwrites it.
     */
    var selectedStartIndex: Int = 0
    /**
     * Index of the end year, the key for the value passed to setThirdText; with reset, setFacts
     * places it one before the start index unless only one year exists.
     */
    var selectedEndIndex: Int = 1
    val noneViewType = -1
    val spinnerViewType = 3
    val headerViewType = 1
    val estimatesViewType = 2

    val startSpinnerListener: SpinnerSelectionListener =
        SpinnerSelectionListener(this, recyclerView, 0)
    val endSpinnerListener: SpinnerSelectionListener =
        SpinnerSelectionListener(this, recyclerView, 1)

    // The spinner row is created once and reused so the spinners keep their state
    val spinnerHolder = lazy {
        SpinnerViewHolder(
            SpinnerPairBinding.inflate(inflater, recyclerView, false),
            startSpinnerListener,
            endSpinnerListener
        )
    }

    /**
     * With reset the newest pair is chosen: with four years, start becomes index 3 and end index
     * 2; with one year both become 0, and with no years both become -1. Without reset the previous
     * selection is kept.
     */
    fun setFacts(factList: List<FactListWrapper>, reset: Boolean) {
        val spinnerList = CommonViewType.BalancesEstimatesHeader(headerViewType, factList)
        if (reset) {
            selectedStartIndex = spinnerList.years.lastIndex
            selectedEndIndex = if (spinnerList.years.size > 1) spinnerList.years.lastIndex - 1
            else spinnerList.years.lastIndex
        }
        addItem(spinnerList)
        addItem(CommonViewType.BalancesEstimates(estimatesViewType, factList), factList.size)
    }

    /**
     * Reading spinnerHolder.value creates the shared holder if no bind has created it yet, then
     * marks it recyclable.
     */
    override fun recycleChartHolder() {
        spinnerHolder.value.setIsRecyclable(true)
    }

    /**
     * onCreateViewHolder maps view type 3 to the shared spinner holder.
     */
    override fun getFooterViewType() = spinnerViewType

    override fun getMrecViewType() = noneViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SpinnerViewHolder -> {
                // Throws NoSuchElementException if no header item has been added; the match is on
                // the exact class, so subclasses are not found.
                val content = items.first {
                    it.javaClass == CommonViewType.BalancesEstimatesHeader::class.java
                } as CommonViewType.BalancesEstimatesHeader

                holder.binding.apply {
                    val list = content.years
                    val firstIndex = this@BalancesEstimatesAdapter.selectedStartIndex
                    val endIndex = this@BalancesEstimatesAdapter.selectedEndIndex
                    val firstSelected = firstSpinner
                    val secondSelected = secondSpinner
                    val thisRoot = root
                    // The holder is shared, so adapters are created on the first bind and kept
                    // until the year list changes.
                    val firstAdapter = firstSelected.adapter
                    // The adapter's items are copied into a list and compared element by element
                    // with the years, so a new ArrayAdapter is set only when the years differ in
                    // content or order.
                    if (firstAdapter == null || List(firstAdapter.count) { firstAdapter.getItem(it) } != list) {
                        firstSelected.adapter = ArrayAdapter(thisRoot.context, 2131558662, list)
                    }
                    val secondAdapter = secondSelected.adapter
                    if (secondAdapter == null || List(secondAdapter.count) { secondAdapter.getItem(it) } != list) {
                        secondSelected.adapter = ArrayAdapter(thisRoot.context, 2131558662, list)
                    }
                    firstSelected.setSelection(firstIndex)
                    secondSelected.setSelection(endIndex)
                    executePendingBindings()
                }
            }

            is SettingsViewHolder -> {
                val currentFacts = items.first {
                    it.javaClass == CommonViewType.BalancesEstimates::class.java
                } as CommonViewType.BalancesEstimates
                // Each year key in mapFactList holds one fact list, and the row is the adapter
                // position minus the item's currentPosition: at position 7 with currentPosition 5,
                // row 2 of both year lists is read. The double-bang throws if either year key or
                // that row is missing.
                val firstFact = currentFacts.mapFactList[selectedStartIndex]?.get(
                    position - currentFacts.currentPosition
                )!!
                val secondFact = currentFacts.mapFactList[selectedEndIndex]?.get(
                    position - currentFacts.currentPosition
                )!!
                val binding = holder.binding
                val numberFormatter = holder.lazyKoin
                // A fact whose viewType is 0 is shown through the included panel with its
                // headerName and no trailing icon, and the value group is hidden; any other fact
                // hides the panel and shows the key and both year values.
                if (firstFact.viewType == 0) {
                    binding.includedPanel.root.visibility = View.VISIBLE
                    binding.contentGroup.visibility = View.GONE
                    binding.includedPanel.setDescription(firstFact.headerName)
                    binding.includedPanel.trailingIcon.visibility = View.GONE
                } else {
                    binding.includedPanel.root.visibility = View.GONE
                    binding.contentGroup.visibility = View.VISIBLE
                    binding.setFirstText(firstFact.factValue?.key ?: "")
                    val firstValue = firstFact.factValue
                    // Percent and current values are told apart by comparing the stored type with
                    // the FactType ordinal; a missing value, a null number or any other type shows
                    // a dash.
                    if (firstValue != null && firstValue.type == FactType.PERCENT.ordinal) {
                        val percent = firstValue.percent
                        binding.setSecondText(if (percent == null) "-"
                        else "${firstValue.symbol} ${numberFormatter.value.formatPercent(percent)}")
                    } else if (firstValue != null && firstValue.type == FactType.CURRENT.ordinal) {
                        val current = firstValue.current
                        binding.setSecondText(if (current == null) "-"
                        else numberFormatter.value.formatNumber(current) + " " +
                                firstValue.unit + " " + firstValue.symbol)
                    } else {
                        binding.setSecondText("-")
                    }
                    val secondValue = secondFact.factValue
                    if (secondValue != null && secondValue.type == FactType.PERCENT.ordinal) {
                        val percent = secondValue.percent
                        binding.setThirdText(if (percent == null) "-"
                        else numberFormatter.value.formatPercent(percent) + " " +
                                secondValue.unit + " " + secondValue.symbol)
                    } else if (secondValue != null && secondValue.type == FactType.CURRENT.ordinal) {
                        val current = secondValue.current
                        binding.setThirdText(if (current == null) "-"
                        else numberFormatter.value.formatNumber(current) + " " +
                                secondValue.unit + " " + secondValue.symbol + " ")
                    } else {
                        binding.setThirdText("-")
                    }
                }
                // Flushes pending data-binding updates so the checks below read the text just set
                // for this row, not text left from a previously bound one.
                binding.executePendingBindings()
                // Percent values get the highlighted style, everything else the plain one
                val firstFactValue = firstFact.factValue
                // A percent value gets the highlighted colour and background only when its shown
                // text is not a dash; every other case resets the colour and clears the background
                // so a recycled view does not keep the previous row's style.
                if (firstFactValue != null && firstFactValue.type == FactType.PERCENT.ordinal &&
                    binding.subtitleText.text.toString() != "-"
                ) {
                    binding.subtitleText.setTextColor(binding.root.context.getColor(R.color.s5_color_0429))
                    binding.subtitleText.applyValueBackground()
                } else {
                    binding.subtitleText.setTextColor(binding.root.context.getColor(R.color.toolbar_menu_text))
                    binding.subtitleText.background = null
                }
                val secondFactValue = secondFact.factValue
                if (secondFactValue != null && secondFactValue.type == FactType.PERCENT.ordinal &&
                    binding.footerText.text.toString() != "-"
                ) {
                    binding.footerText.setTextColor(binding.root.context.getColor(R.color.s5_color_0429))
                    binding.footerText.applyValueBackground()
                } else {
                    binding.footerText.setTextColor(binding.root.context.getColor(R.color.toolbar_menu_text))
                    binding.footerText.background = null
                }
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * View type 3 returns the one shared spinner holder instead of inflating a new row, 4 inflates
     * a fresh fact row, and any other type goes to the superclass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val bindingView: GroupedTextBinding
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            3 -> {
                holder = spinnerHolder.value
            }

            4 -> {
                bindingView = GroupedTextBinding.inflate(inflater, parent, false)
                holder = SettingsViewHolder(bindingView)
            }

            else -> holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }
}
