/*
 * Toggles a news item's bookmark on click, or asks the user to log in first. Type 0 expects a
 * NewsSliderViewHolder with an AbstractImageBinding, and any other type expects a NewsInfoHolder
 * with a CardDetailBinding; a mismatched host or binding makes the casts throw. When the user is
 * logged in, the bookmark is looked up by the item's id as a string, removed or added, and the
 * button icon is switched to show the new state.
 */
package app.newsfeed;

import app.account.AuthViewModel;
import app.actions.ClickActionListener;
import app.actions.ResourceReader;
import app.news.ui.NewsInfoHolder;
import app.ui.binding.AbstractImageBinding;
import app.ui.binding.CardDetailBinding;

import account.deletion.DialogClickListener;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import de.oblefen.net.data.model.NewsInfo;
import kotlin.Lazy;
import news.detail.NewsBookmarkStore;
import de.oblefen.net.R;

public final class NewsFavoriteClickListener implements View.OnClickListener {
    public final int type;
    public final AuthViewModel loginChecker;
    public final RecyclerView.ViewHolder host;
    public final NewsInfo newsInfo;
    public final ViewDataBinding itemBinding;

    public NewsFavoriteClickListener(AuthViewModel loginChecker, RecyclerView.ViewHolder host, NewsInfo newsInfo, ViewDataBinding itemBinding, int type) {
        this.type = type;
        this.loginChecker = loginChecker;
        this.host = host;
        this.newsInfo = newsInfo;
        this.itemBinding = itemBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Login is checked on every click rather than at construction, so logging in while
                // the card is shown takes effect on the next click.
                if (this.loginChecker.isLoggedIn()) {
                    NewsSliderViewHolder viewHolder = (NewsSliderViewHolder)this.host;
                    NewsInfo newsInfo = this.newsInfo;
                    ViewDataBinding binding = this.itemBinding;
                    // The lookup uses the id converted to a string, while add and remove take the
                    // whole NewsInfo object.
                    if (viewHolder.newsUtil.isBookmarked(String.valueOf(newsInfo.getId()))) {
                        viewHolder.newsUtil.removeBookmark(newsInfo);
                        ((AbstractImageBinding) binding).includedButton.button.setIcon(viewHolder.resourcesUtil.getContext().getDrawable(R.drawable.ic_bookmark_false_card));
                    } else {
                        viewHolder.newsUtil.addBookmark(newsInfo);
                        ((AbstractImageBinding) binding).includedButton.button.setIcon(viewHolder.resourcesUtil.getContext().getDrawable(R.drawable.ic_bookmark_true_card));
                    }
                } else {
                    NewsSliderViewHolder viewHolder = (NewsSliderViewHolder)this.host;
                    // Without a login nothing is bookmarked; the dialog's positive button gets a
                    // ClickActionListener bound to this holder and its negative button gets a
                    // DialogClickListener, each with its own fixed code.
                    new AlertDialog.Builder(viewHolder.activity, 2132017155).setTitle(viewHolder.activity.getString(R.string.bookmark_login_title)).setMessage(viewHolder.activity.getString(R.string.bookmark_login_message)).setPositiveButton(2131951667, new ClickActionListener(viewHolder, 6)).setNegativeButton(17039360, new DialogClickListener(9)).show();
                }
                break;
            default:
                if (this.loginChecker.isLoggedIn()) {
                    NewsInfoHolder binding = (NewsInfoHolder)this.host;
                    NewsInfo newsInfo = this.newsInfo;
                    ViewDataBinding dataBinding = this.itemBinding;
                    // The store and the resource reader are Lazy fields of the holder, so the
                    // first getValue call resolves each of them and later calls reuse the same
                    // instance.
                    if (((NewsBookmarkStore) ((Lazy) binding.favoritesStore).getValue()).isBookmarked(String.valueOf(newsInfo.getId()))) {
                        ((NewsBookmarkStore) ((Lazy) binding.favoritesStore).getValue()).removeBookmark(newsInfo);
                        ((CardDetailBinding) dataBinding).includedBookmark.button.setIcon(((ResourceReader) ((Lazy) binding.resourceProvider).getValue()).getContext().getDrawable(R.drawable.ic_bookmark_false_card));
                    } else {
                        ((NewsBookmarkStore) ((Lazy) binding.favoritesStore).getValue()).addBookmark(newsInfo);
                        ((CardDetailBinding) dataBinding).includedBookmark.button.setIcon(((ResourceReader) ((Lazy) binding.resourceProvider).getValue()).getContext().getDrawable(R.drawable.ic_bookmark_true_card));
                    }
                } else {
                    NewsInfoHolder binding = (NewsInfoHolder)this.host;
                    // Shows the same login prompt as the slider branch, but the button listeners
                    // get codes 7 and 12 instead of 6 and 9.
                    new AlertDialog.Builder(binding.activity, 2132017155).setTitle(binding.activity.getString(R.string.bookmark_login_title)).setMessage(binding.activity.getString(R.string.bookmark_login_message)).setPositiveButton(2131951667, new ClickActionListener(binding, 7)).setNegativeButton(17039360, new DialogClickListener(12)).show();
                }
        }
    }
}
