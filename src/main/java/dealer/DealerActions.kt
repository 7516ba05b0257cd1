package dealer

import android.view.ViewGroup
import de.oblefen.net.data.model.BannerTag

/** Handles a click on one of a dealer tag's buttons ([index] 0 for the first title, 1 for the second). */
fun interface DealerActions {
    fun onDealerButton(container: ViewGroup, tag: BannerTag, index: Int)
}
