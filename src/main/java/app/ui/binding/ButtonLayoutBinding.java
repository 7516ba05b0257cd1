package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Base exposing the button and the ConstraintLayout root; ActionButtonBinding2 fills them from
 * slots 5 and 0 of its inflated array.
 */
public abstract class ButtonLayoutBinding extends c0.o_2 {
    public static final int DEFAULT_INDEX = 0;
    public final MaterialButton button;

    public final ConstraintLayout layout;

    /**
     * @param DataBindingComponent the data binding component used to inject data.
     * @param root                 the root view containing the data binding parameters.
     */
    public ButtonLayoutBinding(c0.d_2 DataBindingComponent,
            View root,
            MaterialButton button,
            ConstraintLayout layout) {
        super(0, root, DataBindingComponent);
        this.button = button;
        this.layout = layout;
    }

    /** The sheet that handles this layout's clicks (the layout binds no expression to it). */
    protected Object mHandler;

    public Object getHandler() {
        return mHandler;
    }

    public void setHandler(Object handler) {
        mHandler = handler;
    }

    /** Inflates or binds bottom_sheet_activate_push_alerts. */
    public static ButtonLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558447, parent, attachToParent);
    }
}
