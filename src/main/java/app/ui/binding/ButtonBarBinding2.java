package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class ButtonBarBinding2 extends o_2 {

    /**
     * Assigned in a static block, so NONE is not a compile-time constant: other classes read it at
     * run time and do not inline 0.
     */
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
}
