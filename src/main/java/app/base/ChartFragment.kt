package app.base

import androidx.lifecycle.LiveData
import de.oblefen.net.R

/**
 * A detail screen with a chart, and how its toolbar looks: colours, navigation icon, collapsing,
 * the footer's action (or the tabs it reads), and the text shown for missing values. The defaults are a white toolbar
 * with a back arrow.
 */
interface ChartFragment {
    fun toolbarData(): LiveData<*>? = null
    fun toolbarColor(): Int = R.color.white
    fun statusBarColor(): Int = R.color.white
    fun navigationIcon(): Int = R.drawable.ic_arrow_back
    fun isNavigationVisible(): Boolean = true
    fun isCollapsible(): Boolean = false
    fun toolbarGradientColor(): Int? = null
    fun secondaryGradientColor(): Int? = null
    fun footerAction(): () -> Any? = {}
    fun emptyValue(): String = "-"
}
