/*
 * Abstract holder for a layout's root ConstraintLayout and a ViewAccessibility icon view. A static
 * helper inflates the layout through DataBindingUtil and returns the result typed as this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import c0.d_2;
import c0.o_2;

public abstract class NotificationBinding extends o_2 {
    public static final int LOCAL_ID = 0;
    public final ConstraintLayout container;
    public final ViewAccessibility notificationIcon;

    public NotificationBinding(d_2 obj, View view, ViewAccessibility notificationIcon, ConstraintLayout constraintLayout) {
        super(LOCAL_ID, view, obj);
        this.notificationIcon = notificationIcon;
        this.container = constraintLayout;
    }

    /** Inflates or binds layout_login_advantages. */
    public static NotificationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflated root is added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558629, parent, attachToParent);
    }
}
