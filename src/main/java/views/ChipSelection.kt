package views

import com.google.android.material.chip.Chip

/** Marks a period chip as the selected one (or not). */
fun Chip.setChipSelected(selected: Boolean) {
    isSelected = selected
}
