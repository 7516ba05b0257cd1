/*
 * Toggles a news bookmark from its row. For a logged-in user, the store decides by the news id
 * whether to remove or add the bookmark, and the icon is swapped to match. Otherwise a dialog
 * offers the login sheet.
 */
package app.instruments.ui

import android.app.AlertDialog
import android.view.View
import app.account.AuthViewModel
import app.ui.binding.DetailCardBinding
import app.util3.BaseEncoder.Companion.showLoginSheet
import de.oblefen.net.R
import de.oblefen.net.data.model.NewsInfo

/**
 * The bookmark button of a news row: toggles the bookmark of the news at [position] and shows
 * the matching icon; logged-out users are asked to log in first.
 */
class NewsBookmarkClickListener(
    private val viewModel: AuthViewModel,
    private val holder: NewsInfoViewHolder,
    private val newsInfos: List<NewsInfo>,
    private val position: Int,
    private val binding: DetailCardBinding,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The position must index into newsInfos; a stale position past its end throws before
        // anything changes.
        val newsInfo = newsInfos[position]
        if (viewModel.isLoggedIn) {
            val context = holder.resourceReader.context
            // The store looks the news up by its id as a string.
            if (holder.bookmarkStore.isBookmarked(newsInfo.id.toString())) {
                holder.bookmarkStore.removeBookmark(newsInfo)
                binding.includedBookmark.button.icon = context.getDrawable(R.drawable.ic_bookmark_inactive_potrait_48)
            } else {
                holder.bookmarkStore.addBookmark(newsInfo)
                binding.includedBookmark.button.icon = context.getDrawable(R.drawable.ic_bookmark_active_potrait_48)
            }
        } else {
            // The positive button opens the login sheet with an empty callback, so logging in does
            // not add this bookmark and the user has to tap again.
            AlertDialog.Builder(holder.activity, 2132017155)
                .setTitle(holder.activity.getString(R.string.bookmark_login_title))
                .setMessage(holder.activity.getString(R.string.bookmark_login_message))
                .setPositiveButton(2131951667) { _, _ -> holder.activity.showLoginSheet {} }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}
