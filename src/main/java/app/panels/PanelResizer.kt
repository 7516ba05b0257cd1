package app.panels

import b1.ViewBinding

/** Holds a panel's binding and the height to restore on it (TaskRunner kind 10). */
interface PanelResizer {
    val binding: ViewBinding?
    val height: Int
}
