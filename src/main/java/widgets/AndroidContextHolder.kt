package widgets

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.google.android.material.chip.Chip
import de.oblefen.net.R

/** Helpers for the filter chips of the push alert overview. */
object AndroidContextHolder {
    /** Marks the chip selected or not; a selected chip gets the chip_selected background. */
    @JvmStatic
    fun setChipSelected(chip: Chip, selected: Boolean) {
        chip.isSelected = selected
        chip.chipBackgroundColor = ColorStateList.valueOf(
            if (selected) chip.context.getColor(R.color.chip_selected) else Color.TRANSPARENT
        )
    }

    /** The group's children in layout order. */
    @JvmStatic
    fun getChildViews(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }
}
