/*
 * This is started from wrapNewsInfo on an IO coroutine; each pass rereads owner.selectedFragment,
 * so a later page selection changes which fragment the loop inspects.
 */
package news.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Polls until the selected page's news is known to the cache (or gives up), then reports the fragment on the main thread.
internal class WaitForFragmentLambda(
    private val owner: NewsDetailMainFragment,
    private val fragment: NewsDetailMainFragment
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        var index = 0
        while (true) {
            val selected: NewsDetailFragment? = owner.selectedFragment
            val info = selected?.newsInfo
            val result: Boolean? = if (selected != null && info != null) {
                selected.bannerManagerLazy.value.containsKey(info.id.toString())
            } else {
                null
            }
            // The loop ends as soon as the selected fragment has loaded news, whether or not the
            // banner manager holds its id.
            if (result != null) {
                break
            }
            val next = index + 1
            // index is checked before it is advanced, so there are at most 11 waits of 500 ms, 5.5
            // seconds in all, before the loop proceeds anyway.
            if (index > 10) {
                break
            }
            // Returns without reporting if the fragment has lost its activity or its view was
            // destroyed.
            if (owner.activity == null || owner.isDestroyed) {
                return
            }
            delay(500L)
            index = next
        }
        // Whether the loop ended on success or by timeout, the report happens on the main thread
        // in the caller's scope.
        scope.launch(Dispatchers.Main) {
            SetSelectedFragmentLambda(owner, fragment).invokeSuspend()
        }
    }
}
