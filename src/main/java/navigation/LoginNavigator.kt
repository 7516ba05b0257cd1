package navigation

import account.deletion.BiometricDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util3.BaseEncoder

/** From the login form to the registration, which runs the form's success callback in its place. */
object LoginNavigator {
    fun navigate(fragment: Fragment, activity: FragmentActivity) =
        BaseEncoder.openRegistration(activity, (fragment as? BiometricDialog)?.onSuccess)
}
