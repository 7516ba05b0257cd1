/*
 * Dispatches one of five reactions of the password bottom sheet by its variant, and every branch
 * returns Unit. The argument's type follows the variant. Variant 0 takes a Boolean that starts
 * biometric authentication and then dismisses the sheet. Variants 1 and 2 take a nullable message
 * shown as an error on the exchange or date input layout. Variant 3 takes a nullable Boolean that
 * shows the web user or restores the confirm header, and any other variant shows a status text.
 */
package de.oblefen.net.depots

import de.oblefen.net.R

/* Callback of the password bottom sheet; [variant] selects which action runs. */
class DepotDialogCallback(@JvmField val fragment: PasswordCreateBottomSheetFragment, @JvmField val variant: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val passwordCreateBottomSheetFragment = this.fragment
        when (variant) {
            0 -> {
                // A null argument throws on this cast, and false leaves the sheet open and does
                // nothing.
                if (obj as Boolean) {
                    // When authenticate reports false, the fallback runs if one is set before the
                    // sheet is dismissed; the sheet is dismissed in both cases.
                    if (!passwordCreateBottomSheetFragment.biometricUtil.authenticate(passwordCreateBottomSheetFragment, BiometricAuthCallback(passwordCreateBottomSheetFragment, 2), false)) {
                        passwordCreateBottomSheetFragment.onFallback?.invoke()
                        passwordCreateBottomSheetFragment.dismiss()
                    } else {
                        passwordCreateBottomSheetFragment.dismiss()
                    }
                }
                return Unit
            }
            1 -> {
                val message = obj as String?
                val textInputLayout = passwordCreateBottomSheetFragment.binding?.exchangeLayout
                if (textInputLayout != null) {
                    // A null message clears the error the layout shows.
                    textInputLayout.setError(message)
                }
                return Unit
            }
            2 -> {
                val message = obj as String?
                val textInputLayout = passwordCreateBottomSheetFragment.binding?.dateLayout
                if (textInputLayout != null) {
                    textInputLayout.setError(message)
                }
                return Unit
            }
            3 -> {
                val showUser = obj as Boolean?
                val webUser = passwordCreateBottomSheetFragment.userLazy.value.getWebUser()
                // Nothing changes while the user id is 0, nor for the null the sheet's dismiss
                // resets the flag to.
                if (webUser.userId != 0 && showUser != null) {
                    if (showUser) {
                        passwordCreateBottomSheetFragment.showUser(webUser)
                    } else {
                        passwordCreateBottomSheetFragment.binding?.headerView?.setText(passwordCreateBottomSheetFragment.getString(R.string.password_create_confirm_header))
                    }
                }
                return Unit
            }
            else -> {
                // A null status (the forms' dismiss resets it to null) or an empty one is ignored.
                val status = obj as String?
                if (!status.isNullOrEmpty()) {
                    passwordCreateBottomSheetFragment.binding?.statusView?.setText(status)
                    passwordCreateBottomSheetFragment.binding?.statusView?.setTextColor(passwordCreateBottomSheetFragment.resources.getColor(R.color.password_status_ok, null))
                    // Once the status is shown, the view model's message is reset to empty, a
                    // value this branch skips.
                    passwordCreateBottomSheetFragment.viewModel.webRegisterMessage.setValue("")
                }
                return Unit
            }
        }
    }
}
