/*
 * Abstract base for a row binding that keeps two divider views and two labels captured at
 * construction, plus title and subtitle strings that subclasses fill through the two abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class ActionRowBinding extends o_2 {
    public static final int DEFAULT_ID = 0;

    public final View leftDivider;
    public final MaterialTextView leftLabel;
    public final View rightDivider;
    public final MaterialTextView rightLabel;
    public String subtitleText;
    public String titleText;

    /**
     * After bindingComponent and the root view, the views arrive as left divider, right divider,
     * left label, right label. This is not the order the fields are declared in, so check argument
     * positions when calling.
     */
    public ActionRowBinding(final d_2 bindingComponent, final View view, final View leftDivider, final View rightDivider, final MaterialTextView leftLabel, final MaterialTextView rightLabel) {
        super(0, view, bindingComponent);
        this.leftDivider = leftDivider;
        this.rightDivider = rightDivider;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    public abstract void setTitleText(final String p0);

    public abstract void setSubtitleText(final String p0);
}
