package accountsettings

/** What the drawer hands the delete-account sheet: run by the activity once the sheet is done. */
typealias DeleteAccountHost = () -> Unit
