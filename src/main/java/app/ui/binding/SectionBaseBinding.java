/*
 * Abstract binding for a section item. A title, body and footer value are set through abstract
 * setters. It also keeps header and label ConstraintLayouts, two Groups, an action MaterialButton,
 * three MaterialTextViews and one nested ListItemBindingBase. The static inflate creates the
 * generated subclass for its layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class SectionBaseBinding extends o_2 {

    public static final int NONE;

    public String bodyText;

    public String footerText;

    public String titleText;

    public final MaterialButton actionButton;

    public final Group contentGroup;

    public final View footerDivider;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout labelLayout;

    /**
     * Nested binding received as the listItem constructor argument.
     */
    public final ListItemBindingBase listItemBinding;

    public final Group stateGroup;

    public final View stateSpacer;

    public final MaterialTextView superscriptLabel;

    public final MaterialTextView titleLabel;

    public final MaterialTextView tooltipLabel;

    static {
        NONE = 0;
    }

    /**
     * Parameter order differs from field order. The nested binding arrives as listItem and is
     * stored in listItemBinding.
     */
    public SectionBaseBinding(d_2 component, View rootView, ConstraintLayout headerLayout, View footerDivider, MaterialButton actionButton, ConstraintLayout labelLayout, Group contentGroup, Group stateGroup, ListItemBindingBase listItem, View stateSpacer, MaterialTextView titleLabel, MaterialTextView tooltipLabel, MaterialTextView superscriptLabel) {
        super(1, rootView, component);
        this.headerLayout = headerLayout;
        this.footerDivider = footerDivider;
        this.actionButton = actionButton;
        this.labelLayout = labelLayout;
        this.contentGroup = contentGroup;
        this.stateGroup = stateGroup;
        this.listItemBinding = listItem;
        this.stateSpacer = stateSpacer;
        this.titleLabel = titleLabel;
        this.tooltipLabel = tooltipLabel;
        this.superscriptLabel = superscriptLabel;
    }

    /**
     * Setter names drop the Text suffix of the fields they serve: setBody for bodyText, setFooter
     * for footerText, setTitle for titleText.
     */
    public abstract void setBody(String bodyText);

    public abstract void setFooter(String footerText);

    public abstract void setTitle(String titleText);

    /** Inflates or binds layout_derivatives_item. */
    public static SectionBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Returns the generated binding for this layout id, typed by inference as
        // SectionBaseBinding.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558599, parent, attachToParent);
    }
}
