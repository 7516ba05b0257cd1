package input

/** The input connection a delete is grouped into one batch edit on. */
typealias BatchEditor = android.view.inputmethod.InputConnection
