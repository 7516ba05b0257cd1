/*
 * Handles the two buttons of LoginOptionsBottomSheet. Mode 0 opens registration and any other mode
 * shows the BiometricDialog; each passes the sheet's callback on and then dismisses the sheet.
 */
package account.deletion

import android.view.View
import app.util3.BaseEncoder

class SheetOptionClickListener(
    val sheet: LoginOptionsBottomSheet,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val b = sheet
                val n = b.requireActivity()
                BaseEncoder.openRegistration(n, b.callback)
                b.dismiss()
            }
            else -> {
                val b = sheet
                val n = b.requireActivity()
                BiometricDialog(b.callback).show(n.supportFragmentManager, "LoginBottomSheetFragment")
                b.dismiss()
            }
        }
    }
}
