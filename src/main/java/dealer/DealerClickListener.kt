package dealer

import android.view.View
import android.view.ViewGroup
import de.oblefen.net.data.model.BannerTag

/** Hands a click on a dealer button to [actions]. */
class DealerClickListener(
    private val actions: DealerActions,
    private val container: ViewGroup,
    private val tag: BannerTag,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        actions.onDealerButton(container, tag, index)
    }
}
