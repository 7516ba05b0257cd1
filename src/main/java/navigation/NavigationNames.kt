package navigation

/** The main screen's fragment stack and tabs under the names BaseMainActivity uses. */
typealias Navigator = app.navigation.FragmentStackManager
typealias NavigationTab = app.navigation.NavigationTab
typealias DrawerItem = app.flow.ExpandableGroup
