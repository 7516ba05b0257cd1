package layouts

/** Material's ChipGroup.LayoutParams under the name the code uses. */
typealias ChipLayoutParams = com.google.android.material.chip.ChipGroup.LayoutParams
