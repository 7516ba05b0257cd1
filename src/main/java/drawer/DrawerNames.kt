package drawer

/** The drawer's list adapter under the name MainActivity uses. */
typealias DrawerAdapter = app.ads.list.ExpandableItemAdapter
