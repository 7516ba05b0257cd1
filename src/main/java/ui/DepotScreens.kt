package ui

import androidx.fragment.app.FragmentActivity
import app.flow.BaseMainActivity

/** Opens the depot [id] of [type] under its [name] (BaseMainActivity.showDepotDetail). */
fun renameDepot(activity: FragmentActivity?, id: Int, type: Int, name: String) {
    (activity as? BaseMainActivity)?.showDepotDetail(id, type, name)
}
