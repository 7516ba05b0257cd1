package app.newsfeed

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.ResourceReader
import app.ui.binding.AbstractImageBinding

import news.detail.NewsBookmarkStore

/**
 * Carries the binding and the adapter's shared helpers so that onBindViewHolder reads them from
 * the holder.
 */
class NewsSliderViewHolder(val binding: AbstractImageBinding, val clickHandler: NewsSliderClickHandler, val newsUtil: NewsBookmarkStore, val resourcesUtil: ResourceReader, val activity: FragmentActivity) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val VIEW_TYPE = 0
    }
}
