package de.oblefen.net.depots

import app.account.UserManager
import de.oblefen.net.data.depots.DepotViewModel
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BadgeBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DepotSearchViewHolder(
    val binding: BadgeBinding,
    val listener: DepotSearchResultListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /** The overview page the row belongs to. */
    val fragment: DepotOverviewFragment get() = listener

    /** Resolved from Koin on first access, for the user of the row's depot. */
    val userManager: UserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    
    /**
     * Resolved from Koin on first access. SYNCHRONIZED makes concurrent first reads share one
     * instance.
     */
    private val viewModel: DepotViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

}
