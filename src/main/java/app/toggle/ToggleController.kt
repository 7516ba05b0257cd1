package app.toggle

/** Something a merged runnable switches off (TaskRunner kind 1). */
interface ToggleController {
    fun setActive(active: Boolean)
}
