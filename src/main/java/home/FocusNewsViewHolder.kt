package home

import androidx.recyclerview.widget.RecyclerView
import app.actions.DateFormatter
import app.actions.ResourceReader
import app.ui.binding.TwoLineBinding
import app.util3.BaseEncoder
import de.oblefen.net.data.model.NewsInfo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The home's top news row: headline and author/date; a tap opens the article (delegate). */
class FocusNewsViewHolder(
    val binding: TwoLineBinding,
    val delegate: FocusNewsOpener,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val dateFormatter: DateFormatter by inject()
    val resourceReader: ResourceReader by inject()
}

/** Opens news items of the home list in the news detail pager, starting at index. */
class FocusNewsOpener(private val adapter: HomeAdapter, private val kind: Int) {
    fun showNewsItems(index: Int, items: MutableList<NewsInfo>) {
        BaseEncoder.openNewsDetail(adapter.activity, ArrayList(items), index)
    }
}
