/*
 * Base for a form screen that keeps six final views and a public view model field, leaving
 * setViewModel to subclasses and offering a static inflate through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.support.BisonLoginStateViewModel;
import c0.d_2;
import c0.o_2;

public abstract class AbstractFormBinding extends o_2 {

   public static final int ZERO;
   public BisonLoginStateViewModel viewModel;
   public final TextInputLayout title;
   public final TextView titleView;
   public final MaterialButton actionButton;
   public final SwipeRefreshLayout refreshLayout;
   public final SwitchMaterial switchView;
   public final TextInputEditText editText;

   static {
      // Set in a static block, so ZERO is not a compile-time constant and is read at run time.
      ZERO = 0;
   }

   public AbstractFormBinding(d_2 bindingComponent,
                                        View root,
                                         TextInputLayout inputLayout,
                                         TextView titleView,
                                         MaterialButton actionButton,
                                         SwipeRefreshLayout refreshLayout,
                                         SwitchMaterial switchView,
                                         TextInputEditText editText
     ) {
      // Passes a fixed first argument of 1 to o_2, where the other fixed-count bases in this
      // package pass 0.
      super(1, root, bindingComponent);

    // The field named title holds the TextInputLayout passed as inputLayout; the plain TextView
    // goes to titleView.
    this.title = inputLayout;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.refreshLayout = refreshLayout;
    this.switchView = switchView;
    this.editText = editText;;
  }

   /**
    * viewModel is public and not final, so code can also write it directly without calling this
    * setter.
    */
   public abstract void setViewModel(BisonLoginStateViewModel viewModel);

   /** Inflates fragment_bison_login. */
   public static AbstractFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
      return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558501, parent, attachToParent);
   }
}
