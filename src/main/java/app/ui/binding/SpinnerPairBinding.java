/*
 * Abstract binding for a header item that keeps two Spinners in final fields. It binds no
 * variables, and inflate() returns the typed binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Spinner;

import c0.d_2;
import c0.o_2;

public abstract class SpinnerPairBinding
  extends o_2
{
  public static final int defaultFlag = 0;
  public final Spinner firstSpinner;
  public final Spinner secondSpinner;
  
  /**
   * The first Spinner argument becomes firstSpinner and the second secondSpinner.
   */
  public SpinnerPairBinding(d_2 paramBindingComponent, View paramView, Spinner paramSpinner1, Spinner paramSpinner2)
  {
    super(0, paramView, paramBindingComponent);
    this.firstSpinner = paramSpinner1;
    this.secondSpinner = paramSpinner2;
  }

    /** Inflates or binds layout_two_spinner_header_item. */
    public static SpinnerPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the R.layout constant, so the compiler checks that the layout still exists.
        return androidx.databinding.DataBindingUtil.inflate(inflater, de.oblefen.net.R.layout.layout_two_spinner_header_item, parent, attachToParent);
    }
}
