package textspan

/** The text-view source (kind 0 hands back the TextView) under the name the instrument list uses. */
typealias TextViewSource = app.ui.ViewSource
