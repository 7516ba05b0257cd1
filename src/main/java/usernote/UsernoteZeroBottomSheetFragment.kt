package usernote

/** The partner-broker promo sheet under the name the main activity uses. */
typealias UsernoteZeroBottomSheetFragment = app.click.UsernoteZeroBottomSheet
