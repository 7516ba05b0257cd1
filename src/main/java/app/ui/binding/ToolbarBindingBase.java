package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a toolbar with a back button, a title and a list below it.
 */
public abstract class ToolbarBindingBase extends c0.o_2 {
    public final ImageButton backButton;
    public final RecyclerView list;
    public final TextView titleView;

    public ToolbarBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton backButton, RecyclerView list, TextView titleView) {
        super(0, root, bindingComponent);
        this.backButton = backButton;
        this.list = list;
        this.titleView = titleView;
    }
}
