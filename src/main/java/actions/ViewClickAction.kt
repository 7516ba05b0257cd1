package actions

import android.view.View
import android.widget.AutoCompleteTextView
import de.oblefen.net.depots.DepotEditFragment

/** A click on the depot form's depot field (kind 12): the keyboard goes away and the depot list opens. */
class ViewClickAction(private val fragment: DepotEditFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.hideSoftKeyboard()
        (view as? AutoCompleteTextView)?.showDropDown()
    }
}
