/*
 * Extends OverviewAdapter so that AdViewHolder rows show the entries of one tabbed instrument
 * list, while the parent binds every other holder. Binding finds the TabInstrumentList item and
 * maps the adapter position to an index in its instruments. It then fills either a header row or
 * an instrument row with formatted price, change and date. onCreateViewHolder builds an
 * AdViewHolder only for view type 105. Each one gets a click listener with index 0, so taps take
 * the TabInstrumentListAdapter branch.
 */
package ui.instrument.list

import adhelper.AdHelper
import app.actions.DateFormatter
import app.interestrate.InterestRateOverviewFragment
import app.news.ui.OverviewAdapter
import app.ui.binding.DetailBinding6
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.data.model.CommonViewType
import java.util.Date
import extensions.applyValueTextColor

/** Zusammengefasste Instrumentlisten mit Anzeige von Tabs. */
class TabInstrumentListAdapter(
        activity: FragmentActivity,
        overviewFragment: InterestRateOverviewFragment?,
        lifecycleOwner: Lifecycle,
        recyclerView: RecyclerView,
        interestRateFragment: InterestRateOverviewFragment?
) : OverviewAdapter(activity, overviewFragment, lifecycleOwner, recyclerView, false, interestRateFragment) {

    /**
     * These values are returned to the parent by the two overrides below. Neither is 105, so rows
     * of these types are not created as AdViewHolder here.
     */
    val tabViewType = 2
    val adViewType = 3

    /**
     * Read at bind time: 0 gives showChart true for InstrumentClickHandler. A change only affects
     * rows bound after it.
     */
    var selectedIndex = 0

    override fun getInstrumentListViewType() = tabViewType

    override fun getFooterViewType() = adViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AdViewHolder) {
            // first throws NoSuchElementException when no item has exactly the TabInstrumentList
            // class, and subclasses do not match.
            val tabInstrumentList = getItems()
                    .first { it.javaClass == CommonViewType.ListViewType.TabInstrumentList::class.java } as CommonViewType.ListViewType.TabInstrumentList
            // currentPosition is the adapter position of the list's first entry. For example, with
            // currentPosition 4, position 6 binds instruments[2].
            val viewPosition = position - tabInstrumentList.currentPosition
            // A position before or past the list yields null, and the holder is left as it was.
            val wrapper = tabInstrumentList.instruments.getOrNull(viewPosition) ?: return
            val additionalInfo = tabInstrumentList.additionalInfo
            // If adViewParams is null or shorter than the instruments, the ad is bound with null.
            val adViewParam = tabInstrumentList.adViewParams?.getOrNull(viewPosition)
            val showChart = selectedIndex == 0
            val detailBinding = holder.binding
            AdHelper.bindAd(holder, detailBinding.rowOne, detailBinding.adConfig, adViewParam)
            // viewType 0 marks a section header, and any other value marks an instrument row.
            when (wrapper.viewType) {
                0 -> {
                    val includeBinding = detailBinding.includeBinding
                    includeBinding.root.visibility = View.VISIBLE
                    detailBinding.groupOne.visibility = View.GONE
                    detailBinding.groupTwo.visibility = View.GONE
                    detailBinding.labelThree.visibility = View.GONE
                    detailBinding.labelFour.visibility = View.GONE
                    includeBinding.setDescription(wrapper.headerName)
                    includeBinding.trailingIcon.visibility = View.GONE
                    detailBinding.g()
                }
                else -> {
                    // A non-header wrapper must carry an instrument whose first fact has at least
                    // one value, otherwise these lines throw.
                    val instrument = wrapper.instrument!!
                    val baseData = instrument.baseData
                    val value = instrument.facts.first().values.first()

                    detailBinding.includeBinding.root.visibility = View.GONE
                    detailBinding.groupOne.visibility = View.VISIBLE

                    // A null or "8" value removes labelThree's top constraint (-1 is UNSET in
                    // ConstraintLayout) and hides groupTwo. Otherwise labelThree sits below
                    // labelOne and groupTwo is shown.
                    if (additionalInfo == null || additionalInfo == "8") {
                        val layoutParams = detailBinding.labelThree.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToBottom = -1
                        detailBinding.labelThree.layoutParams = layoutParams
                        detailBinding.groupTwo.visibility = View.GONE
                    } else {
                        val layoutParams = detailBinding.labelThree.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topToBottom = detailBinding.labelOne.id
                        detailBinding.labelThree.layoutParams = layoutParams
                        detailBinding.groupTwo.visibility = View.VISIBLE
                    }
                    detailBinding.labelFour.visibility = View.VISIBLE

                    // Sets the row click handler only when the holder has a listener.
                    holder.clickListener?.also { detailBinding.rowTwo.setOnClickListener(InstrumentClickHandler(showChart, it, instrument)) }

                    // A zero date hides labelThree, but the relative date is still formatted into
                    // valueThree below.
                    if (value.date == 0L) {
                        detailBinding.labelThree.visibility = View.GONE
                    } else {
                        detailBinding.labelThree.visibility = View.VISIBLE
                    }

                    with(detailBinding) {
                        setValueFour(baseData.name)
                        // A missing current, absolute or percent value shows "-". The current
                        // value is followed by a space and the value's symbol.
                        setValueTwo(value.current?.let { "${holder.numberFormatter.formatWithPreference(it.toDouble(), true)} ${value.symbol}" } ?: "-")
                        setValueOne(value.absolute?.let { holder.numberFormatter.formatNumber(it.toDouble(), true, baseData.instrumentType) } ?: "-")
                        setValueFive(value.percent?.let { holder.numberFormatter.formatPercentage(it.toDouble()) } ?: "-")
                        setValueThree(DateFormatter.formatRelative(holder.dateFormatter, Date(value.date), 6))
                        g()
                        labelTwo.applyValueTextColor()
                    }
                }
            }
            // Returning here keeps the parent from binding the same AdViewHolder again.
            return
        }
        // All other holders are bound by OverviewAdapter.
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Every other view type is passed to the parent's onCreateViewHolder.
            105 -> {
                val adBinding = DetailBinding6.inflate(inflater, parent, false)
                val clickListener = InstrumentClickListener(this, 0)
                AdViewHolder(adBinding, clickListener)
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }
}
