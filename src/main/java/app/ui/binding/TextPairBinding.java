package app.ui.binding;

import android.view.View;
import android.widget.TextView;

/**
 * Base with three text views and a divider, plus three String values that TextPairItemBinding
 * fills under variable ids 114, 116 and 36.
 */
public abstract class TextPairBinding extends c0.o_2 {
  public final TextView headerView;

  public final TextView detailView;

  public final TextView footerView;

  public final View dividerView;

  /**
   * Subclasses assign these before setting their dirty bits.
   */
  public String headerValue;
  public String detailValue;
  public String footerValue;

  /**
   * @param DataBindingComponent the data binding component used to inject data.
   * @param root                 the root view containing the data binding parameters.
   * @param headerView              A headerView in the root view
   * @param detailView           A detailView in the root view
   * @param footerView              A footerView in the root view
   * @param dividerView              A dividerView in the root view
   */
  public TextPairBinding(c0.d_2 DataBindingComponent, View root, TextView headerView,
      TextView detailView, TextView footerView, View dividerView) {
    super(0, root, DataBindingComponent);
    this.headerView = headerView;
    this.detailView = detailView;
    this.footerView = footerView;
    this.dividerView = dividerView;
  }
}
