/*
 * Abstract base for the instrument detail binding. It holds twenty-three views captured by the
 * constructor and eleven text fields that the abstract setters fill and a subclass such as
 * DetailFullBinding applies. The getters at the end expose some of these views under second names,
 * so code using them reaches the same objects as the public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class DetailBinding extends o_2 {
    public static final int DEFAULT_ID = 0;

    public final LinearLayout headerLayout;
    public final ImageView iconView;
    public final MaterialTextView changeView;
    public final MaterialTextView labelView;
    public final MaterialTextView labelView2;
    public final MaterialTextView labelView3;
    public final MaterialTextView labelView4;
    public final MaterialTextView labelView5;
    public final MaterialTextView labelView6;
    public final MaterialTextView noteView;
    public final MaterialTextView percentView;
    public final MaterialTextView priceView;
    public final MaterialTextView statusView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;
    public final MaterialTextView volumeView;
    public final View dividerBottom;
    public final View dividerMiddle;
    public final View dividerTop;
    public final View dividerView;
    public final ProgressBar progressBar;
    public final ProgressBar progressBar2;
    public final ProgressBar progressBar3;
    public String amountText;
    public String changeText;
    public String currencyText;
    public String dateText;
    public String hintText;
    public String marketText;
    public String noteText;
    public String priceText;
    public String statusText;
    public String titleText;
    public String valueText;

    /**
     * After bindingComponent and the root view, the 23 views arrive as title, subtitle, divider,
     * price, icon, header, change, percent, the three progress bars, labels one to six, top,
     * middle and bottom dividers, volume, status and note. DetailFullBinding passes them from
     * fixed array slots in this order.
     */
    public DetailBinding(final d_2 bindingComponent, final View view, final MaterialTextView titleView, final MaterialTextView subtitleView, final View dividerView, final MaterialTextView priceView, final ImageView iconView, final LinearLayout headerLayout, final MaterialTextView changeView, final MaterialTextView percentView, final ProgressBar progressBar, final ProgressBar progressBar2, final ProgressBar progressBar3, final MaterialTextView labelView, final MaterialTextView labelView2, final MaterialTextView labelView3, final MaterialTextView labelView4, final MaterialTextView labelView5, final MaterialTextView labelView6, final View dividerTop, final View dividerMiddle, final View dividerBottom, final MaterialTextView volumeView, final MaterialTextView statusView, final MaterialTextView noteView) {
        super(0, view, bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
        this.priceView = priceView;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.changeView = changeView;
        this.percentView = percentView;
        this.progressBar = progressBar;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.labelView = labelView;
        this.labelView2 = labelView2;
        this.labelView3 = labelView3;
        this.labelView4 = labelView4;
        this.labelView5 = labelView5;
        this.labelView6 = labelView6;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.volumeView = volumeView;
        this.statusView = statusView;
        this.noteView = noteView;
    }

    /**
     * In DetailFullBinding, each of these eleven setters stores its text, sets one dirty bit and
     * calls d and p with its binding id.
     */
    public abstract void setHintText(final String p0);

    public abstract void setPriceText(final String p0);

    public abstract void setChangeText(final String p0);

    public abstract void setValueText(final String p0);

    public abstract void setNoteText(final String p0);

    public abstract void setStatusText(final String p0);

    public abstract void setMarketText(final String p0);

    public abstract void setDateText(final String p0);

    public abstract void setCurrencyText(final String p0);

    public abstract void setAmountText(final String p0);

    public abstract void setTitleText(final String p0);

    /** layout_depot_item, one instrument row of a depot. */
    public static DetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil inflates the layout into parent, attaching it only when attachToParent
        // is true, and returns the binding for that layout.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558592, parent, attachToParent);
    }

    // The names DepotInstrumentViewHolder uses, after the text each view shows.
    public MaterialTextView getWorthToday() { return priceView; }
    /**
     * These return the same view objects that DetailFullBinding.e() writes to, so text set through
     * a getter can be replaced on the next pass. For example, titleView also receives dateText,
     * labelView5 changeText, noteView statusText, volumeView marketText, subtitleView
     * currencyText, labelView6 valueText and statusView noteText.
     */
    public MaterialTextView getAllPerformanceAbsolute() { return titleView; }
    public MaterialTextView getTodayPerformanceAbsolute() { return labelView5; }
    public MaterialTextView getWorthAll() { return noteView; }
    public MaterialTextView getTodayPerformancePercent() { return volumeView; }
    public MaterialTextView getAllPerformancePercent() { return subtitleView; }
    public MaterialTextView getWorth() { return labelView6; }
    public MaterialTextView getInstrumentInfo() { return statusView; }
}
