package user

import app.account.AuthViewModel
import kotlinx.coroutines.CoroutineScope

/** MainActivity's once-a-day check of the logged-in user: reloads the account from the server. */
class DailyUserCheckTask(private val viewModel: AuthViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reload()
    }
}
