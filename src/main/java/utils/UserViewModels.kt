package utils

import androidx.fragment.app.FragmentActivity
import app.account.AuthViewModel
import app.util3.BaseEncoder

/** The login view model of the activity (BaseEncoder.getDepotViewModel), as the depot screens obtain it. */
fun obtainUserViewModel(activity: FragmentActivity): AuthViewModel = BaseEncoder.getDepotViewModel(activity)
