/*
 * Declares the abstract binding for a layout with one title text view and one Material action
 * button. ActionButtonBinding supplies the dirty-flag handling, and inflate() returns a typed
 * instance from DataBindingUtil for the numeric layout id.
 */
package app.ui.binding;

import android.view.View;

import c0.d_2;
import c0.o_2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionButtonBase
  extends o_2
{
  public static final int defaultFlag = 0;
  public final MaterialButton actionButton;
  public final MaterialTextView titleText;
  
  /**
   * Forwards the d_2 argument and the root view to the o_2 constructor together with 0. The two
   * views are kept in final fields, so they stay fixed for the life of the binding.
   */
  public ActionButtonBase(d_2 paramBindingComponent, View paramView, MaterialTextView paramMaterialTextView, MaterialButton paramMaterialButton)
  {
    super(0, paramView, paramBindingComponent);
    this.titleText = paramMaterialTextView;
    this.actionButton = paramMaterialButton;
  }

    /** Inflates or binds fragment_bison_landing. */
    public static ActionButtonBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate is generic, and the result is cast to ActionButtonBase on
        // return. A layout id that produces a different binding class would fail at that cast.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558500, parent, attachToParent);
    }
}
