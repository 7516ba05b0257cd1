/*
 * Base binding exposing a single MaterialTextView for one fixed layout. inflate hands the layout
 * id to DataBindingUtil, and the update methods are left to a subclass such as TitleBinding2.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class TextBinding extends c0.o_2 {
    public static final int DEFAULT_ID;

    public final MaterialTextView titleView;

    static {
        DEFAULT_ID = 0;
    }

    public TextBinding(c0.d_2 bindingcomponent, View view, MaterialTextView titleView) {
        super(0, view, bindingcomponent);
        // titleView is final and set once here; TitleBinding2 passes its view straight through.
        this.titleView = titleView;
    }

    /** Inflates or binds layout_disclaimer_intergration_container. */
    public static TextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558600, parent, attachToParent);
    }
}
