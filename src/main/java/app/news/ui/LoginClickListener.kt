package app.news.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import account.deletion.BiometricDialog
import app.util3.BaseEncoder

class LoginClickListener(
        val activity: FragmentActivity,
        val action: Int
) : View.OnClickListener {
	override fun onClick(view: View) {
		// Action 0 shows the login sheet (BiometricDialog) under a fixed tag; every other value
		// goes through BaseEncoder.showLoginSheet.
		when (action) {
			0 -> BiometricDialog(null).show(activity.supportFragmentManager, "LoginBottomSheetFragment")
			else -> BaseEncoder.showLoginSheet(activity, null)
		}
	}
}
