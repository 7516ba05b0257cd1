package databinding

/** The depot list's header row as DepotListAdapter inflates it (layout_depot_custom_overview_header, bound by SummaryBinding3). */
typealias DepotHeaderBinding = app.ui.binding.SummaryBinding3
