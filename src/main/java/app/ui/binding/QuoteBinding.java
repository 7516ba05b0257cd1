/*
 * Abstract holder for four text labels inside a root ConstraintLayout and a quote string whose
 * setter subclasses supply. A static helper inflates the layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class QuoteBinding extends o_2 {
    public static final int LOCAL_ID = 0;
    public final MaterialTextView firstLabel;
    public final MaterialTextView fourthLabel;
    public String quote;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView secondLabel;
    public final MaterialTextView thirdLabel;

    /**
     * The four labels are stored in argument order as firstLabel to fourthLabel, and the last
     * argument becomes rootLayout; quote starts as null.
     */
    public QuoteBinding(d_2 obj, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, ConstraintLayout constraintLayout) {
        super(LOCAL_ID, view, obj);
        this.firstLabel = materialTextView;
        this.secondLabel = materialTextView2;
        this.thirdLabel = materialTextView3;
        this.fourthLabel = materialTextView4;
        this.rootLayout = constraintLayout;
    }

    public abstract void setQuote(String str);

    /** Inflates or binds depot_settings_view_fragment. */
    public static QuoteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558468, parent, attachToParent);
    }
}
