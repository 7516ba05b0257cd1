package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base of a row with two texts, set through setFirstText and setSecondText.
 */
public abstract class TwoTextBindingBase extends c0.o_2 {
    public final MaterialTextView firstView;
    public final MaterialTextView secondView;
    public String firstText;
    public String secondText;

    public TwoTextBindingBase(c0.d_2 bindingComponent, View root, MaterialTextView firstView, MaterialTextView secondView) {
        super(0, root, bindingComponent);
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    /** The limit-alert rows set their description as text and their date as textBottom. */
    public String getText() {
        return firstText;
    }

    public void setText(String text) {
        setFirstText(text);
    }

    public String getTextBottom() {
        return secondText;
    }

    public void setTextBottom(String textBottom) {
        setSecondText(textBottom);
    }
}
