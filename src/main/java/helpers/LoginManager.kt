package helpers

import app.account.AuthViewModel
import app.flow.BaseMainActivity

/** The login state the main activity's view model holds (updateLoginState reads the stored login into it). */
fun getLoginManager(activity: BaseMainActivity): AuthViewModel = activity.viewModel
