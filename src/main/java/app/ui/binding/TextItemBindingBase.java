/*
 * Declares one text view and its text value for a subclass to bind, leaving setText abstract so
 * the subclass decides how a new value reaches the view.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class TextItemBindingBase extends o_2 {
    public static final int BIND_ID_NONE = 0;
    public final MaterialTextView textView;
    public String text;

    public TextItemBindingBase(d_2 bindingComponent, View root, MaterialTextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
    }

    public abstract void setText(String text);
}
