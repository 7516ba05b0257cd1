package app.helpers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.web.ZeroLoginFragment

/**
 * Opens the partner-broker login form as a bottom sheet over [activity]; a non-empty [message]
 * (an error of the last attempt) is shown in the form. The form posts the entered credentials to
 * the login view model, which the holder observes.
 */
object ListBuilder {
    @JvmStatic
    fun show(fragment: Fragment, activity: FragmentActivity, message: String?) {
        val loginFragment = ZeroLoginFragment()
        loginFragment.arguments = Bundle().apply { putString("message", message ?: "") }
        loginFragment.show(activity.supportFragmentManager, "ZeroLoginFragment")
    }

    /** The same form under the name the dialog's cancel listener uses. */
    @JvmStatic
    fun openLogin(fragment: Fragment, activity: FragmentActivity, message: String?) = show(fragment, activity, message)
}
