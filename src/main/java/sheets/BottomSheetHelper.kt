package sheets

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.os.bundleOf

/**
 * Shows a list of options under a title (the search result's context menu) and sends the chosen
 * option as a fragment result under [tag] (key [RESULT_OPTION_KEY]) on the activity's fragment
 * manager, where the caller listens for it.
 */
object BottomSheetHelper {
    /** The key the option sheets' listeners read the chosen option's text under. */
    const val RESULT_OPTION_KEY = "OptionsBottomSheetFragment.ARG_RESULT_OPTION_KEY"

    @Suppress("UNUSED_PARAMETER")
    fun showBottomSheet(
        fragment: Fragment,
        tag: String,
        activity: FragmentActivity,
        options: List<String>,
        title: String,
        subtitle: String?,
        selected: Int,
        flags: Int,
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(options.toTypedArray()) { _, which ->
                activity.supportFragmentManager.setFragmentResult(tag, bundleOf(RESULT_OPTION_KEY to options[which]))
            }
            .show()
    }
}
