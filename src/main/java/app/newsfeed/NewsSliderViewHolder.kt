/*
 * Holds a slider card's binding together with the click handler, bookmark store, resource reader
 * and activity that NewsSliderAdapter passes in, all exposed as @JvmField fields; VIEW_TYPE is 0.
 */
package app.newsfeed

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.ResourceReader
import app.ui.binding.AbstractImageBinding

import news.detail.NewsBookmarkStore

class NewsSliderViewHolder(@JvmField val binding: AbstractImageBinding, @JvmField val clickHandler: NewsSliderClickHandler, @JvmField val newsUtil: NewsBookmarkStore, @JvmField val resourcesUtil: ResourceReader, @JvmField val activity: FragmentActivity) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }
}
