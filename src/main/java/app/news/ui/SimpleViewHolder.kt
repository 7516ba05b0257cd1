package app.news.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that only shows its view; nothing is bound to it. */
open class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
