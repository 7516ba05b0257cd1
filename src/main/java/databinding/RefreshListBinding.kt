package databinding

/** Binding of fragment_depot_overview (ListScreenBinding2), under the name the depot overview uses. */
typealias RefreshListBinding = app.ui.binding.RefreshListBinding5
