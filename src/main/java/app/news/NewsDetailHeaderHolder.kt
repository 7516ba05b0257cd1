package app.news

import androidx.recyclerview.widget.RecyclerView
import app.callback.AdapterCallback
import app.instruments.ui.NewsDetailPagerHost
import app.ui.binding.ImageRowBindingBase

/**
 * The article's paging header: title (with the pro badge) and the arrows to the previous and
 * next article.
 */
class NewsDetailHeaderHolder(
    val binding: ImageRowBindingBase,
    override val adapterHolder: AdapterCallback,
) : RecyclerView.ViewHolder(binding.root), NewsDetailPagerHost
