package binding;

import android.view.View;

/** Binding of fragment_watchlist_landing, which binds no variables: the layout is shown as it is. */
public final class WatchlistLandingBinding extends PlainLayoutBinding {
    public WatchlistLandingBinding(View root) {
        super(root);
    }
}
