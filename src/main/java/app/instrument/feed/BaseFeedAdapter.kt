/*
 * Adds two ad rows to InstrumentFeedAdapter. onCreateViewHolder builds an OutbrainAdHolder for one
 * fixed view type and, for another, returns cachedMgidHolder or else inflates a new
 * MgidItemViewHolder. onBindViewHolder fills these two holders and passes any other holder to the
 * superclass. Each ad bind reads the first matching ViewType entry from items and does nothing
 * while adsDisabled is true. The first ad row builds an AdRequest from the instrument's data and
 * hands it, with the holder's viewability tracker, to RecommendationsClient.fetch.
 */
package app.instrument.feed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdRequest
import app.logging.AppLog
import app.recommendations.RecommendationsClient
import app.fragments.CommonShareCalrolinFragment
import app.bootstrap.InitException
import de.oblefen.net.data.model.ViewType
import de.oblefen.net.R

/**
 * Base feed adapter that handles Outbrain and MGID ad holders.
 *
 * Returns [cachedMgidHolder] for the MGID row when one is set.
 */
abstract class BaseFeedAdapter(
    fragment: FragmentActivity,
    stage: CommonShareCalrolinFragment,
    lifecycleOwner: Lifecycle,
    recyclerView: RecyclerView
) : InstrumentFeedAdapter(fragment, stage, lifecycleOwner, recyclerView) {

    /**
     * Checked only at bind time, so holders are still created while it is true but are left
     * unfilled.
     */
    var adsDisabled: Boolean = false

    val mgidType = 11
    var cachedMgidHolder: MgidItemViewHolder? = null

    /** Set once an MGID row was requested for this list. */
    var mgidRequested: Boolean = false
    val secondaryType = 12
    val outbrainType = 10
    val tertiaryType = 13

    override fun getSecondaryViewType(): Int = secondaryType
    fun getTertiaryViewType(): Int = tertiaryType
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OutbrainAdHolder) {
            if (adsDisabled) return
            // first throws NoSuchElementException when items holds no Outbrain entry, so this
            // holder may only be bound while one exists; the match is on the exact runtime class,
            // so subclasses are not found.
            val value = items.first { it.javaClass == ViewType.Outbrain::class.java } as ViewType.Outbrain
            try {
                val instrument = value.instrument.baseData
                // Type 1 uses the instrument's contentAdUrl, type 2 a fixed portal address and
                // anything else an empty string; an empty result returns from the whole method
                // without fetching.
                val url = when (instrument.instrumentType) {
                    1 -> instrument.contentAdUrl
                    2 -> "https://www.portal.example/"
                    else -> ""
                }.takeIf { it.isNotEmpty() } ?: return

                val request = AdRequest(1)
                request.url = url
                request.widgetId = "SDK_3"
                RecommendationsClient.fetch(request, holder.viewabilityTracker)
            } catch (ex: InitException) {
                val logger = AppLog.forest
                logger.tag("Outbrain")
                logger.error(ex)
            }
            return
        }

        if (holder !is MgidItemViewHolder)
            return super.onBindViewHolder(holder, position)
        if (adsDisabled) return
        // Same precondition as the ad row above: an MGID entry must be in items, or first throws.
        items.first { it.javaClass == ViewType.MGID::class.java }
            .let { it as ViewType.MGID }
            .let { holder.bindMgid(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1000 -> OutbrainAdHolder(inflater.inflate(2131558788, parent, false))
            1001 -> cachedMgidHolder
                ?: MgidItemViewHolder(inflater.inflate(R.layout.mgid_item, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
