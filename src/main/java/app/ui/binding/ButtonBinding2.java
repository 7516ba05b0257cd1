/*
 * Abstract data-binding holder for a layout whose one exposed view is a MaterialButton; the
 * constructor only stores that button, and subclasses supply the dirty-flag logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBinding2 extends ViewDataBinding
  {
   // views
   @NonNull
   public final MaterialButton button;
    
   public ButtonBinding2(DataBindingComponent bindingComponent, View root, MaterialButton button)
     {
       super(0, root, bindingComponent);
       this.button = button;
     }
   }
