package banner2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextBinding

/** The disclaimer integration row (view type 605): one text. */
class DisclaimerViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.root)
