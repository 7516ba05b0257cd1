/*
 * Binds one limit alert row. The bottom text shows the limit's creation time as a relative date.
 * The main text fills a string resource with the formatted amount and an optional percent. Taps
 * and long presses are forwarded to the click handler with the bound limit. Both formatters are
 * fetched from Koin on first use, and the companion functions run the same handler callbacks for a
 * given holder.
 */
package de.oblefen.net.solremex.limits

import androidx.recyclerview.widget.RecyclerView
import databinding.TwoTextBinding
import de.oblefen.net.R
import de.oblefen.net.data.model.Limit
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import util.DateFormatter
import app.actions.NumberFormatter

class LimitAlertsItemViewHolder(
    private val binding: TwoTextBinding,
    private val clickHandler: LimitAlertsClickHandler
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved from Koin once, the first time a row is bound, under a synchronized lazy.
     */
    private val dateUtil: DateFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DateFormatter>() }
    private val textFormatUtil: NumberFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NumberFormatter>() }

    fun bind(limit: Limit) {
        binding.textBottom = dateUtil.formatRelative(date = Date(limit.created))
        val view = binding.root
        view.apply {
            binding.text = resources.getString(
                R.string.push_alert_item_description,
                textFormatUtil.formatNumber(limit.amount),
                limit.modifierPercent?.let {
                    textFormatUtil.formatPercentWith(it.toDouble(), true, true)
                }.orEmpty()
            )
            setOnClickListener {
                clickHandler.onLimitClick(limit)
            }
            setOnLongClickListener {
                clickHandler.onLimitLongClick(limit)
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                true
            }
        }
    }

    companion object {
        /** The row's click as the shared ClickHandler runs it: reports the limit bound to the row. */
        @JvmStatic
        fun handleClick(holder: LimitAlertsItemViewHolder, limit: Limit, view: android.view.View?) {
            holder.clickHandler.onLimitClick(limit)
        }

        /** The row's long press (DepotLongClickListener's last kind): reports the limit and consumes the press. */
        @JvmStatic
        fun createLimitAlert(holder: LimitAlertsItemViewHolder, limit: Limit, view: android.view.View?): Boolean {
            holder.clickHandler.onLimitLongClick(limit)
            return true
        }
    }
}
