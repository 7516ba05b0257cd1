package tracking

import Y2.KoinHolder
import app.actions.ClickTracker

/** Looks the click tracker up in the running Koin when first needed. */
class ClickTrackerFactory(private val owner: Any?, private val kind: Int) : () -> ClickTracker {
    override fun invoke(): ClickTracker = KoinHolder.getKoin().get(ClickTracker::class)
}
