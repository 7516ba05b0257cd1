package banner2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.ThemeChecker
import app.actions.UrlOpener
import app.ui.binding.ItemIconBinding
import de.oblefen.net.data.task.GetDefinitionsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The banner-tag row (view type 602): an icon and a label linking to the tag's target; filled by
 * BannerLoadCoroutine.
 */
class BannerTagViewHolder(val binding: ItemIconBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val urlOpener: UrlOpener by inject()
    val themeChecker: ThemeChecker by inject()
    val definitionsUseCase: GetDefinitionsUseCase by inject()

    /** Hides the row when no banner tag applies to it. */
    fun NewsOverviewFragment() {
        binding.root.visibility = View.GONE
    }
}

/** BannerLoadCoroutine names the row it fills so. */
typealias ExchangeRateViewModel = BannerTagViewHolder
