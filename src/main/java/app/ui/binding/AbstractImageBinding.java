/*
 * Abstract binding base for a layout with a label, an icon and a badge, each image inside its own
 * ConstraintLayout, plus a divider and a nested ModeButtonBinding. IncludedLayoutBinding is the
 * concrete subclass that supplies these views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import c0.DataBindingComponent;
import c0.ViewDataBinding;

public abstract class AbstractImageBinding extends ViewDataBinding {
    public static final int VISIBLE_STATE = 0;
    public final ImageView badgeView;
    public final ConstraintLayout badgeContainer;
    public final ModeButtonBinding includedButton;
    public final ImageView iconView;
    public final ConstraintLayout iconContainer;
    public final MaterialTextView labelView;
    public final View divider;
    /** The article image (news_image), looked up in the root. */
    public final android.widget.ImageView newsImage;

    public AbstractImageBinding(DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, ConstraintLayout constraintLayout2, ModeButtonBinding modeButtonBinding, View view2) {
        // newsImage is not a constructor argument; it is searched for under the root view, so it
        // is null when the inflated layout has no view with that id. This base passes 1 as the
        // first super argument, where the other bases here pass 0.
        super(1, view, bindingComponent);
        this.newsImage = view.findViewById(de.oblefen.net.R.id.news_image);
        this.labelView = materialTextView;
        this.iconView = imageView;
        this.iconContainer = constraintLayout;
        this.badgeView = imageView2;
        this.badgeContainer = constraintLayout2;
        this.includedButton = modeButtonBinding;
        this.divider = view2;
    }
}
