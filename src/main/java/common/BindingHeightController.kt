package common

/** The Bison main page, whose root height is restored after a layout change (DepotUiRunnable kind 11). */
typealias BindingHeightController = app.support.BisonMainFragment
