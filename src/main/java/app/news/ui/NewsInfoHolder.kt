/*
 * Binds one news row: the headline with an optional pro badge and first-line indent, a relative
 * date, a bookmark icon chosen from login state and stored bookmarks, click handlers, an optional
 * image and an ad slot. Three dependencies are held as lazy values and read at use by casting to
 * LazyValue. bind runs again on every recycle, so each view state it touches is set in both
 * branches. pauseAds and resumeAds act on the same ad container that bind uses.
 */
package app.news.ui

import adhelpers.AdHelper
import ads.AdContainerListener
import ads.AdViewParams
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardDetailBinding
import news.detail.NewsBookmarkStore
import com.bumptech.glide.c_2
import component.KoinComponent
import org.koin.core.Koin
import de.oblefen.net.R
import de.oblefen.net.data.model.NewsInfo
import org.koin.core.context.GlobalContext
import images.ImageBinder
import initializers.LazyInitializer
import lazyinit.LazyMode
import lazyinit.LazyValue
import app.util3.BaseEncoder
import newsclicks.NewsListener
import app.newsfeed.ChartControlsClickListener
import app.newsfeed.NewsFavoriteClickListener
import app.actions.DateFormatter
import extensions.getDepotViewModel
import app.actions.ResourceReader
import screen.ScreenUtil
import java.util.Date

class NewsInfoHolder(
    val binding: CardDetailBinding,
    val listener: NewsListener,
    @JvmField val activity: FragmentActivity
) : RecyclerView.ViewHolder(binding.root), KoinComponent, AdContainerListener {

    // Lazily resolved dependencies, read through LazyValue
    val dateFormatter: Any = c_2.D(LazyMode.SYNCHRONIZED, LazyInitializer(this, 26))
    @JvmField val favoritesStore: Any = c_2.D(LazyMode.SYNCHRONIZED, LazyInitializer(this, 27))
    @JvmField val resourceProvider: Any = c_2.D(LazyMode.SYNCHRONIZED, LazyInitializer(this, 28))
    /**
     * Footer size as inflated, saved so an image row can restore it after an imageless row on the
     * same recycled holder set it to WRAP_CONTENT.
     */
    private val footerWidth = binding.footer.layoutParams.width
    private val footerHeight = binding.footer.layoutParams.height

    companion object {
        const val viewType = 0
    }

    /**
     * position must be a valid index into newsInfos; adView may be null and goes straight to
     * AdHelper.
     */
    fun bind(newsInfos: List<NewsInfo>, position: Int, adView: AdViewParams?) {
        val container = binding.adContainer
        AdHelper.bindAd(this, container, binding.adConfig, adView)

        val item = newsInfos[position]
        val binding = binding
        val iconImage = binding.iconImage
        val subtitleText = binding.subtitleText
        if (item.isProNews) {
            // Pro news: show the badge and indent the headline's first line
            iconImage.setVisibility(View.VISIBLE)
            val spannableString = SpannableString(item.headline)
            val margin = ScreenUtil.getIndent(activity)
            // The span covers only the first character, so the first line is indented by margin
            // pixels and later lines by none.
            spannableString.setSpan(LeadingMarginSpan.Standard(margin, 0), 0, 1, 0)
            subtitleText.text = spannableString
        } else {
            iconImage.setVisibility(View.GONE)
            subtitleText.setText(item.headline)
        }
        // item.date is taken as milliseconds since the epoch.
        binding.setTitleValue(DateFormatter.formatRelative((dateFormatter as LazyValue<*>).value as DateFormatter, Date(item.date), 6))
        val viewModel = activity.getDepotViewModel()
        // Logged-out users always see the empty icon. Logged-in users see the filled one only if
        // the store holds item.id as a string. Every branch sets an icon, so a recycled row never
        // keeps the last item's state.
        if (viewModel.isLoggedIn) {
            val bookmark = binding.includedBookmark.button
            if (((favoritesStore as LazyValue<*>).value as NewsBookmarkStore).isBookmarked(item.id.toString())) {
                bookmark.icon = ((resourceProvider as LazyValue<*>).value as ResourceReader).context.getDrawable(R.drawable.ic_bookmark_true_card)
            } else {
                bookmark.icon = ((resourceProvider as LazyValue<*>).value as ResourceReader).context.getDrawable(R.drawable.ic_bookmark_false_card)
            }
        } else {
            binding.includedBookmark.button.icon = ((resourceProvider as LazyValue<*>).value as ResourceReader).context.getDrawable(R.drawable.ic_bookmark_false_card)
        }
        binding.includedBookmark.button.setOnClickListener(NewsFavoriteClickListener(viewModel, this, item, binding, 1))
        val footer = binding.footer
        val chartLink = ChartControlsClickListener(binding, 2)
        footer.setOnClickListener(chartLink)
        // A new ArrayList with the same items goes to both item listeners, so later changes to the
        // caller's list do not change what a click passes on.
        val newsData = ArrayList<NewsInfo>()
        newsData.addAll(newsInfos)
        val link = NewsItemClickListener(this, newsData, position, 0)
        binding.cardView.setOnClickListener(link)
        subtitleText.setOnClickListener(NewsItemClickListener(this, newsData, position, 1))
        // An empty URL hides the card and its click target; the subtitle listener still takes
        // clicks.
        if (item.imageUrl.length > 0) {
            binding.cardView.setVisibility(View.VISIBLE)
            footer.setLayoutParams(footer.layoutParams.apply { width = footerWidth; height = footerHeight })
            val imageView = binding.newsImage
            ImageBinder.load(imageView, item.imageUrl)
        } else {
            binding.cardView.setVisibility(View.GONE)
            // -2 is WRAP_CONTENT for both width and height; the footer keeps its parent's kind of
            // layout params, which the parent's measuring reads.
            footer.setLayoutParams(footer.layoutParams.apply { width = -2; height = -2 })
        }
        // Applies pending data-binding changes, such as the title, now rather than on the next
        // frame.
        binding.executePendingBindings()
    }

    override fun pauseAds() {
        val container = binding.adContainer
        AdHelper.pause(this, container)
    }

    override fun resumeAds() {
        val container = binding.adContainer
        AdHelper.resume(this, container)
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
