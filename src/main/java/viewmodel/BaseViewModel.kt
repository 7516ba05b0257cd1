package viewmodel

/** The view model base with a snackbar text, under the name the options sheet uses. */
typealias BaseViewModel = base.viewmodel.SnackBarViewModel
