package banner2

import androidx.recyclerview.widget.RecyclerView
import app.actions.UrlOpener
import app.ui.binding.ActionBaseBinding
import banner.BannerUrlHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The trade-button integration row (view type 601): a button and a title over a partner link. */
class Sp500ViewHolder(val binding: ActionBaseBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent, BannerUrlHolder {
    override val urlOpener: Lazy<UrlOpener> = inject()
}
