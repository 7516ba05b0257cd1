/*
 * Binds one news entry, chosen by index from a list, into a detail card, and serves as the
 * ad-container listener for that same card. bindNewsInfo first hands the root layout and ad
 * parameters to AdHelper. It then fills the headline, relative date, optional image, click
 * handlers and bookmark icon from newsInfos[pos]. onAdShown and onAdHidden pass ad visibility back
 * to AdHelper on the same root layout.
 */
package app.instruments.ui

import app.actions.ResourceReader
import app.actions.DateFormatter
import app.ui.binding.DetailCardBinding

import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import de.oblefen.net.R
import de.oblefen.net.data.model.NewsInfo

import ads.AdContainerListener
import ads.AdViewParams
import adtools.AdHelper
import extensions.getDepotViewModel
import screen.ScreenUtil
import news.detail.NewsBookmarkStore
import app.click.ClickDispatcher
import images.ImageBinder

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.util.ArrayList
import java.util.Date

class NewsInfoViewHolder(
    private val binding: DetailCardBinding,
    private val presenter: Any,
    val activity: FragmentActivity,
) : RecyclerView.ViewHolder(binding.root), KoinComponent, AdContainerListener {
    companion object {
        const val PAGE_SLOT = 0
    }

    /**
     * Koin resolves these three dependencies lazily, on first access.
     */
    private val dateFormatter: DateFormatter by inject()
    internal val bookmarkStore: NewsBookmarkStore by inject()
    internal val resourceReader: ResourceReader by inject()

    /**
     * pos must be a valid index into newsInfos, since every field is read from newsInfos[pos]; a
     * null adViewParams is passed to AdHelper unchanged.
     */
    fun bindNewsInfo(newsInfos: List<NewsInfo>, pos: Int, adViewParams: AdViewParams?) {
        AdHelper.bind(this, binding.rootLayout, binding.lifecycleOwner, adViewParams)
        binding.apply {

            val headline = newsInfos[pos].headline
            val isProNews = newsInfos[pos].isProNews

            val icon = iconImage
            val subt = subtitleText

            if (isProNews) {
                icon.visibility = View.VISIBLE
                // For pro news the icon is shown, and a LeadingMarginSpan on the first character
                // indents only the headline's first line by ScreenUtil.getIndent(activity), with
                // later lines at 0. An empty headline makes setSpan(0, 1) throw
                // IndexOutOfBoundsException.
                val spannable = SpannableString(headline)
                spannable.setSpan(
                    LeadingMarginSpan.Standard(
                        ScreenUtil.getIndent(activity), 0
                    ), 0, 1, 0
                )
                subt.text = spannable
            } else {
                icon.visibility = View.GONE
                subt.setText(headline)
            }
            // date is passed to Date(long), so it is read as milliseconds since the epoch.
            setTitleValue(dateFormatter.formatRelative(
                Date(
                    newsInfos[pos].date
                )
            ))


            val imageLength = newsInfos[pos].imageUrl.length
            val card = cardView
            // The image card is shown only for a non-empty imageUrl; otherwise it is hidden and no
            // image load starts.
            if (imageLength > 0) {
                card.visibility = View.VISIBLE
                val newsImage = badgeImage
                ImageBinder.loadImage(
                    imageView = newsImage, url = newsInfos[pos].imageUrl
                )
            } else {
                card.visibility = View.GONE
            }

            // The two listeners share their own ArrayList copy of the list, with 0 for the
            // headline and 1 for the card, while the bookmark listener below receives newsInfos
            // itself.
            val array = ArrayList<NewsInfo>()
            array.addAll(newsInfos)
            subt.setOnClickListener(HomeLoadCoroutine(this@NewsInfoViewHolder, array, pos, 0))
            card.setOnClickListener(HomeLoadCoroutine(this@NewsInfoViewHolder, array, pos, 1))

            val viewModel = activity.getDepotViewModel()
            val isLoggedIn = viewModel.isLoggedIn

            val bookButton = includedBookmark
            // The active icon requires both a logged-in user and a stored bookmark for the id as a
            // string; a logged-out user always sees the inactive icon.
            if (isLoggedIn) {
                if (bookmarkStore.isBookmarked(newsInfos[pos].id.toString())) {
                    bookButton.button.icon =
                        resourceReader.context.getDrawable(R.drawable.ic_bookmark_active_potrait_48)
                } else {
                    bookButton.button.icon =
                        resourceReader.context.getDrawable(R.drawable.ic_bookmark_inactive_potrait_48)
                }
            } else {
                bookButton.button.icon =
                    resourceReader.context.getDrawable(R.drawable.ic_bookmark_inactive_potrait_48)
            }
            bookButton.button.setOnClickListener(
                NewsBookmarkClickListener(
                    viewModel, this@NewsInfoViewHolder, newsInfos, pos, binding
                )
            )

            footer.setOnClickListener(ClickDispatcher(binding, 28))
            // Applies all binding changes now, so a reused row shows this entry immediately.
            executePendingBindings()
        }
    }

    /**
     * Both ad callbacks act on the same rootLayout that bindNewsInfo handed to AdHelper.bind.
     */
    override fun onAdShown() {
        AdHelper.show(this@NewsInfoViewHolder, binding.rootLayout)
    }

    override fun onAdHidden() {
        AdHelper.hide(this@NewsInfoViewHolder, binding.rootLayout)
    }
}
