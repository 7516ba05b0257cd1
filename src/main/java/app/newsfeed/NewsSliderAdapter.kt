/*
 * Binds each NewsInfo of a NewsSlider into a slider card and drives paging for the slider.
 * onCreateViewHolder builds a NewsSliderViewHolder that carries the bookmark store and resource
 * reader, both resolved lazily from Koin. onBindViewHolder then sets the headline, image, bookmark
 * icon, age badge and click listeners for the position. When the slider reports that more items
 * can load at that position, binding also advances its pageIndex and asks the AdConfig listener
 * for that page.
 */
package app.newsfeed

import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.actions.ResourceReader
import app.ui.binding.AbstractImageBinding
import app.util3.BaseEncoder
import de.oblefen.net.R
import de.oblefen.net.data.model.CommonViewType
import de.oblefen.net.data.model.NewsInfo

import images.ImageBinder
import extensions.getDepotViewModel
import news.detail.NewsBookmarkStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import paging.AdConfig
import screen.ScreenUtil

class NewsSliderAdapter(val activity: FragmentActivity, private val pagingListener: AdConfig, private val newsSlider: CommonViewType.NewsSlider) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    override fun getItemCount(): Int {
        return newsSlider.newsInfos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<AbstractImageBinding>(this.inflater, R.layout.layout_news_slider_item, parent, false, null)
        // Passing newsUtil and resourcesUtil here runs their Koin lookups when the first holder is
        // created.
        return NewsSliderViewHolder(binding, NewsSliderClickHandler(this, 17), this.newsUtil, this.resourcesUtil, this.activity)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val newsSliderViewHolder = holder as NewsSliderViewHolder
        val newsInfo = this.newsSlider.newsInfos[position]
        val headline = newsInfo.headline
        val imageUrl = newsInfo.imageUrl
        if (newsInfo.isProNews) {
            newsSliderViewHolder.binding.iconView.visibility = View.VISIBLE
            val ssb = SpannableString(headline)
            // LeadingMarginSpan.Standard indents only the first line, by ScreenUtil.getIndent,
            // while later lines start at 0.
            ssb.setSpan(LeadingMarginSpan.Standard(ScreenUtil.getIndent(newsSliderViewHolder.activity), 0), 0, 1, 0)
            newsSliderViewHolder.binding.labelView.text = ssb
        } else {
            newsSliderViewHolder.binding.iconView.visibility = View.GONE
            newsSliderViewHolder.binding.labelView.text = headline
        }
        if (imageUrl.isNotEmpty()) {
            ImageBinder.load(newsSliderViewHolder.binding.newsImage, imageUrl)
        }
        // The listeners get a separate list, so later changes to the slider's own list do not
        // alter what they hold.
        val newsInfos = ArrayList<NewsInfo>()
        newsInfos.addAll(this.newsSlider.newsInfos)
        newsSliderViewHolder.binding.iconContainer.setOnClickListener(ListClickListener(newsSliderViewHolder, newsInfos, position, 0))
        newsSliderViewHolder.binding.newsImage.setOnClickListener(ListClickListener(newsSliderViewHolder, newsInfos, position, 1))
        val authViewModel = newsSliderViewHolder.activity.getDepotViewModel()
        val loggedIn = authViewModel.isLoggedIn
        val favoriteButton = newsSliderViewHolder.binding.includedButton
        val resourcesUtil = newsSliderViewHolder.resourcesUtil
        // Only a logged-in user can see a filled bookmark; the store is queried with the id as a
        // string.
        if (loggedIn) {
            if (newsSliderViewHolder.newsUtil.isBookmarked(newsInfo.id.toString())) {
                favoriteButton.button.setIcon(resourcesUtil.context.getDrawable(R.drawable.ic_bookmark_true_card))
            } else {
                favoriteButton.button.setIcon(resourcesUtil.context.getDrawable(R.drawable.ic_bookmark_false_card))
            }
        } else {
            favoriteButton.button.setIcon(resourcesUtil.context.getDrawable(R.drawable.ic_bookmark_false_card))
        }
        // Converts the item's epoch millis to a local date in the device zone and compares it with
        // the date one year before today. An item from 13 months ago hides the badge, while one
        // from 11 months ago, or from exactly a year ago, shows it.
        val isBefore = Instant.ofEpochMilli(newsInfo.date).atZone(ZoneId.systemDefault()).toLocalDate().isBefore(LocalDate.now().minusYears(1))
        val badgeContainer = newsSliderViewHolder.binding.badgeContainer
        if (isBefore) {
            badgeContainer.visibility = View.GONE
        } else {
            badgeContainer.visibility = View.VISIBLE
        }
        favoriteButton.button.setOnClickListener(NewsFavoriteClickListener(authViewModel, newsSliderViewHolder, newsInfo, newsSliderViewHolder.binding, 0))
        newsSliderViewHolder.binding.divider.setOnClickListener(ChartControlsClickListener(newsSliderViewHolder.binding, 0))
        newsSliderViewHolder.binding.executePendingBindings()
        // Request the next page and advance the page index
        if (this.newsSlider.canLoadItems(position)) {
            // Example: a pageIndex of 2 is stored as 3, and then the listener is called with 2 and
            // the Date of the item at this position.
            val pageIndex = this.newsSlider.pageIndex
            this.newsSlider.pageIndex = pageIndex + 1
            this.pagingListener.onPageRequested(pageIndex, Date(this.newsSlider.newsInfos[position].date))
        }
    }

    /**
     * A SYNCHRONIZED lazy runs the Koin lookup once, even if it is first accessed from several
     * threads.
     */
    private val newsUtil: NewsBookmarkStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<NewsBookmarkStore>() }

    private val resourcesUtil: ResourceReader by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<ResourceReader>() }

}
