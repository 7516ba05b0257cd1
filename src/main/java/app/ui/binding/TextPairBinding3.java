/*
 * Abstract holder for two strings and the two text views that show them; CardTextBinding3 writes
 * the strings in t() and copies them into the views in e().
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextPairBinding3 extends c0.o_2 {

    public String primaryText;
    public String secondaryText;

    public final MaterialTextView primaryView;
    public final MaterialTextView secondaryView;

    /**
     * The primary view comes before the secondary one, and subclasses must pass them in that
     * order.
     */
    public TextPairBinding3(c0.d_2 bindingComponent, View root, MaterialTextView oPrimaryView, MaterialTextView oSecondaryView) {
        super(0, root, bindingComponent);
        this.primaryView = oPrimaryView;
        this.secondaryView = oSecondaryView;
    }
}
