package app.listeners

import android.app.AlertDialog
import android.content.res.Resources
import android.view.View
import de.oblefen.net.R

/**
 * Click on the info badge of a fact row; [kind] 9 is the access row (CurrentDataViewHolder), which
 * explains the access value in a dialog.
 */
class InfoBadgeClickListener(
    private val resources: Resources,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AlertDialog.Builder(view.context)
            .setMessage(resources.getString(R.string.access_info))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
