/*
 * Click handler for DepotCustomOverviewFragment: action 0 runs the fragment's clickAction, any
 * other value hides the second panel and, when the option box is checked, stops the welcome
 * message.
 */
package de.oblefen.net.depots

import android.view.View

class DepotClickListener2(
    private val owner: DepotCustomOverviewFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> owner.clickAction.invoke()
            else -> owner.binding.run {
                secondPanel.visibility = View.GONE
                if (optionCheckBox.isChecked) {
                    owner.depotManager.doNotShowAgainWelcomeMessage()
                }
            }
        }
    }
}
