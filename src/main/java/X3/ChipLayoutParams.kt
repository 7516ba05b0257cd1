package X3

/** Material's ChipGroup layout params under the name the tab row uses. */
typealias ChipLayoutParams = com.google.android.material.chip.ChipGroup.LayoutParams
