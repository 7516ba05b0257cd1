/*
 * Runs one of several cancel actions for a dialog, chosen by operationId, on the target cast to
 * the type that action needs; a target of any other type throws ClassCastException when the dialog
 * is cancelled.
 */
package app.actions

import android.content.DialogInterface
import app.helpers.ListBuilder
import app.util.format.FormatHelpers
import app.settings.SettingsPreferenceAction
import app.web.LoginParams
import app.web.ZeroWebViewFragment
import org.prebid.mobile.rendering.interstitial.AdInterstitialDialog

class CancelActionListener(target: Any?, operationId: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // Values 0 to 2 select fixed targets, and every other value falls to the interstitial
        // branch.
        when(operationId) {
            0 -> (target as SettingsPreferenceAction).invoke()

            1 -> (target as RatingDialogController).recordResponse(2, "ask_later")

            2 -> (target as ZeroWebViewFragment).run fragment@{
                // This runs only while the fragment is attached to an activity, and the logged-out
                // value is set before the login screen opens.
                activity?.run {
                    with(userViewModel) {
                        mutableLoggedOut.value = LoginParams(null, 62, null, false)
                    }
                    ListBuilder.openLogin(this@fragment, this, "")
                }
            }

            else -> {
                val adDialog = target as AdInterstitialDialog
                with(adDialog.e) {
                    // Exceptions here are logged rather than rethrown, so cancelling the dialog
                    // still completes.
                    try {
                        if(n && adDialog.c != null) {
                            mraidInterface.f("default")
                            parentContainer?.removeView(this)
                        }
                    }
                    catch (e: Exception) {
                        FormatHelpers.logException(e, StringBuilder("Interstitial ad closed but post-close events failed: "), "AdInterstitialDialog")
                    }
                }
            }
        }
    }

    val target: Any? = target
    val operationId: Int = operationId
}
