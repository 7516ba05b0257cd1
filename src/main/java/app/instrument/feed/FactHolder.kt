/*
 * Wraps an ActionCardBinding as a RecyclerView row holder and fetches a DateFormatter from Koin on
 * first use.
 */
package app.instrument.feed

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.ui.binding.ActionCardBinding
import org.koin.core.component.KoinComponent

class FactHolder(
    val activity: FragmentActivity,
    val binding: ActionCardBinding,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Because of SYNCHRONIZED, concurrent first reads share a single Koin lookup.
     */
    val lazyKoin: Lazy<DateFormatter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DateFormatter>() }
}
