/*
 * Binds one depot instrument row: bindDepotDetail writes the instrument's formatted values into
 * the data-binding fields, sets click, long-click and icon state, and then hides the views the
 * user has switched off for the depot section. The NumberFormatter, InstrumentService and
 * PushAlertManager come from the global Koin instance. The call order inside the bind is fixed:
 * texts and tags are set first, the binding is flushed, then views are reset and coloured, and
 * only then does applyTagVisibility hide views by matching their tags against the cached
 * hidden-tag list. A ratings header with three animated bars follows, and the notes view's
 * visibility is decided last.
 */
package app.depot

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.InstrumentService
import app.actions.NumberFormatter
import app.actions.PushAlertManager
import app.ads.list.DepotClickListener
import org.koin.core.context.GlobalContext
import app.solremex.NumberFormatUtils
import app.ui.binding.DetailBinding
import app.view.AndroidContextHolder
import de.oblefen.net.R
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.data.model.ShareObjectiveAverage
import de.oblefen.net.data.model.wrapper.DepotDetailWrapper
import de.oblefen.net.depots.DepotItemEditListener
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DepotInstrumentViewHolder(
    val editListener: DepotItemEditListener?, val instrumentListener: DepotClickListener, binding: DetailBinding, val useDepotInstrumentId: Boolean
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Public so that callers holding this holder can reach the row's views.
     */
    val binding: DetailBinding = binding
    val formatter: NumberFormatter by inject()
    /**
     * Only used to turn the instrument's numeric type into a title for the note text.
     */
    private val typeFormatter: InstrumentService by inject()
    /**
     * Only used to decide whether the alert icon shows for the instrument's ISIN.
     */
    private val isinChecker: PushAlertManager by inject()

    companion object {
        /** View type of a plain instrument row. */
        const val DEFAULT_VIEW_TYPE = 0

        // Walks the tree depth-first. A ViewGroup whose tag is in tags is set GONE and its
        // children are not visited; any other ViewGroup is searched recursively. A TextView is set
        // GONE when its tag matches and VISIBLE otherwise, so a recycled row gets its TextViews
        // shown again once their tag leaves the list. Views that are neither type are never
        // touched.
        @JvmStatic
        fun applyTagVisibility(view: ViewGroup, tags: List<String>) {
            for (n in 0 until view.childCount) {
                // getChildAt returns null for an index outside the child range; since the loop
                // stays in range, a null here is reported as an index error.
                val childAt = view.getChildAt(n) ?: throw IndexOutOfBoundsException()
                if (childAt is ViewGroup) {
                    if (childAt.tag != null && tags.contains(childAt.tag)) {
                        childAt.visibility = View.GONE
                    } else {
                        applyTagVisibility(childAt, tags)
                    }
                } else if (childAt is TextView) {
                    if (tags.contains(childAt.tag)) {
                        childAt.visibility = View.GONE
                    } else {
                        childAt.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The header text picks the hidden-tag set from the cache, depotCurrency is appended to every
     * absolute amount, and hideValues is passed on to the colour-state calls. A null
     * depotInstrument still binds: the amounts show as 0 and the click and icon state are left as
     * they were.
     */
    fun bindDepotDetail(header: String, depotCurrency: String, depotDetailWrapper: DepotDetailWrapper, hideValues: Boolean)
    {
        val depotInstrument: DepotInstrument? = depotDetailWrapper.depotInstrument
        val instrumentCurrency = depotInstrument?.currency?.let { NumberFormatUtils.replaceEuroSign(it) }

        binding.apply{
            if (depotInstrument != null) {
                // The id passed to openDepotInstrument depends on the constructor flag. An id of 0
                // marks a row that cannot be opened, so it gets the inactive colour and a
                // placeholder click handler.
                val instrumentId = if (this@DepotInstrumentViewHolder.useDepotInstrumentId) depotInstrument.depotInstrumentId else depotInstrument.id
                if (instrumentId == 0) {
                    this.changeView.setTextColor(this.root.context.getColor(R.color.depots_text_inactive))
                    this.root.run { setOnClickListener(PlaceholderClickListener()) }
                } else {
                    this.changeView.setTextColor(this.root.context.getColor(R.color.depots_header))
                    root.run { setOnClickListener {
                        this@DepotInstrumentViewHolder.instrumentListener.openDepotInstrument(depotInstrument, instrumentId)
                    } }
                }
            }
            this.titleText = depotInstrument?.name
            val preparedText = NumberFormatUtils.replaceEuroSign(depotCurrency)

            // A quote of zero falls back to the original quote
            val quote = depotInstrument?.quote
            // Only an exact 0.0 quote switches to quoteOriginal. A null quote stays null and is
            // shown as 0.
            val price = if (quote != null && quote == 0.0) depotInstrument?.quoteOriginal else depotInstrument?.quote
            this.priceText = this@DepotInstrumentViewHolder.formatter.formatWithPreference(price ?: 0.0) +
                    " " +
                    instrumentCurrency

            this.valueText = this@DepotInstrumentViewHolder.formatter.formatWithPreference(
                depotInstrument?.worth ?: 0.0
            ) + " " + preparedText
            this.changeText = this@DepotInstrumentViewHolder.formatter.formatWithPreference(
                depotInstrument?.todayAbsolute ?: 0.0, true
            ) + " " + preparedText

            this.dateText = this@DepotInstrumentViewHolder.formatter.formatWithPreference(
                depotInstrument?.allAbsolute ?: 0.0, true
            ) + " " + preparedText
            this.marketText = this@DepotInstrumentViewHolder.formatter.formatPercentWith(depotInstrument?.todayPercent ?: 0.0, true, true)
            this.currencyText = this@DepotInstrumentViewHolder.formatter.formatPercentWith(depotInstrument?.allPercent ?: 0.0, true, true)
            this.amountText = this@DepotInstrumentViewHolder.formatter.formatWithPreference(
                depotInstrument?.worthToday ?: 0.0, true
            ) + " " + preparedText
            this.statusText = this@DepotInstrumentViewHolder.formatter.formatWithPreference(
                depotInstrument?.worthAll ?: 0.0
            ) + " " + preparedText
            this.hintText =
                String.format(this.root.resources.getString(R.string.changed), depotInstrument?.notes ?: "")
            // Fills the bought_each format with amount, type title, WKN and exchange symbol in
            // that order; a missing type falls back to 0 before lookup.
            this.noteText = String.format(
                this.root.resources.getString(R.string.bought_each),
                depotInstrument?.amount,
                this@DepotInstrumentViewHolder.typeFormatter.getTypeTitle(depotInstrument?.type ?: 0),
                depotInstrument?.wkn,
                depotInstrument?.exchangeSymbol
            )
            // These tags are the keys that applyTagVisibility compares with the stored hidden
            // tags. Most embed the currency symbol, so a stored name hides the view only if it
            // matches the formatted string exactly, currency included.
            this.worthToday.setTag(this.worthToday.resources.getString(R.string.dcfclead, preparedText))
            this.allPerformanceAbsolute.setTag(this.allPerformanceAbsolute.resources.getString(R.string.dakhig, preparedText))
            this.todayPerformanceAbsolute.setTag(this.todayPerformanceAbsolute.resources.getString(R.string.reserving, preparedText))
            this.worthAll.setTag(this.worthAll.resources.getString(R.string.token_details, preparedText))
            // Today's percent and the worth stand under the header's Heute % and Wert columns, whose titles
            // (the names the column settings store) they carry in place of the binding's own tags.
            this.todayPerformancePercent.setTag(this.todayPerformancePercent.resources.getString(R.string.label_low))
            this.worth.setTag(this.worth.resources.getString(R.string.quote_label_fourth, preparedText))
            // A long-click handler is set only when an edit listener exists, because type 0 of
            // DepotLongClickListener dereferences editListener with !!.
            if (this@DepotInstrumentViewHolder.editListener != null) {
                this.root.setOnLongClickListener(DepotLongClickListener(0, this@DepotInstrumentViewHolder, depotInstrument))
            }
            if (depotInstrument != null) {
                if (this@DepotInstrumentViewHolder.isinChecker.isLimited(depotInstrument.isin)) {
                    this.iconView.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the row layout does
                    // not shift between limited and unlimited instruments.
                    this.iconView.visibility = View.INVISIBLE
                }
            }
            // Flushes pending data-binding values now, so the reset and colour calls below act on
            // this row's new texts. The texts above went into the binding's public fields, which
            // mark nothing dirty, so a recycled or updated row has them all written out again.
            this.invalidateAll()
            this.executePendingBindings()
            AndroidContextHolder.resetView(this.todayPerformanceAbsolute)
            AndroidContextHolder.resetView(this.todayPerformancePercent)
            AndroidContextHolder.resetView(this.allPerformanceAbsolute)
            AndroidContextHolder.resetView(this.allPerformancePercent)
            AndroidContextHolder.resetView(this.worthToday)
            AndroidContextHolder.resetView(this.worthAll)
            // The reset and colour sets differ: both percent views are reset but get no colour
            // state, while worth and instrumentInfo get colour state without a reset.
            AndroidContextHolder.setColorState(this.todayPerformanceAbsolute, hideValues)
            AndroidContextHolder.setColorState(this.allPerformanceAbsolute, hideValues)
            AndroidContextHolder.setColorState(this.worthToday, hideValues)
            AndroidContextHolder.setColorState(this.worthAll, hideValues)
            AndroidContextHolder.setColorState(this.worth, hideValues)
            AndroidContextHolder.setColorState(this.instrumentInfo, hideValues)
            // Tags of the views the user has hidden for this depot section
            val hiddenTags: List<String> = ScopedDepotBase.sortCache["DepotDetailFragment.DEPOT.$header"]?.toList() ?: emptyList()
            applyTagVisibility(
                this.root as ViewGroup,
                hiddenTags
            )
            // When the header layout's own tag is hidden, the ratings block is skipped entirely
            // and applyTagVisibility has already hidden it.
            if (!hiddenTags.contains(this.headerLayout.tag.toString())) {
                val shareObjectiveAverage: ShareObjectiveAverage? = depotInstrument?.shareObjectiveAverage
                if (shareObjectiveAverage == null) {
                    this.headerLayout.visibility = View.GONE
                } else {
                    // Bars and labels are cleared before the new values animate in, so a recycled
                    // row never shows the previous instrument's ratings.
                    this.progressBar.setProgress(0, false)
                    this.progressBar2.setProgress(0, false)
                    this.progressBar3.setProgress(0, false)
                    this.labelView.setText("")
                    this.labelView2.setText("")
                    this.labelView3.setText("")
                    this.headerLayout.visibility = View.VISIBLE
                    val ratingsPositive = shareObjectiveAverage.ratingsPositive
                    // This is integer division. For example, 3 positive, 1 neutral and 1 negative
                    // give 100 / 5 = 20 per rating, so the bars reach 60, 20 and 20. With 3
                    // ratings it is 100 / 3 = 33, so the bars total 99.
                    // With no ratings at all every bar stays at 0.
                    val percentPerRating =
                        100 / maxOf(1, shareObjectiveAverage.ratingsNegative + (shareObjectiveAverage.ratingsNeutral + ratingsPositive))
                    // The three 400 ms animations start 0, 200 and 400 ms apart, so the positive,
                    // neutral and negative bars finish at 400, 600 and 800 ms.
                    ObjectAnimator.ofInt(this.progressBar, "progress", 0, shareObjectiveAverage.ratingsPositive * percentPerRating)
                        .setDuration(400L).start()
                    val neutralAnimator = ObjectAnimator.ofInt(this.progressBar2, "progress", 0, shareObjectiveAverage.ratingsNeutral * percentPerRating)
                        .setDuration(400L)
                    neutralAnimator.startDelay = 200L
                    neutralAnimator.start()
                    val negativeAnimator = ObjectAnimator.ofInt(this.progressBar3, "progress", 0, shareObjectiveAverage.ratingsNegative * percentPerRating)
                        .setDuration(400L)
                    negativeAnimator.startDelay = 400L
                    negativeAnimator.start()
                    this.labelView.setText(shareObjectiveAverage.ratingsPositive.toString())
                    this.labelView2.setText(shareObjectiveAverage.ratingsNeutral.toString())
                    this.labelView3.setText(shareObjectiveAverage.ratingsNegative.toString())
                }
            }
            val e8 = this.percentView
            val notes = depotInstrument?.notes
            // && binds tighter than ||, so the view is hidden when the notes are a non-null empty
            // string or its tag is hidden. Null notes, e.g. for a null instrument, leave it
            // visible unless its tag is hidden.
            if (depotInstrument != null && notes != null && notes.isEmpty() || hiddenTags.contains(
                    e8.tag
                )
            ) {
                e8.visibility = View.GONE
            } else {
                e8.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The `inject()` delegates above resolve through the running Koin that GlobalContext
     * holds, the same one KoinComponent uses by default.
     */
    override fun getKoin(): Koin {return GlobalContext.get()}
}
