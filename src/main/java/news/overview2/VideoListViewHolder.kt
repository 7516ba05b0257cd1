/*
 * Holds a video card row and a retry callback from the adapter. It resolves DateFormatter lazily
 * through getKoin, which returns the global Koin context. Both ad-container callbacks hand the
 * binding's ad container to AdHelper.
 */
package news.overview2

import actions.DateFormatter
import adtools.AdHelper
import ads.AdContainerListener
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardRowBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class VideoListViewHolder(
    val binding: CardRowBinding,
    val onRetry: () -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent, AdContainerListener {

    /**
     * Resolved on first use, so the global Koin context must be started by then.
     */
    val koinLazy: Lazy<DateFormatter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<DateFormatter>() }

    override fun bindContainer() {
        AdHelper.bindContainer(this, binding.adContainer)
    }

    override fun bindAdContainer() {
        AdHelper.bindAdContainer(this, binding.adContainer)
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }
}
