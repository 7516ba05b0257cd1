/*
 * Declares the view references and four string slots for a card with an icon, three text views and
 * a button. The four text setters are left abstract for a subclass. The constructor stores the
 * views it is given. inflate hands a fixed layout id to DataBindingUtil and returns the resulting
 * binding typed as this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActionCardBinding extends c0.o_2 {
    /**
     * DEFAULT_ID gets its value of 0 in the static block rather than at the declaration.
     */
    public static final int DEFAULT_ID;
    public String labelFour;
    public String labelThree;
    public final MaterialButton actionButton;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView detailView;
    /**
     * The label strings are public and mutable, and nothing in this class assigns them, unlike the
     * final view references that the constructor sets once.
     */
    public String labelOne;
    public String labelTwo;

    static {
        DEFAULT_ID = 0;
    }

    public ActionCardBinding(c0.d_2 bindingcomponent, View view, MaterialButton actionButton, ConstraintLayout rootLayout, ImageView iconView, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView detailView) {
        super(0, view, bindingcomponent);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }

    public abstract void setTitleText(String value);

    public abstract void setSubtitleText(String value);

    public abstract void setDetailText(String value);

    public abstract void setActionText(String value);

    /** Inflates or binds layout_push_alerts_overview_item. */
    public static ActionCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight through, so with false the inflated root comes back
        // without being added to parent.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558651, parent, attachToParent);
    }
}
