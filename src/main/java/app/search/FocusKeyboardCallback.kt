/*
 * Watches the back stack of the activity hosting the given fragment. When the last fragment in the
 * manager's list is any search fragment, it focuses this fragment's search field and asks for the
 * soft keyboard; otherwise it hides the keyboard.
 */
package app.search

import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager

class FocusKeyboardCallback(private val fragment: BaseSearchFragment) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        val activity = fragment.activity

        if (activity != null) {
            val fm = activity.supportFragmentManager

            if (fm != null) {
                val lastFragment = fm.fragments.last()

                if (lastFragment is BaseSearchFragment) {
                    fragment.binding?.searchField?.run {
                        // The keyboard is requested only if the field actually took focus.
                        if (requestFocus()) fragment.imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                } else {
                    fragment.hideKeyboard()
                }
            }
        }
    }
}
