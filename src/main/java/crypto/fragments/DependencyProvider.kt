/*
 * Fetches a dependency from the fragment's Koin container: mode 0 returns AdManager, and any other
 * mode returns ActiveRequestCounter.
 */
package crypto.fragments

import ads.AdManager
import app.actions.ActiveRequestCounter

class DependencyProvider(private val fragment: BaseSearchFragment, private val mode: Int) : () -> Any {
    override fun invoke() =
            when (mode) {
                0 ->
                    fragment.getKoin().get<AdManager>()

                else ->
                    fragment.getKoin().get<ActiveRequestCounter>()
            }

}
