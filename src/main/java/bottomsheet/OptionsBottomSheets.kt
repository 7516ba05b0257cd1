package bottomsheet

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.oblefen.net.data.model.DepotInstrument
import de.oblefen.net.depots.OptionsBottomSheetFragment

/**
 * Shows the option buttons in an OptionsBottomSheetFragment. The chosen option comes back as a
 * fragment result whose request key is tag; colours and icons go to the buttons in option order.
 */
fun Fragment.showOptionsBottomSheet(
    tag: String,
    context: FragmentActivity,
    listOption: List<String>,
    colors: List<Int>? = null,
    icons: List<Drawable>? = null,
    depotInstrument: DepotInstrument? = null,
    watchListId: Int = 0
) {
    OptionsBottomSheetFragment().apply {
        title = tag
        options = ArrayList(listOption)
        backgroundColors = colors?.let { ArrayList(it) }
        this.icons = icons?.let { ArrayList(it) }
        instrument = depotInstrument
        depotId = watchListId
    }.show(context.supportFragmentManager, tag)
}
