package Me

import com.google.android.material.chip.Chip

/** Shows a sub-tab chip as the selected one (or not). */
fun Chip.setSelectedStyle(selected: Boolean) {
    isSelected = selected
}
