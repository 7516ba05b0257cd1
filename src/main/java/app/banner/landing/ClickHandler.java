/*
 * Click listener that passes its stored string to the target fragment's openUrl. The kind value
 * picks a switch branch, but each of the four branches, default included, makes that same call.
 */
package app.banner.landing;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    public ClickHandler(BannerLandingFragment bannerLandingFragment, String str, int i) {
        this.kind = i;
        this.target = bannerLandingFragment;
        this.arg = str;
    }

    public final int kind;
    public final BannerLandingFragment target;
    public final String arg;

    @Override
    public final void onClick(View view) {
        // Any kind outside 0 to 2, negative values included, reaches default, so no kind value
        // leaves a click unhandled.
        switch (this.kind) {
            case 0:
                this.target.openUrl(this.arg);
                return;
            case 1:
                this.target.openUrl(this.arg);
                return;
            case 2:
                this.target.openUrl(this.arg);
                return;
            default:
                this.target.openUrl(this.arg);
                return;
        }
    }
}
