package binding

/** An option row of the options sheet (layout_bottom_sheet_option_item). */
typealias ViewDetailTextBinding2 = app.ui.binding.AbstractTextBinding
