package app.fragments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the share's balances (loadBalances) as a coroutine block; completion is not used. */
class BalanceLoadTask(
    private val viewModel: ShareDetailViewModel,
    private val refresh: Boolean,
    private val instrumentId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadBalances(viewModel, refresh, instrumentId)
}
