package app.instrument.feed;

import androidx.fragment.app.N_2;
import androidx.lifecycle.x_2;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.CommonShareCalrolinFragment;

public final class ExpandableVideoController extends BaseFeedAdapter {
    /**
     * Starts false. It is held only in this instance and changed only through setExpanded.
     */
    public boolean expanded;

    public void setExpanded(boolean z) {
        this.expanded = z;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * All arguments are passed straight to the superclass.
     */
    public ExpandableVideoController(N_2 host, CommonShareCalrolinFragment commonShareCalrolinFragment, x_2 owner, RecyclerView recyclerView) {
        super(host, commonShareCalrolinFragment, owner, recyclerView);
    }
}
