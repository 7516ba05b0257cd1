/*
 * BaseFeedAdapter that adds one mutable expanded flag, false until set. The constructor hands the
 * activity, fragment, lifecycle and RecyclerView to the base unchanged.
 */
package app.instrument.feed;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.CommonShareCalrolinFragment;

public final class ExpandableVideoController extends BaseFeedAdapter {
    /**
     * Public, so callers can also set it directly without going through setExpanded.
     */
    public boolean expanded;

    public void setExpanded(boolean z) {
        this.expanded = z;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public ExpandableVideoController(FragmentActivity host, CommonShareCalrolinFragment commonShareCalrolinFragment, Lifecycle owner, RecyclerView recyclerView) {
        super(host, commonShareCalrolinFragment, owner, recyclerView);
    }
}
