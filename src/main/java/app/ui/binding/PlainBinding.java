/*
 * Abstract binding with no view fields of its own. Its constructor passes the count, root view and
 * component straight to c0.o_2, and inflate() returns the DataBindingUtil binding for the layout
 * named in its Javadoc.
 */
package app.ui.binding;

import android.view.View;

public abstract class PlainBinding extends c0.o_2 {
    public static final int DEFAULT_FLAGS;

    public PlainBinding(int count, View view, Object component) {
        super(count, view, component);
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    /** fragment_depot_holder, the depot tab's frame for its landing or overview child. */
    public static PlainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558515, parent, attachToParent);
    }
}
