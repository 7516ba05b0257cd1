package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a layout with a FrameLayout and a MaterialTextView; CardTextBinding casts its inflated
 * slots to these types, so the layout must keep them.
 */
public abstract class FrameTextBinding2 extends c0.o_2 {
    public static final int DEFAULT_INDEX = 0;
    public final FrameLayout frameLayout;
    public final MaterialTextView textView;

    /**
     * @param DataBindingComponent the data binding component used to inject data.
     * @param root                 the root view containing the data binding parameters.
     * @param frameLayout              A frameLayout in the root view
     * @param textView              A textView in the root view
     */
    public FrameTextBinding2(c0.d_2 DataBindingComponent, View root, FrameLayout frameLayout, MaterialTextView textView) {
        super(0, root, DataBindingComponent);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    /** Inflates or binds layout_chart_performance. */
    public static FrameTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, de.oblefen.net.R.layout.layout_chart_performance, parent, attachToParent);
    }
}
