package account.deletion;

import android.content.DialogInterface;

import app.flow.BaseMainActivity;

import app.instruments.ui.NewsInfoViewHolder;
import app.news.ui.NewsInfoHolder;
import app.news.ui.NewsOverviewHolder;
import app.news.ui.NewsOverviewSecondHolder;
import app.newsfeed.NewsSliderViewHolder;

import de.oblefen.net.solremex.SolreMexBottomSheetFragment;
import de.oblefen.net.solremex.limits.AddEditLimitAlertDialog;

/**
 * Shared click handler whose behaviour depends on kind. The which argument is passed on only by
 * kinds 6 and 7.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(DialogInterface dialog, int which) {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.cancel();
                return;
            case 1:
                throw null;
            case 2:
                dialog.cancel();
                return;
            case 3: {
                // Kinds 3, 5 and 8 and up leave the dialog open; at most they read a static field.
                int defaultIndex = BaseMainActivity.DEFAULT_INDEX;
                return;
            }
            case 4:
                dialog.dismiss();
                return;
            case 5:
                break;
            case 6:
                // Hands the click to the fragment's static handler with the dialog and the button
                // pressed.
                SolreMexBottomSheetFragment.onRemoveLimitCancelClick(dialog, which);
                break;
            case 7:
                AddEditLimitAlertDialog.onCancelClicked(dialog, which);
                return;
            case 8: {
                int viewType = NewsInfoViewHolder.VIEW_TYPE;
                return;
            }
            case 9: {
                int viewType = NewsSliderViewHolder.VIEW_TYPE;
                return;
            }
            case 10: {
                int viewType = NewsInfoHolder.VIEW_TYPE;
                return;
            }
            case 11: {
                int viewType = NewsOverviewHolder.VIEW_TYPE;
                return;
            }
            default: {
                int viewType = NewsOverviewSecondHolder.VIEW_TYPE;
                return;
            }
        }
    }
}
