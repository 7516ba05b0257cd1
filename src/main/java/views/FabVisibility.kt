package views

import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Hides the main screen's floating button for [fragment], the page that had it. */
fun hide(fab: ExtendedFloatingActionButton, fragment: Fragment) {
    if (fragment.isAdded) fab.hide()
}

/** Shows the main screen's floating button for [fragment], the page that uses it. */
fun show(fab: ExtendedFloatingActionButton, fragment: Fragment) {
    if (fragment.isAdded) fab.show()
}
