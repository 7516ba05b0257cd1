/*
 * Abstract data-binding holder for a row of two MaterialButtons inside a ConstraintLayout
 * container; the constructor only stores the three views, and subclasses add the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRowBinding3 extends ViewDataBinding
  {
   // views
   @NonNull
   public final MaterialButton firstButton;
   @NonNull
   public final MaterialButton secondButton;
   @NonNull
   public final ConstraintLayout buttonContainer;
    
   public static final int NO_ID = 0;
   /**
    * The negativeButton argument becomes firstButton and positiveButton becomes secondButton, so
    * callers must pass the two buttons in that order.
    */
   public ButtonRowBinding3(DataBindingComponent bindingComponent, View root, MaterialButton negativeButton, MaterialButton positiveButton, ConstraintLayout buttonContainer)
     {
       super(0, root, bindingComponent);
       this.firstButton = negativeButton;
       this.secondButton = positiveButton;
       this.buttonContainer = buttonContainer;
     }
   }
