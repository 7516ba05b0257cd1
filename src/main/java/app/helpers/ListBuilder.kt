package app.helpers

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows a login screen's message to the user. An empty message shows nothing; a fragment that is
 * no longer added shows nothing either.
 */
object ListBuilder {
    @JvmStatic
    fun show(fragment: Fragment, activity: FragmentActivity, message: String?) {
        if (message.isNullOrEmpty() || !fragment.isAdded) return
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
