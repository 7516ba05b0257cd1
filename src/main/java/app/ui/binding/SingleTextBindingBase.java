/*
 * Abstract base that holds the layout's single MaterialTextView and reserves no observed field
 * slots; inflate returns whichever concrete binding DataBindingUtil creates for the layout.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import bindingcore.BaseBinding;
import bindingcore.BindingComponent;

public abstract class SingleTextBindingBase extends BaseBinding
{

    public static final int NONE;
    public final MaterialTextView textView;

    static 
    {
        NONE = 0;
    }

    public SingleTextBindingBase(BindingComponent bindingcomponent, View view, MaterialTextView materialtextview)
    {
        // Zero observed field slots, matching a subclass whose onFieldChange ignores every call.
        super(0, view, bindingcomponent);
        textView = materialtextview;
    }

    /** Inflates or binds layout_depot_custom_securities_overview_header. */
    public static SingleTextBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558586, parent, attachToParent);
    }
}
