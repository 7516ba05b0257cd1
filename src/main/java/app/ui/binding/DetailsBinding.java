/*
 * Abstract holder for a details binding. It stores fifteen views handed in by a subclass
 * constructor, plus the current BrokerageEntryViewModel, and leaves setItem and all binding logic
 * to subclasses such as ContentDetailsBinding. The views are final and set once in the
 * constructor; only item changes afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.brokerage.BrokerageEntryViewModel;
import databinding.BindingAdapter;
import databinding.BindingComponent;

public abstract class DetailsBinding extends BindingComponent {
    public static final int NO_ID = 0;

    /**
     * Current model, written by the subclass setItem. It may be null; ContentDetailsBinding then
     * treats every field as null.
     */
    public BrokerageEntryViewModel item;

    public final MaterialTextView statusView;

    public final MaterialTextView titleView;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialTextView amountView;

    public final MaterialTextView labelView;

    public final MaterialTextView dateView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView captionView;

    /**
     * imageView and scrollContainer are stored here, but ContentDetailsBinding never writes to
     * them.
     */
    public final ImageView imageView;

    public final MaterialTextView noteView;

    public final MaterialTextView valueView;

    public final NestedScrollView scrollContainer;

    public final MaterialTextView hintView;

    public final MaterialTextView actionView;

    public DetailsBinding(BindingAdapter component, View view, MaterialTextView statusView,
                          MaterialTextView titleView, MaterialButton primaryButton,
                          MaterialButton secondaryButton, MaterialTextView amountView,
                          MaterialTextView labelView, MaterialTextView dateView,
                          MaterialTextView subtitleView, MaterialTextView captionView,
                          ImageView imageView, MaterialTextView noteView, MaterialTextView valueView,
                          NestedScrollView scrollContainer, MaterialTextView hintView,
                          MaterialTextView actionView) {
        // The first argument is 1, which matches slot 0, the single slot where
        // ContentDetailsBinding registers the item and the only one it accepts in onFieldChange.
        // SummaryBinding, ListBinding2, PanelBinding2, WebBinding and DividerBinding pass 0.
        super(1, view, component);
        this.statusView = statusView;
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.amountView = amountView;
        this.labelView = labelView;
        this.dateView = dateView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.imageView = imageView;
        this.noteView = noteView;
        this.valueView = valueView;
        this.scrollContainer = scrollContainer;
        this.hintView = hintView;
        this.actionView = actionView;
    }

    /**
     * ContentDetailsBinding's version also registers the item in slot 0, marks every view dirty
     * and requests a rebind.
     */
    public abstract void setItem(BrokerageEntryViewModel item);
}
