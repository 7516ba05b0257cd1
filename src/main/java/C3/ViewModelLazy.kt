package C3

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.google.android.material.chip.ChipGroup
import de.oblefen.net.R

/** View binding of the overview's tab row (TabsContainer): the tabs, and the sub-tab chips in their scroll view. */
class ViewModelLazy(
    @JvmField val root: View,
    @JvmField val container: LinearLayout,
    @JvmField val scrollView: HorizontalScrollView,
    @JvmField val chipContainer: ChipGroup,
) {
    companion object {
        @JvmStatic
        fun bind(root: View): ViewModelLazy = ViewModelLazy(
            root,
            root.findViewById(R.id.tabs_row),
            root.findViewById(R.id.tabs_chip_scroll_view),
            root.findViewById(R.id.tabs_chip_container),
        )
    }
}
