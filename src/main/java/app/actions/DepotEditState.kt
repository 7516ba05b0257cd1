package app.actions

import androidx.fragment.app.Fragment

/** Depot edit state: one Koin single for the app, or one a screen makes for itself. */
class DepotEditState @JvmOverloads constructor(val fragment: Fragment? = null)
