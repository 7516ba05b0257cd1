/*
 * Base binding for two MaterialTextViews with a left and a right string. It declares abstract
 * setters for the two strings for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingBase;
import databinding.BindingComponent;

public abstract class TextPairBindingBase extends BindingBase {
    public static final int ID_DEFAULT = 0;

    /**
     * Plain fields: nothing here reacts when they are assigned, so neither view changes by that
     * alone.
     */
    public String leftText;
    public String rightText;
    public final MaterialTextView leftView;
    public final MaterialTextView rightView;

    public TextPairBindingBase(BindingComponent component, View view, MaterialTextView leftView, MaterialTextView rightView) {
        super(0, view, component);
        this.leftView = leftView;
        this.rightView = rightView;
    }

    public abstract void setLeftText(String leftText);

    public abstract void setRightText(String rightText);
}
