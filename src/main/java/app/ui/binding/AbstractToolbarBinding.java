/*
 * Base for a banner binding holding two material buttons, an image button and two text views, each
 * final and assigned once in the constructor, with a static inflate through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import c0.d_2;
import c0.o_2;

public abstract class AbstractToolbarBinding extends o_2 {

   public static final int ZERO;
   public final MaterialButton primaryButton;
   public final MaterialButton secondaryButton;
   public final ImageButton iconButton;
   public final TextView labelView;
   public final TextView valueView;

   static {
      // Assigned in a static block, so ZERO is not a compile-time constant and callers read it at
      // run time.
      ZERO = 0;
   }

   public AbstractToolbarBinding(d_2 bindingComponent,
                                        View root,
                                          MaterialButton primaryButton,
                                          MaterialButton secondaryButton,
                                          ImageButton iconButton,
                                          TextView labelView,
                                          TextView valueView
     ) {
      // The first o_2 argument is 0, and the five views are stored only after super returns, so
      // they are still null while the o_2 constructor runs.
      super(0, root, bindingComponent);

    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconButton = iconButton;
    this.labelView = labelView;
    this.valueView = valueView;;
  }

    /** Inflates or binds fragment_limit_banner. */
    public static AbstractToolbarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558531, parent, attachToParent);
    }
}
