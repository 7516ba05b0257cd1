package viewbinding

/** The tab row binding (layout_tab: the row layout first, its title second) as the kind-8 TaggedHolder. */
typealias TabItemBinding = app.bridge.TaggedHolder
