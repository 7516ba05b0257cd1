package databinding

/** The depot search screen (fragment_depot_search_result) under the name its callers import. */
typealias FragmentDepotSearchBinding = app.ui.binding.DepotSearchResultBinding
