/*
 * Fills a quote header row from BaseData in one pass: formatted values first, then visibility by
 * instrument type, the disabled look for member charts, click wiring, exchange, date and market
 * state. The change colors are applied last, once bindings are flushed. textFormatUtil and
 * dateUtil are used here without casts.
 */
package app.charts

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.ui.binding.SummaryBinding2
import de.oblefen.net.R
import de.oblefen.net.data.model.BaseData
import de.oblefen.net.push.data.model.IQuoteInfo
import extensions.applyValueTextColor
import app.click.ClickDispatcher
import app.ads.list.RealtimePushViewHolder
import java.util.Date

/**
 * Header row for a quote (layout_instrument_header). bind stores the data as quoteInfo, and
 * percentages get no background color. The layout's variables by data-binding id: footer is the
 * name, badge the bid, detail the absolute change, label the currency, status the percent
 * change, extra the ask, note the exchange, amount the quote date and primaryText the market
 * state; titleView shows the absolute and noteView the percent change, valueView is the chart
 * button, subtitleView the ask, detailGroup the market state and rootLayout holds the values.
 */
class QuoteViewHolder(
    val binding: SummaryBinding2,
    val actionHandler: ArbitrageSectionHolder?,
) :
    RealtimePushViewHolder(
        binding.root,
    ) {

    override var quoteInfo: IQuoteInfo? = null
    override val rtPushBinding: ViewDataBinding
        get() = binding
    override val isPercentageWithBackgroundColor: Boolean
        get() = false

    fun bind(baseData: BaseData, isQuoteMemberChart: Boolean) {
        quoteInfo = baseData
        baseData.name.let { name ->
            binding.setFooter(name)
            binding.setBadge(
                textFormatUtil.formatNumber(
                    baseData.bid,
                ),
            )
            binding
                .setDetail(
                    (
                        textFormatUtil
                            .formatNumber(
                                baseData.absolute,
                                true,
                                baseData.instrumentType,
                            )
                    ),
                )
            // Instrument type 2 shows the literal PKT instead of a currency, and type 4 later
            // clears the label altogether.
            binding.setLabel(
                (
                    if (baseData.instrumentType == 2) {
                        "PKT"
                    } else {
                        baseData.currency
                    }
                ),
            )
            binding.setStatus(textFormatUtil.formatPercentage(baseData.percent))
            // Type 1 shows the chart button. Type 7 hides it and shows the ask, type 4 hides it,
            // and any other type hides it too. The ask text is set only for type 7.
            baseData.instrumentType.let { instrumentType ->
                binding.valueView.let { materialTextView ->
                    when (instrumentType) {
                        1 -> materialTextView.visibility = View.VISIBLE
                        7 -> {
                            binding.subtitleView.visibility = View.VISIBLE
                            materialTextView.visibility = View.GONE
                            binding.setExtra(
                                textFormatUtil.formatNumber(
                                    baseData.ask,
                                ),
                            )
                        }
                        4 -> {
                            binding.setLabel("")
                            materialTextView.visibility = View.GONE
                        }
                        else -> materialTextView.visibility = View.GONE
                    }
                }
            }

            // For a member chart, the chart button becomes a disabled grey label without icons,
            // and the value block loses its margins. rootLayout must sit in a LinearLayout, since
            // its params are cast to LinearLayout.LayoutParams.
            if (isQuoteMemberChart) {
                binding.valueView.let { materialTextView ->
                    materialTextView.isEnabled = false
                    materialTextView.setCompoundDrawables(
                        null, null, null, null,
                    )

                    materialTextView.setTextColor(
                        binding.root.context.getColor(
                            R.color.grey_600,
                        ),
                    )
                    binding.rootLayout.let { view ->
                        (view.layoutParams as LinearLayout.LayoutParams)
                            .let { linearLayoutParams ->
                                linearLayoutParams.setMargins(0, 0, 0, 0)
                                // Reassigning the params is what makes the view apply the new
                                // margins.
                                view.layoutParams = linearLayoutParams
                            }
                    }
                }
            }

            // Without an action handler, this method sets no click listener on the chart button.
            actionHandler?.let { handler ->
                binding.valueView.setOnClickListener(ClickDispatcher(handler, 23))
            }

            binding.setNote(baseData.exchange)
            // quoteDate is read as epoch milliseconds and formatted as it is, including 0.
            binding
                .setAmount(dateUtil.formatDate(Date(baseData.quoteDate)))

            // A market state of -1 clears the caption and hides its group; any other value shows
            // marketStateCaption.
            baseData.marketState.let { marketState ->
                binding.detailGroup.let { v ->
                    if (marketState == -1) {
                        binding.setPrimaryText("")
                        v.visibility = View.GONE
                    } else {
                        binding.setPrimaryText(baseData.marketStateCaption)
                        v.visibility = View.VISIBLE
                    }
                }
            }

            // Bindings are flushed first, so the text colors are chosen from the final change
            // values.
            binding.executePendingBindings()
            binding.titleView.applyValueTextColor()
            binding.noteView.applyValueTextColor()
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
