package utils

import androidx.fragment.app.FragmentActivity
import app.flow.BaseMainActivity

/** Opens the detail of a depot on the DEPOTS tab of the main activity. */
fun openDepot(activity: FragmentActivity, id: Int, type: Int, name: String) {
    (activity as BaseMainActivity).showDepotDetail(id, type, name)
}
