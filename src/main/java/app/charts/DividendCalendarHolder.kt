package app.charts

import androidx.recyclerview.widget.RecyclerView
import app.startup.ServiceProvider
import app.ui.binding.SummaryBinding
import org.koin.core.component.KoinComponent

/**
 * A row of the dividend calendar (layout_instrument_detail_dividend_calendar_item): the column
 * header or one entry. The layout's variables by data-binding id: title is the date (key),
 * subtitle the dividend and footer the dividend yield; detailGroup holds the entry, extraGroup
 * the header.
 */
class DividendCalendarHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /** The number formatter, resolved on first use (ServiceProvider 20). */
    val textFormatUtil: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceProvider(this, 20))
}
