package app.bridge

import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/** View binding of main_fragment: the news pager. */
class MainFragmentBinding(val kind: Int, val root: LinearLayout, val pager: ViewPager2) {
    /** The object the root view is tagged with (IntentRouter's dark-mode branch reads a T2.ThemeHolder there). */
    fun getHolder(): Any? = root.tag
}
