/*
 * Base for an option row that keeps one final view and a public text field, leaves setText to
 * subclasses and offers a static inflate through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

public abstract class AbstractTextBinding extends o_2 {

   public static final int ZERO;
   public String text;
   public final View view;

   static {
      ZERO = 0;
   }

   public AbstractTextBinding(d_2 bindingComponent,
                                        View root,
                                         View view
     ) {
      super(0, root, bindingComponent);

    this.view = view;;
  }

   /**
    * text is public, so writing it directly bypasses whatever a subclass does in this setter.
    */
   public abstract void setText(String text);

   /** layout_bottom_sheet_option_item, one option row of the options sheet. */
   public static AbstractTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558572, parent, attachToParent);
   }
}
