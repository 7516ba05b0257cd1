/*
 * Abstract binding with three text views and four values (two strings, a nullable Boolean flag and
 * a third string), each changed through an abstract setter implemented by the concrete subclass;
 * it reserves no observed field slots.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import bindingcore.BaseBinding;
import bindingcore.BindingComponent;

public abstract class SummaryBindingBase extends BaseBinding
{

    public static final int NONE;
    public final MaterialTextView labelView;
    public final MaterialTextView firstView;
    public final MaterialTextView secondView;
    public String firstText;
    public Boolean flag;
    public String secondText;
    public String thirdText;

    static 
    {
        NONE = 0;
    }

    public SummaryBindingBase(androidx.databinding.DataBindingComponent bindingcomponent, View view, MaterialTextView materialtextview, MaterialTextView materialtextview1, MaterialTextView materialtextview2)
    {
        super(0, view, bindingcomponent);
        labelView = materialtextview;
        firstView = materialtextview1;
        secondView = materialtextview2;
    }

    public abstract void setFirstText(String s);

    public abstract void setFlag(Boolean boolean1);

    public abstract void setSecondText(String s);

    public abstract void setThirdText(String s);

    /** Inflates or binds layout_push_alerts_share_alerts_item. */
    public static SummaryBindingBase inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attach set to false, the root comes back detached, and the caller
        // must place it in a view hierarchy itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558653, null, false);
    }

    /**
     * Same layout; the parent supplies the layout parameters, and the view is added to it only
     * when attachToParent is true.
     */
    public static SummaryBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558653, parent, attachToParent);
    }
}
