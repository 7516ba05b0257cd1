package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a back button, a RecyclerView and an empty-state text view. It declares no bound
 * variables and no dirty flags.
 */
public abstract class ListBinding extends c0.o_2 {

    public static final int defaultIndex;

    public final ImageButton backButton;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    static {
        defaultIndex = 0;
    }

    public ListBinding(c0.d_2 bindingComponent, View view, ImageButton imageButton, RecyclerView recyclerView, TextView tvMessage) {
        super(0, view, bindingComponent);
        this.backButton = imageButton;
        this.recyclerView = recyclerView;
        this.emptyText = tvMessage;
    }
}
