package depot.settings

/** Told when a settings page was saved. */
interface DepotSettingsListener {
    fun onBottomSheetClose()
}
