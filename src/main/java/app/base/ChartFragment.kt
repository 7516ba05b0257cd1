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

    // The depot pages' tab and button looks (DepotsMainFragment's pages): colours, icon, title,
    // badge, and whether the page is ready and has the floating button.
    fun getTint(): Int = R.color.black
    fun getAlternateLoadDataFun(): () -> kotlin.Unit = {}
    val primaryColor: Int get() = R.color.solid_blue_1
    val secondaryColor: Int get() = R.color.solid_blue_1
    val title: String get() = ""
    val badge: Int? get() = null
    fun isReady(): Boolean = true
    fun isFabAttached(): Boolean = false

    // The depot detail, edit and overview screens' looks and switches.
    fun getErrorColorRes(): Int = R.color.red
    fun getIconRes(): Int = 0
    fun getTitleColorRes(): Int = R.color.black
    fun getSubtitleColorRes(): Int = R.color.black
    fun isSwipeEnabled(): Boolean = false
    fun isChartEnabled(): Boolean = true
    fun getMenuRes(): Int? = null
    fun getEmptyText(): String = "-"
    fun getActionBarConfig(): Any? = null
    fun isSearchable(): Boolean = false
    fun getBackgroundColor(): Int = R.color.white
    fun getSubmitAction(): () -> Any? = {}
    fun getToolbarColor(): Int = R.color.white
    fun getStatusBarColor(): Int = R.color.white
    fun isRefreshEnabled(): Boolean = false
    fun getEmptyIconRes(): Int = 0
    fun getSubtitleRes(): Int? = null
    fun onChartClick(): () -> kotlin.Unit = {}
    fun isChartLoading(): Boolean = false
    fun isChartEmpty(): Boolean = false
    fun primaryColorRes(): Int = R.color.solid_blue_1
    fun secondaryColorRes(): Int = R.color.solid_blue_1
    fun emptyChartBackgroundRes(): Int = R.color.chart_empty_view_background
    fun placeholderText(): String = ""
    fun bannerIconRes(): Int? = null
    fun bannerColorRes(): Int = R.color.depot_chart_banner
    val headerColor: Int get() = R.color.white
    val accentColor: Int get() = R.color.solid_blue_1
    val iconResId: Int get() = 0
    val hasExternalDepots: Boolean get() = false
    val emptyColor: Int get() = R.color.white
    val toolbarMenuRes: Int? get() = null
    fun getReloadFun(): () -> kotlin.Unit = {}
}
