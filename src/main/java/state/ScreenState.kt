package state

/** Whether a screen is active. */
class ScreenState {
    var isActive: Boolean = false
}
