package databinding

/** The depot list's header row (layout_depot_header) under the name its callers import. */
typealias DepotHeaderBinding = app.ui.binding.DepotHeaderBinding
