/*
 * Fills one alert row of the subscriptions list from a wrapper. The third text gets the title, the
 * first a count prefix, and the second a combined news and price summary. A flag comes from the
 * first limit's status. Prices go through the injected NumberFormatter, and a tap forwards the
 * wrapper's isin to the click handler given by the adapter.
 */
package de.oblefen.net.solremex.sharealerts

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryBindingBase
import de.oblefen.net.data.model.Limit
import app.actions.NumberFormatter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LimitAndNewsAlertsItemViewHolder(
    private val binding: SummaryBindingBase,
    private val clickHandler: LimitAlertClickHandler
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val textFormatUtil: NumberFormatter by inject()

    fun bind(limitAndNewsSubscriptionWrapper: LimitAndNewsSubscriptionWrapper) {

        binding.apply {
            setThirdText(limitAndNewsSubscriptionWrapper.title)

            // The flag is true whenever the first limit's status is not "hit", including when
            // there are no limits, since null never equals "hit".
            setFlag(limitAndNewsSubscriptionWrapper.limitAlerts.firstOrNull()?.status != "hit")

            setFirstText(
                limitAndNewsSubscriptionWrapper.limitAlerts.size.let {
                    if (it > 1) "${it}x " else ""
                }
            )

            val limitAlerts: String = with(limitAndNewsSubscriptionWrapper.limitAlerts) {
                if (isNotEmpty()) {
                    // Example: two limits give "Kurs: <first> | <second>", with the "Kurs: "
                    // prefix written once before the first entry.
                    joinToString(" | ", "Kurs: ") { formatLimit(it) }
                } else {
                    ""
                }
            }

            val newsAlert: String =
                if (limitAndNewsSubscriptionWrapper.newsAlert != null) "News" else ""

            // News only gives "News", both give "News, Kurs: ...", and limits only give the limit
            // text alone; neither gives an empty string.
            val secondText =
                if (newsAlert.isNotEmpty()) {
                    newsAlert + (if (limitAlerts.isNotEmpty()) ", $limitAlerts" else "")
                } else {
                    limitAlerts
                }

            setSecondText(
                secondText
            )

            // The listener is set again on every bind, so a recycled holder reports the isin of
            // the wrapper it currently shows.
            binding.root.setOnClickListener {
                clickHandler.onClick(limitAndNewsSubscriptionWrapper.isin)
            }

            g()
        }
    }

    fun formatLimit(limit: Limit): CharSequence {
        val formattedLimitStatement =
            textFormatUtil.formatNumber(limit.amount)

        // Without a modifier percent, the percentage part is empty, so the result ends with the
        // euro sign followed by a space.
        val formattedLimitPercentage = limit.modifierPercent
            ?.let { textFormatUtil.formatPercentWithOptions(it) }
            .orEmpty()

        return "$formattedLimitStatement \u20ac $formattedLimitPercentage"
    }

}
