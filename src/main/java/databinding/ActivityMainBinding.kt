/*
 * Holds every view of the main screen's shell: drawer, app bar with toolbar and logo, ad slot,
 * content area with bottom bar, navigation and floating button, update hint, fragment container
 * and drawer list. All the views are passed in by the caller; the binding does no lookups of its
 * own.
 */
package databinding

import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import bindings.IncludeBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.navigation.NavigationView

/** View binding of activity_main (built by MainActivity.createBinding); the main screen's shell. */
class ActivityMainBinding(
    @JvmField val root: DrawerLayout,
    @JvmField val appBarLayout: AppBarLayout,
    @JvmField val adContainer: FrameLayout,
    @JvmField val contentLayout: ConstraintLayout,
    @JvmField val bottomBar: LinearLayout,
    @JvmField val bottomNavigation: BottomNavigationView,
    @JvmField val zeroButton: ExtendedFloatingActionButton,
    @JvmField val zeroButtonImage: ImageView,
    @JvmField val updateHint: IncludeBinding,
    @JvmField val fragmentContainer: FragmentContainerView,
    @JvmField val drawerList: ExpandableListView,
    @JvmField val navigationView: NavigationView,
    @JvmField val coordinatorLayout: CoordinatorLayout,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val toolbar: MaterialToolbar,
    @JvmField val toolbarLogo: ImageView,
    @JvmField val toolbarTitle: TextView,
) {
    // The names BaseMainActivity uses for the same views.
    val appBar: AppBarLayout get() = appBarLayout
    /**
     * Each alias below is a getter over an existing field, so it returns that very view object
     * rather than a copy.
     */
    val bannerContainer: FrameLayout get() = adContainer
    /**
     * zeroNavigationItem, fab and extendedFab are three names for zeroButton; a change through any
     * one of them shows on the same button.
     */
    val zeroNavigationItem: ExtendedFloatingActionButton get() = zeroButton
    val fab: ExtendedFloatingActionButton get() = zeroButton
    val extendedFab: ExtendedFloatingActionButton get() = zeroButton
    val navigationBar: BottomNavigationView get() = bottomNavigation
    /**
     * navList gives the drawer's expandable list, the same object as drawerList.
     */
    val navList: ExpandableListView get() = drawerList
}
