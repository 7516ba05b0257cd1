package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a row with title and subtitle text views inside a ConstraintLayout.
 */
public abstract class TextRowBinding2 extends c0.o_2 {
  public static final int DEFAULT_INDEX = 0;
  public final MaterialTextView titleView;

  public final MaterialTextView subtitleView;

  public final ConstraintLayout container;

  /**
   * Storage for setValue(); subclasses decide how it reaches the views, and nothing here rejects
   * null.
   */
  public String valueText;

  /**
   * @param DataBindingComponent the data binding component used to inject data.
   * @param root                 the root view containing the data binding parameters.
   * @param titleView              A titleView in the root view
   * @param subtitleView           A subtitleView in the root view
   * @param container              A container in the root view
   */
  public TextRowBinding2(c0.d_2 DataBindingComponent, View root, MaterialTextView titleView,
      MaterialTextView subtitleView, ConstraintLayout container) {
    super(0, root, DataBindingComponent);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.container = container;
  }

  public abstract void setValue(String value);

  /** watchlist_settings_view_fragment, the watchlist column settings page. */
  public static TextRowBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558818, parent, attachToParent);
  }
}
