package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base exposing a single FrameLayout, final and assigned once by the constructor.
 */
public abstract class FrameBinding3 extends c0.o_2 {
  public static final int DEFAULT_INDEX = 0;
  public final FrameLayout frame;

  /**
   * @param DataBindingComponent the data binding component used to inject data.
   * @param root                 the root view containing the data binding parameters.
   * @param frame                A frame in the root view
   */
  public FrameBinding3(c0.d_2 DataBindingComponent, View root, FrameLayout frame) {
    super(0, root, DataBindingComponent);
    this.frame = frame;
  }

    /** Inflates or binds layout_chart_shareholder_structure. */
    public static FrameBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558579, parent, false);
    }
}
