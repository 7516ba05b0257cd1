package app.textinput

import android.widget.EditText

/**
 * Material's text-field end icons as the shared ClickDispatcher drives them (kinds 24 to 26): the
 * field each acts on and the refresh of the icon's state after a click. The icon parts themselves
 * come from the Material library.
 */
abstract class ClearInputHolder(@JvmField val inputField: EditText?) {
    abstract fun update()
}

abstract class PasswordToggleHolder(@JvmField val passwordField: EditText?) {
    abstract fun update()
}

/** An end icon whose drawable animates when clicked. */
abstract class ProgressDrawableHolder {
    abstract fun startAnimation()
}
