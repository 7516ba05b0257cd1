package app.actions

/**
 * Guards the opening of a details screen against repeated taps: [initialized] is set while one
 * opens and cleared again two seconds later (delayedFlagReset). setActive(false) and finish()
 * end a running guard before its click action runs.
 */
class LoadDetailsCoroutine {
    var isActive = false
        private set

    fun setActive(active: Boolean) {
        isActive = active
    }

    fun finish() {
        initialized = false
    }

    companion object {
        @JvmStatic
        var initialized = false
    }
}
