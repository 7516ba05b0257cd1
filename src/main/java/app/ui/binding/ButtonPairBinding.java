/*
 * Abstract base for a layout with a primary and a secondary button and two labels, all captured
 * once in the constructor. The four strings are state that a subclass such as
 * ButtonPairWithLabelsBinding sets through the abstract setters and later writes onto the matching
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class ButtonPairBinding extends o_2 {
    public static final int DEFAULT_ID = 0;

    public final ConstraintLayout layout;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialTextView label1View;
    public final MaterialTextView label2View;
    public String label1Text;
    public String label2Text;
    public String secondaryText;
    public String primaryText;

    /**
     * The root view and layout come first and the binding component third, unlike
     * ActionRowBinding, DepotFormBinding and DetailBinding, which take it first.
     */
    public ButtonPairBinding(final View view, final ConstraintLayout layout, final d_2 bindingComponent, final MaterialButton primaryButton, final MaterialButton secondaryButton, final MaterialTextView label1View, final MaterialTextView label2View) {
        super(0, view, bindingComponent);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.layout = layout;
        this.label1View = label1View;
        this.label2View = label2View;
    }

    public abstract void setPrimaryText(final String p0);

    public abstract void setSecondaryText(final String p0);

    public abstract void setLabel1Text(final String p0);

    public abstract void setLabel2Text(final String p0);

    /** Inflates or binds bottom_sheet_usernote_zero. */
    public static ButtonPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout into parent, attaching it only when attachToParent
        // is true, and returns the binding for that layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558460, parent, attachToParent);
    }
}
