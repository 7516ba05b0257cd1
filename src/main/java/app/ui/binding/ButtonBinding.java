/*
 * Holds the action button, icon and root constraint layout of one view as public final fields for
 * subclasses such as CardBinding3. The constructor forwards the root view and component to o_2,
 * passing 1 where the other bases pass 0, and then stores the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import c0.d_2;
import c0.o_2;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding extends o_2 {
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final ImageView iconView;
    public static final int ACTION_TYPE = 0;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ButtonBinding(d_2 bindings, View root, MaterialButton actionButton2, ImageView iconView2, ConstraintLayout rootLayout2) {
        super(1, root, bindings);
        this.actionButton = actionButton2;
        this.iconView = iconView2;
        this.rootLayout = rootLayout2;
    }
}
