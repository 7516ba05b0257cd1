/*
 * Push-updatable price summary row: quoteInfo starts null, the binding serves as rtPushBinding,
 * and percentages get no background color.
 */
package app.charts

import androidx.databinding.ViewDataBinding
import app.ui.binding.PriceSummaryBinding
import de.oblefen.net.push.data.model.IQuoteInfo
import app.ads.list.RealtimePushViewHolder

class QuoteInfoViewHolder(val binding: PriceSummaryBinding) : RealtimePushViewHolder(binding.root) {

    override var quoteInfo: IQuoteInfo? = null

    override val rtPushBinding: ViewDataBinding
        get() = binding

    override val isPercentageWithBackgroundColor: Boolean
        get() = false
}
