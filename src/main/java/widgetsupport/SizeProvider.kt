package widgetsupport

import android.view.ViewGroup

/** ExtendedFloatingActionButton's Size: the measures of one state of the button. */
interface SizeProvider {
    fun getWidth(): Int
    fun getHeight(): Int
    fun getExtendedPadding(): Int
    fun getExtendedFabMargin(): Int
    fun getLayoutParams(): ViewGroup.LayoutParams
}
