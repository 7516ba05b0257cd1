package binding

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/** View binding of depot_search_bottom_sheet_view: the add-depot sheet's tabs and pager. */
class DepotSearchBottomSheetViewBinding(
    private val rootView: LinearLayout,
    @JvmField val pager: ViewPager2,
    @JvmField val tabs: TabLayout
) : b1.ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
