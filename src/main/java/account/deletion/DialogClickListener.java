/*
 * Serves as a dialog button listener whose action is picked by the kind value given at
 * construction. Kinds 0, 2, 6 and 7 cancel the dialog, kind 4 dismisses it, and the branch taken
 * never depends on which button was pressed.
 */
package account.deletion;

import android.content.DialogInterface;

import app.flow.BaseMainActivity;

import app.instruments.ui.NewsInfoViewHolder;
import app.news.ui.NewsInfoHolder;
import app.news.ui.NewsOverviewHolder;
import app.news.ui.NewsOverviewSecondHolder;
import app.newsfeed.NewsSliderViewHolder;

/**
 * Shared click handler whose behaviour depends on kind. The which argument is not used.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed for the listener's lifetime; any value without its own case falls to the default
     * branch.
     */
    public final int kind;

    /**
     * Each distinct button behaviour needs its own instance, since kind is set only here.
     */
    public DialogClickListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Cancel rather than dismiss, so a cancel listener set on the dialog runs before
                // it closes.
                dialog.cancel();
                return;
            case 1:
                throw null;
            case 2:
                dialog.cancel();
                return;
            case 3: {
                int defaultIndex = BaseMainActivity.DEFAULT_INDEX;
                return;
            }
            case 4:
                // Dismiss closes the dialog without firing its cancel listener, unlike the cancel
                // cases.
                dialog.dismiss();
                return;
            case 5:
                break;
            case 6:
                // The remove-limit dialog's cancel button cancels the dialog, as the fragment's
                // handler does.
                dialog.cancel();
                break;
            case 7:
                dialog.cancel();
                return;
            case 8: {
                int viewType = NewsInfoViewHolder.PAGE_SLOT;
                return;
            }
            case 9: {
                int viewType = NewsSliderViewHolder.VIEW_TYPE;
                return;
            }
            case 10: {
                int viewType = NewsInfoHolder.viewType;
                return;
            }
            case 11: {
                int viewType = NewsOverviewHolder.viewType;
                return;
            }
            default: {
                int viewType = NewsOverviewSecondHolder.viewType;
                return;
            }
        }
    }
}
