package tracking

import org.koin.core.context.GlobalContext
import app.actions.ClickTracker

/** Looks the click tracker up in the running Koin when first needed. */
class ClickTrackerFactory(private val owner: Any?, private val kind: Int) : () -> ClickTracker {
    override fun invoke(): ClickTracker = GlobalContext.get().get(ClickTracker::class)
}
