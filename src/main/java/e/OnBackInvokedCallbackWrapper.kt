package e

/** The activity whose back dispatcher (API 33+) the back-press dispatcher registers with. */
typealias OnBackInvokedCallbackWrapper = android.app.Activity
