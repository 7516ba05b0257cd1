package app.ui.list

import android.view.View
import app.ui.binding.ListItemBinding

/** Shows a list row as a section header: the header include visible, the row's values hidden. */
fun prepareHeader(binding: ListItemBinding) {
    binding.headerBinding.root.visibility = View.VISIBLE
    binding.contentGroup.visibility = View.GONE
}

/** Shows a list row as an item: the values visible, the header include hidden. */
fun prepareItem(binding: ListItemBinding) {
    binding.headerBinding.root.visibility = View.GONE
    binding.contentGroup.visibility = View.VISIBLE
}
