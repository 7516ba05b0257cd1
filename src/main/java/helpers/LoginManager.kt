package helpers

import app.account.UserManager
import app.flow.BaseMainActivity

/** The login state store the main activity's view model works on. */
fun getLoginManager(activity: BaseMainActivity): UserManager = activity.viewModel.userManager
