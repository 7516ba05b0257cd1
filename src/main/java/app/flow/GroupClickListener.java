/*
 * On a group click, finds the group whose id matches the clicked row's id and passes it to the
 * navigator's handleMenuSelection; unknown ids are ignored.
 */
package app.flow;

import app.ads.list.ExpandableItemAdapter;

import android.view.View;
import android.widget.ExpandableListView;

public final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ExpandableItemAdapter adapter;
    public final BaseMainActivity navigator;

    public GroupClickListener(ExpandableItemAdapter adapter, BaseMainActivity navigator) {
        this.adapter = adapter;
        this.navigator = navigator;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // The long row id is narrowed to int, so only its low 32 bits are matched.
        ExpandableGroup group = this.adapter.findGroupById((int) id);
        if (group != null) {
            this.navigator.handleMenuSelection(group);
        }
        // Returning false lets the list view still apply its default handling of the click.
        return false;
    }
}
