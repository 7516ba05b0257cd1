/*
 * Abstract base for a header with ten text views, a Group and the root layout, plus nine string
 * fields and nine abstract setters for a subclass to implement. The constructor only stores the
 * views, so which string ends up in which view is left to the subclass. The static inflate builds
 * an instance through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import c0.d_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class SummaryBinding2 extends o_2 {
    public static final int ROOT_FLAG = 0;
    public String amountText;
    public String badgeText;
    public String detailText;
    public String extraText;
    public String footerText;
    public String labelText;
    public String noteText;
    public String primaryText;
    public String statusText;
    @NonNull
    public final MaterialTextView amountView;
    @NonNull
    public final MaterialTextView badgeView;
    @NonNull
    public final MaterialTextView captionView;
    @NonNull
    public final Group detailGroup;
    @NonNull
    public final MaterialTextView footerView;
    @NonNull
    public final MaterialTextView labelView;
    @NonNull
    public final MaterialTextView noteView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView valueView;
    @NonNull
    public final MaterialTextView hintView;

    public abstract void setAmount(String amount);

    public abstract void setBadge(String badge);

    public abstract void setDetail(String label);

    public abstract void setExtra(String label);

    public abstract void setFooter(String footer);

    public abstract void setLabel(String label);

    public abstract void setNote(String note);

    public abstract void setPrimaryText(String primaryText);

    public abstract void setStatus(String status);

    /**
     * Inside this constructor, primaryText, statusText, badgeText, extraText and detailText name
     * the view parameters, not the string fields of the same name. Every assignment here therefore
     * writes a view field, and the string fields keep their default null.
     */
    public SummaryBinding2(androidx.databinding.DataBindingComponent bindings, View root, MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView trailingText, MaterialTextView primaryText, MaterialTextView leadingText, MaterialTextView statusText, MaterialTextView badgeText, Group detailContent, MaterialTextView extraText, MaterialTextView detailText, MaterialTextView extraLabel, ConstraintLayout rootLayout2) {
        super(0, root, bindings);
        this.titleView = titleText;
        this.subtitleView = subtitleText;
        // Several parameters land in fields with other names: trailingText goes to labelView,
        // primaryText to valueView, leadingText to hintView, statusText to captionView, extraText
        // to amountView, detailText to noteView and extraLabel to footerView.
        this.labelView = trailingText;
        this.valueView = primaryText;
        this.hintView = leadingText;
        this.captionView = statusText;
        this.badgeView = badgeText;
        this.detailGroup = detailContent;
        this.amountView = extraText;
        this.noteView = detailText;
        this.footerView = extraLabel;
        this.rootLayout = rootLayout2;
    }

    /** Inflates or binds layout_instrument_header. */
    public static SummaryBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558614, parent, attachToParent);
    }
}
