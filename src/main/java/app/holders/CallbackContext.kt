package app.holders

/** The object a callback works on. */
class CallbackContext(val target: Any?)
