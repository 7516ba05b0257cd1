package de.oblefen.net.depots

import de.oblefen.net.data.depots.DepotViewModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BadgeBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DepotSearchViewHolder(
    private val binding: BadgeBinding,
    val listener: DepotSearchResultListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    
    /**
     * Resolved from Koin on first access. SYNCHRONIZED makes concurrent first reads share one
     * instance.
     */
    private val viewModel: DepotViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

}
