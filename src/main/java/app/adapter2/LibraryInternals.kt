package app.adapter2

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import de.oblefen.net.R
import de.oblefen.net.ui.activity.MainActivity
import overview.MainOverviewFragment

/*
 * The merged adapter reads Material internals under R8's short field names (NavigationView.a/.b/.i,
 * BottomNavigationView.e) and calls the main activity's navigation under the names of the
 * bottom-navigation handler. These name them on the served classes.
 */

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** NavigationBarView's selected-item listener. */
internal val BottomNavigationView.e: Any?
    get() = field(NavigationBarView::class.java, "selectedListener").get(this)

/** ScrimInsetsFrameLayout's insets; an unset field reads as a new empty Rect, which is stored. */
internal var NavigationView.b: Rect
    get() = field(ScrimInsetsFrameLayout::class.java, "insets").let { it.get(this) ?: Rect().also { rect -> it.set(this, rect) } } as Rect
    set(value) = field(ScrimInsetsFrameLayout::class.java, "insets").set(this, value)

/** ScrimInsetsFrameLayout's inset foreground drawable. */
internal val NavigationView.a: Drawable?
    get() = field(ScrimInsetsFrameLayout::class.java, "insetForeground").get(this) as Drawable?

/** NavigationView's menu presenter. */
internal val NavigationView.i: MenuPresenterFields
    get() = MenuPresenterFields(field(NavigationView::class.java, "presenter").get(this)!!)

/** The NavigationMenuPresenter fields the insets listener reads and writes. */
internal class MenuPresenterFields(private val presenter: Any) {
    private val type = presenter.javaClass

    var topInset: Int
        get() = field(type, "paddingTopDefault").getInt(presenter)
        set(value) = field(type, "paddingTopDefault").setInt(presenter, value)

    val headerLayout: LinearLayout get() = field(type, "headerLayout").get(presenter) as LinearLayout

    val applyTopInset: Boolean get() = field(type, "isBehindStatusBar").getBoolean(presenter)

    val menuView: ViewGroup get() = field(type, "menuView").get(presenter) as ViewGroup
}

/** ExtendedFloatingActionButton's padding at the start and at the end while extended. */
internal val ExtendedFloatingActionButton.extendedPaddingStart: Int
    get() = field(ExtendedFloatingActionButton::class.java, "extendedPaddingStart").getInt(this)

internal val ExtendedFloatingActionButton.extendedPaddingEnd: Int
    get() = field(ExtendedFloatingActionButton::class.java, "extendedPaddingEnd").getInt(this)

/**
 * ExtendedFloatingActionButton's collapsed padding: half of what the collapsed size leaves beside
 * the icon. Without a collapsed size the button is as wide as the icon plus twice the smaller
 * padding.
 */
internal fun ExtendedFloatingActionButton.getCollapsedPadding(): Int {
    val collapsedSize = field(ExtendedFloatingActionButton::class.java, "collapsedSize").getInt(this)
    val size = if (collapsedSize < 0) minOf(paddingStart, paddingEnd) * 2 + iconSize else collapsedSize
    return (size - iconSize) / 2
}

/** Shows the first overview page. */
internal fun MainOverviewFragment.reset(position: Int) {
    view?.findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(position, false)
}

internal fun MainActivity.openDepot(startTitle: String) = showDepotsMain(startTitle)

internal fun MainActivity.openBoard() = setHomeFragment()

internal fun MainActivity.openMarkets(tabs: IntArray) {
    setHomeFragment()
    selectNavItems(tabs)
}

/** Watchlists are listed among the depots. */
internal fun MainActivity.openWatchlist() = showDepotsMain("")

internal fun MainActivity.openCryptos() = openCryptoTab()
