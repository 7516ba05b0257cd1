/*
 * Keeps the five final views of a card with two buttons and two text lines for subclasses such as
 * ProfileBinding, passing root and component on to o_2 with a first argument of 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class AbstractCardBinding extends o_2 {

   public static final int ZERO;
   public final MaterialButton primaryButton;
   public final MaterialButton secondaryButton;
   public final MaterialTextView titleView;
   public final ConstraintLayout layout;
   public final MaterialTextView subtitleView;

   static {
      ZERO = 0;
   }

   /**
    * Root comes first and the component third here, unlike the other bases in this package, so
    * subclasses must pass their arguments in this order.
    */
   public AbstractCardBinding(View root,
                                        ConstraintLayout layout,
                                        d_2 bindingComponent,
                                        MaterialButton primaryButton,
                                        MaterialButton secondaryButton,
                                        MaterialTextView titleView,
                                        MaterialTextView subtitleView
     ) {
      super(0, root, bindingComponent);

    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleView = titleView;
    this.layout = layout;
    this.subtitleView = subtitleView;;
  }

}
