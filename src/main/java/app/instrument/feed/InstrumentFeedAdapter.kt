/*
 * Binds an instrument's feed on top of BaseInstrumentAdapter, building and binding arbitrage rows,
 * tradespot rows and the chart row itself and passing every other holder to the superclass.
 * setInstrument adds a chart item only when none exists, and onBindViewHolder finds the arbitrage
 * and tradespot data by exact class among the items. The chart holder is built once, marked
 * non-recyclable and kept in performanceHolder until recycleChartHolder releases it.
 */
package app.instrument.feed

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.charts.ArbitrageFactViewHolder
import app.charts.BaseInstrumentAdapter
import app.charts.ChartViewHolder
import app.fragments.CommonShareCalrolinFragment
import app.ui.binding.ActionCardBinding
import app.ui.binding.FrameTextBinding2
import app.ui.binding.ListItemBinding
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import de.oblefen.net.data.local.room.entity.Instrument
import de.oblefen.net.data.model.CommonViewType
import java.util.Date

/**
 * Adapter for an instrument's feed with chart, arbitrage and tradespot rows.
 */
abstract class InstrumentFeedAdapter(
    fragment: FragmentActivity,
    shareFragment: CommonShareCalrolinFragment,
    fragmentLifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : BaseInstrumentAdapter(
    fragment,
    shareFragment,
    fragmentLifecycleOwner,
    recyclerView,
    false
) {

    @JvmField val arbitrageViewType = 3
    @JvmField val chartViewType = 4
    val headerViewType = 5
    val tradespotViewType = 6
    @JvmField val loadingViewType = 7
    @JvmField val emptyViewType = 8
    val errorViewType = 9
    /**
     * The shared chart holder once onCreateViewHolder has built it; null until then.
     */
    var performanceHolder: ChartViewHolder? = null

    final override fun getChartViewType() = chartViewType

    override fun getInstrumentHeaderViewType() = headerViewType

    // The feed has no low/high rows.
    override fun getCurrentDataLowHighViewType() = -1

    fun getLoadingViewType() = loadingViewType

    fun getEmptyViewType() = emptyViewType

    /**
     * Updates the existing chart item in place so repeated calls do not add a second chart row;
     * only the first chart item found is changed.
     */
    override fun setInstrument(instrument: Instrument) {
        val chart =
            items.filterIsInstance<CommonViewType.Chart>().firstOrNull()
        if (chart == null)
            addItem(CommonViewType.Chart(chartViewType, instrument))
        else chart.instrument = instrument
    }

    /**
     * Lets both the superclass's holders and the shared chart holder be recycled again; skips the
     * chart holder if it was never built.
     */
    final override fun recycleChartHolder() {
        super.recycleChartHolder()
        performanceHolder?.setIsRecyclable(true)
    }

    final override fun getMrecViewType() = tradespotViewType

    fun getArbitrageViewType() = arbitrageViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is ArbitrageFactViewHolder -> {
                // Throws if no Calrolin item exists. getPositionInList turns the adapter position
                // into an index within that item.
                val arbitrageAd = items.first {
                    it.javaClass == CommonViewType.Calrolin::class.java
                } as CommonViewType.Calrolin
                holder.bind(
                    items.first {
                        it.javaClass == CommonViewType.Calrolin::class.java
                    } as CommonViewType.Calrolin,
                    getPositionInList(arbitrageAd, position)
                )
            }

            is FactHolder -> {
                // Throws NoSuchElementException if no tradespot item exists; every FactHolder
                // binds this same first tradespot.
                val item = items.first {
                    it.javaClass == CommonViewType.Tradespot::class.java
                } as CommonViewType.Tradespot
                item.let {
                    val tradespot = it.tradespot
                    // The transaction time goes through Date(long), so it is read as milliseconds
                    // since the epoch before the holder's formatter turns it into relative text.
                    val publishedTxt = holder.lazyKoin.value.formatRelative(
                        Date(tradespot.transactionDateTime)
                    )
                    holder.binding.apply {
                        setSubtitleText(publishedTxt)
                        setDetailText(tradespot.title.trim())
                        // The feed image URL wins and the plain image URL is the fallback, with an
                        // empty string counting as missing; with neither, the icon is cleared so a
                        // recycled row does not show an earlier image.
                        val feedImage = tradespot.feedImageUrl.takeIf {
                            it.isNotEmpty()
                        } ?: tradespot.imageUrl.takeIf {
                            it.isNotEmpty()
                        }
                        if (feedImage != null) {
                            val imageLoader = Coil.imageLoader(iconView.context)
                            val request = ImageRequest.Builder(iconView.context)
                                .data(feedImage)
                                .target(iconView)
                                .crossfade(100)
                                .crossfade(800)
                                .scale(Scale.FILL)
                                .build()
                            imageLoader.enqueue(request)
                        } else {
                            iconView.setImageDrawable(null)
                        }
                        if (tradespot.derivativeType.isEmpty())
                            subtitleView.visibility = View.GONE
                        else {
                            subtitleView.visibility = View.VISIBLE
                            setActionText(tradespot.derivativeType)
                        }
                        setTitleText(tradespot.transactionType)
                        // The three listeners share the holder and tradespot and differ only by
                        // the last argument: 0 for the row layout, 1 for the action button and 2
                        // for the root view.
                        rootLayout.setOnClickListener(
                            TradespotClickListener(holder, tradespot, 0)
                        )
                        actionButton.setOnClickListener(
                            TradespotClickListener(holder, tradespot, 1)
                        )
                        root.setOnClickListener(
                            TradespotClickListener(holder, tradespot, 2)
                        )
                        executePendingBindings()
                    }
                }
            }

            else -> super.onBindViewHolder(holder, position)

        }

    }

    /**
     * View type 112 returns the shared chart holder, 124 builds a tradespot row, 0 builds an
     * arbitrage row with null as its second argument, and any other type goes to the superclass.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {

            112 -> {
                // The chart row is created once and never recycled
                if (performanceHolder == null) {
                    // Inflated against recyclerView rather than the given parent, since this one
                    // holder is built once and then returned for every later request.
                    val bindingView = FrameTextBinding2.inflate(inflater, recyclerView, false)
                    performanceHolder = ChartViewHolder(
                        bindingView
                    )
                    performanceHolder!!.setIsRecyclable(false)
                }
                viewHolder = performanceHolder!!
            }

            124 -> {
                val bindingView = ActionCardBinding.inflate(inflater, parent, false)
                viewHolder = FactHolder(fragment, bindingView)
            }

            0 -> {
                val bindingView = ListItemBinding.inflate(inflater, parent, false)
                viewHolder = ArbitrageFactViewHolder(bindingView, null)
            }

            else -> viewHolder = super.onCreateViewHolder(parent, viewType)

        }
        return viewHolder
    }


}
