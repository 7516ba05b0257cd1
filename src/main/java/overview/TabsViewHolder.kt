package overview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The news list's header row (NewsOverviewAdapter's view type 12): a plain row that is not bound. */
class TabsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
