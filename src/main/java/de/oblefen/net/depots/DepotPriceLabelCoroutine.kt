package de.oblefen.net.depots

import kotlin.jvm.internal.Ref

class DepotPriceLabelCoroutine(
	val fragment: PasswordCreateBottomSheetFragment,
	val currencyName: Ref.ObjectRef<String>
) {
	fun update() {
		// Returns without effect when the binding is gone. The seconds left are put in
		// parentheses on the resend button, whose label ResetStatusSuspend restores.
		val binding = fragment.binding ?: return
		binding.cancelButton.text = fragment.getString(
			2131952527,
			"(" + currencyName.element + ")"
		)
	}
}
