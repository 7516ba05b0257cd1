/*
 * Abstract binding for a six-value text row. It declares the six String fields and their abstract
 * setters, keeps six MaterialTextViews plus one overlay View, and exposes some labels through
 * extra getters. DetailBinding2 implements the setters and the pass that writes each value to a
 * fixed label.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class DetailBaseBinding extends o_2 {

    public static final int NONE;

    /**
     * Holds the value last given to setPrimaryText. The concrete update pass reads it after
     * clearing its mask.
     */
    public String primaryText;

    public String secondaryText;

    public String tertiaryText;

    public String quaternaryText;

    public String actionText;

    public String extraText;

    public final MaterialTextView actionLabel;

    public final MaterialTextView boldLabel;

    public final MaterialTextView firstText;

    public final View focusOverlay;

    public final MaterialTextView fourthText;

    public final MaterialTextView iconLabel;

    public final MaterialTextView secondText;

    static {
        NONE = 0;
    }

    /**
     * Abstract, so the implementation can pair each store with its own dirty bit and variable id.
     */
    public abstract void setActionText(String actionText);

    public abstract void setExtraText(String extraText);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setQuaternaryText(String quaternaryText);

    public abstract void setSecondaryText(String secondaryText);

    public abstract void setTertiaryText(String tertiaryText);

    /**
     * Views arrive in this parameter order, which differs from the field order. DetailBinding2
     * fills them from fixed slots of its view array.
     */
    public DetailBaseBinding(
            d_2 component,
            View rootView,
            MaterialTextView actionLabel,
            MaterialTextView iconLabel,
            MaterialTextView fourthText,
            View focusOverlay,
            MaterialTextView boldLabel,
            MaterialTextView firstText,
            MaterialTextView secondText) {
        super(0, rootView, component);
        this.actionLabel = actionLabel;
        this.iconLabel = iconLabel;
        this.fourthText = fourthText;
        this.focusOverlay = focusOverlay;
        this.boldLabel = boldLabel;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /** layout_depot_summary, the depot's totals row. */
    public static DetailBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Returns the generated subclass for this layout id. The caller casts nothing because the
        // return type is inferred.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558597, parent, attachToParent);
    }

    // The names DepotAdapter uses, after the text each setter writes.
    public MaterialTextView getThirdText() { return fourthText; }
    /**
     * Returns firstText, which DetailBinding2.e() fills from secondaryText. In the same way,
     * actionLabel carries actionText, secondText carries quaternaryText, and iconLabel carries
     * tertiaryText.
     */
    public MaterialTextView getTodayPerformanceAbsoluteValue() { return firstText; }
    public MaterialTextView getAllPerformanceAbsoluteValue() { return actionLabel; }
    public MaterialTextView getTodayPerformancePercentValue() { return secondText; }
    public MaterialTextView getAllPerformancePercentValue() { return iconLabel; }
}
