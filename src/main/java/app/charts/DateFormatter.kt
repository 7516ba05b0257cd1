package app.charts

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AbstractListItemBinding

/** A row of the profile facts list (ProfileListAdapter): a section header or a fact. */
class DateFormatter(val binding: AbstractListItemBinding) : RecyclerView.ViewHolder(binding.root)
