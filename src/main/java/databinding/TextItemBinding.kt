package databinding

/** The limit alerts' heading row (layout_limit_alerts_heading) under the name its callers import. */
typealias TextItemBinding = app.ui.binding.LimitAlertsHeadingBinding
