package extensions

import android.widget.TextView
import de.oblefen.net.push.data.model.IQuoteInfo

/**
 * Marks a quote's date view as just updated by a realtime push: it fades in over 300 ms. The
 * date text itself is set through the binding.
 */
fun TextView.bindQuoteInfo(quoteInfo: IQuoteInfo) {
    alpha = 0.3f
    animate().alpha(1f).setDuration(300L).start()
}
