/*
 * Abstract binding that passes 0 local fields to BindingComponent and exposes one RecyclerView
 * supplied by the subclass; RecyclerListBinding extends it.
 */
package app.ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.BindingAdapter;
import databinding.BindingComponent;

public abstract class ListBinding2 extends BindingComponent {
    public static final int NO_ID = 0;
    public ListBinding2(BindingAdapter component, View rootView, RecyclerView recyclerView) {
        super(0, rootView, component);
        this.recyclerView = recyclerView;
    }
    public final RecyclerView recyclerView;
}
