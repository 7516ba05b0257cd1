package appcompat

/** A view that receives content (AppCompat's AppCompatEditText). */
typealias ContentReceiverView = android.view.View
