package tips

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core2.Quadruple

/**
 * A tip of the day page: its views are held in binding (primary the row layout, secondary the
 * text, tertiary the title).
 */
class TipViewHolder(val binding: Quadruple) : RecyclerView.ViewHolder(binding.primary as View)
