/*
 * Abstract binding base for a two-column layout: each side has a ConstraintLayout and a
 * MaterialTextView, with left, top and bottom divider views; DetailBinding4 passes these through
 * unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

public abstract class AbstractPairBinding extends ViewDataBinding {
    public static final int VISIBLE_STATE = 0;
    public final ConstraintLayout leftLayout;
    public final MaterialTextView leftText;
    public final ConstraintLayout rightLayout;
    public final MaterialTextView rightText;
    public final View leftDivider;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * The argument order interleaves the sides: left divider, left text, left layout, top divider,
     * bottom divider, right layout, right text. Swapping two same-typed arguments, such as the top
     * and bottom dividers, still compiles but binds the wrong view.
     */
    public AbstractPairBinding(DataBindingComponent bindingComponent, View view, View view2, MaterialTextView materialTextView, ConstraintLayout constraintLayout, View view3, View view4, ConstraintLayout constraintLayout2, MaterialTextView materialTextView2) {
        super(0, view, bindingComponent);
        this.leftDivider = view2;
        this.leftText = materialTextView;
        this.leftLayout = constraintLayout;
        this.topDivider = view3;
        this.bottomDivider = view4;
        this.rightLayout = constraintLayout2;
        this.rightText = materialTextView2;
    }
}
