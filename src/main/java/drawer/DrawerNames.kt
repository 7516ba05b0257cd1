package drawer

/** The drawer's list adapter under the name MainActivity uses. */
typealias DrawerAdapter = app.ads.list.ExpandableItemAdapter

/** androidx DrawerLayout's listener with empty defaults, under the name the drawer listeners use. */
typealias DrawerStateListener = androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener
