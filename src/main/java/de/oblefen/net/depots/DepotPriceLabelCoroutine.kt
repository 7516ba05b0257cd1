package de.oblefen.net.depots

import kotlin.jvm.internal.Ref
import text.surround

class DepotPriceLabelCoroutine(
	val fragment: PasswordCreateBottomSheetFragment,
	val currencyName: Ref.ObjectRef<String>
) {
	fun update() {
		// Returns without effect when the binding or its price label is missing. The currency name
		// is passed through surround with "(" and ")".
		val binding = fragment.binding ?: return
		val priceLabel = binding.priceLabel ?: return
		priceLabel.text = fragment.getString(
			2131952527,
			surround("(", ")", currencyName.element)
		)
	}
}
