package databinding

/** The limit alert row (layout_limit_alerts_item) under the name its callers import. */
typealias TwoTextBinding = app.ui.binding.TwoTextBinding
