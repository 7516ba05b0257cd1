/*
 * Abstract holder for a list section's content view, RecyclerView, NestedScrollableHost and title
 * text, with a static helper that inflates its layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.ui.recyclerview.NestedScrollableHost;

import c0.d_2;
import c0.o_2;

public abstract class NestedListBinding extends o_2 {
    public static final int LOCAL_ID = 0;
    public final View contentView;
    public final RecyclerView listView;
    public final NestedScrollableHost scrollHost;
    public final MaterialTextView titleText;

    public NestedListBinding(d_2 obj, View view, View view2, RecyclerView recyclerView, NestedScrollableHost nestedScrollableHost, MaterialTextView materialTextView) {
        super(LOCAL_ID, view, obj);
        this.contentView = view2;
        this.listView = recyclerView;
        this.scrollHost = nestedScrollableHost;
        this.titleText = materialTextView;
    }

    /** Inflates or binds layout_specials. */
    public static NestedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The layout id is fixed here. With attachToParent true, DataBindingUtil adds the inflated
        // root to parent, and the binding type returned comes from its generic result.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558661, parent, attachToParent);
    }
}
