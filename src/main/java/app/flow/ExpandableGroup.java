/*
 * Models one node of a tree of groups: a fixed int id, a renamable name, an optional icon and a
 * child list that stays null until assigned elsewhere. removeChild filters that list in place
 * through a kind-0 FilterPredicate.
 */
package app.flow;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class ExpandableGroup {
    public final int id;
    public String name;
    public final Drawable icon;
    public ArrayList<ExpandableGroup> children;

    public ExpandableGroup(int id, String name, Drawable icon, int i) {
        // Bit value 4 in i drops the given icon; the shorter constructors pass 0, so they keep it.
        if ((i & 4) != 0) {
            icon = null;
        }
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.children = null;
    }

    public ExpandableGroup(int id, String name, Drawable icon) {
        this(id, name, icon, 0);
    }

    public ExpandableGroup(int id, String name) {
        this(id, name, null, 0);
    }

    /** The entry's title (its name). */
    public final String getTitle() {
        return name;
    }

    public final void removeChild(int itemId) {
        ArrayList<ExpandableGroup> children = this.children;
        if (children != null) {
            children.removeIf(new FilterPredicate(new IndexedItemFunction(itemId, 0), 0));
        }
    }
}
