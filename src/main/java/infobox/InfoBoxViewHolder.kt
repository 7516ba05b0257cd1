package infobox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.oblefen.net.R

/** The info box row (layout fragment_info_tile): a title and a text. */
open class InfoBoxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setTitle(title: CharSequence) {
        itemView.findViewById<TextView>(R.id.v_155).text = title
    }

    fun setText(text: CharSequence) {
        itemView.findViewById<TextView>(R.id.v_159).text = text
    }

    companion object {
        fun inflate(parent: ViewGroup): View =
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_info_tile, parent, false)
    }
}

/** The info box of the balances tab. */
class BalancesInfoBoxViewHolder(itemView: View) : InfoBoxViewHolder(itemView)

/** The info box of the videos tab. */
class VideoInfoBoxViewHolder(itemView: View) : InfoBoxViewHolder(itemView)
