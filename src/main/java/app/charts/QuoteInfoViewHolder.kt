package app.charts

import androidx.databinding.ViewDataBinding
import databinding.ItemQuoteInfoBinding
import de.oblefen.net.push.data.model.IQuoteInfo
import realtime.RtPushViewHolder

/**
 * Realtime quote info row. Its percentage is shown without a background color.
 */
class QuoteInfoViewHolder(val binding: ItemQuoteInfoBinding) : RtPushViewHolder(binding.root) {

    override var quoteInfo: IQuoteInfo? = null

    override val rtPushBinding: ViewDataBinding
        get() = binding

    override val isPercentageWithBackgroundColor: Boolean
        get() = false
}
