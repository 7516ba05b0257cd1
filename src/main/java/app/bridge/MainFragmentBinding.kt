package app.bridge

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/** View binding of main_fragment: the news pager. */
class MainFragmentBinding(val kind: Int, val root: LinearLayout, val pager: ViewPager2)
