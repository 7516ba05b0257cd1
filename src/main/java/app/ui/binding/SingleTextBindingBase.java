package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import bindingcore.BaseBinding;
import bindingcore.BindingComponent;

/**
 * Holds one MaterialTextView. SingleTextBinding extends it and binds nothing into textView.
 */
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
        super(0, view, bindingcomponent);
        textView = materialtextview;
    }
}
