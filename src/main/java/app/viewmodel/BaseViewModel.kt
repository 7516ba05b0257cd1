package app.viewmodel

/** The screens' view model base (snack bar messages), under the name some screens use. */
typealias BaseViewModel = base.viewmodel.SnackBarViewModel
