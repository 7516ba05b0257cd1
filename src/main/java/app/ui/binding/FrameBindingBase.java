package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of a layout that holds one frame for content.
 */
public abstract class FrameBindingBase extends c0.o_2 {
    public final FrameLayout frame;

    public FrameBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frame) {
        super(0, root, bindingComponent);
        this.frame = frame;
    }
}
