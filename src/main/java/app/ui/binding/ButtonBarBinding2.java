/*
 * Abstract holder for one MaterialButton inside a ConstraintLayout, plus an untyped handler slot
 * that this class only stores and returns. ActionButtonBinding3 supplies both views through the
 * constructor, and inflate builds the concrete binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class ButtonBarBinding2 extends o_2 {

    public static final int NONE;
    static {
        NONE = 0;
    }
    // views
    public final com.google.android.material.button.MaterialButton button;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ButtonBarBinding2(d_2 bindingComponent, View root
            , com.google.android.material.button.MaterialButton button
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            ) {
        super(0, root, bindingComponent);
        this.button = button;
        this.rootLayout = rootLayout;
    }

    /** The sheet that handles this layout's clicks (the layout binds no expression to it). */
    protected Object mHandler;

    public Object getHandler() {
        return mHandler;
    }

    public void setHandler(Object handler) {
        mHandler = handler;
    }

    /** Inflates or binds bottom_sheet_activate_push_alerts_in_settings. */
    public static ButtonBarBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The generic return casts the result to ButtonBarBinding2, so the layout's binding class
        // must extend this one or the call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558448, parent, attachToParent);
    }
}
