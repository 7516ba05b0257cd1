/*
 * Abstract data binding that keeps a MaterialTextView and a MaterialButton from one layout and
 * declares no bound values. TitleBinding supplies the update hooks, and the static inflate method
 * builds the concrete binding from a layout id through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class ActionBaseBinding extends o_2 {

    public static final int NONE;

    public final MaterialButton headlineLabel;

    public final MaterialTextView primaryLabel;

    static {
        NONE = 0;
    }

    public ActionBaseBinding(d_2 ccomponent, View rootView, MaterialTextView primaryLabel, MaterialButton headlineLabel) {
        super(0, rootView, ccomponent);
        this.headlineLabel = headlineLabel;
        this.primaryLabel = primaryLabel;
    }

    /** Inflates or binds layout_trade_button_intergration_container. */
    public static ActionBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding class generated for the given layout id. With
        // attachToParent false, the root is only measured against parent and is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558669, parent, attachToParent);
    }
}
