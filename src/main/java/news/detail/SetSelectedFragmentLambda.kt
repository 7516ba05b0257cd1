/*
 * Hands a fragment to the owner's activity as its selected fragment, and logs the exception if the
 * cast to NavigationBaseActivity or the call itself fails.
 */
package news.detail

import app.flow.NavigationBaseActivity
import timber.log.Timber

internal class SetSelectedFragmentLambda(
    private val owner: NewsDetailMainFragment,
    private val fragment: NewsDetailMainFragment
) {
    suspend fun invokeSuspend() {
        try {
            (owner.activity as NavigationBaseActivity).setSelectedFragment(fragment)
        } catch (e: Exception) {
            Timber.tag(NewsDetailMainFragment.logTag + ".setSelectedFragment")
            Timber.e(e)
        }
    }
}
