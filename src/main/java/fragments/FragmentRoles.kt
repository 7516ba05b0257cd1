package fragments

/** A screen that reports itself to the trackers (trackScreen, alreadyTracked). */
typealias TrackedFragment = app.base.TrackedSecureFragment

/** A screen that counts as tracked on its own, without being the navigator's current fragment. */
interface TopLevelFragment

/** A screen under which BaseMainActivity shows the banner. */
interface BannerFragment

/** A screen whose toolbar shows the back icon instead of the drawer icon. */
interface BackNavigationFragment

/** The overview list screen base (tabs, list adapter, banners) under the name the list tabs extend. */
typealias BaseListFragment<T> = overview.base.BaseOverviewFragment<T>

/** What a detail tab's `by viewModels { viewModelFactory }` hands over: its view-model factory (ActivityCallback kind 0). */
object FragmentSupport {
    @JvmStatic
    fun provide(fragment: androidx.fragment.app.Fragment) = viewmodel.ViewModelFactories.create(fragment)
}
