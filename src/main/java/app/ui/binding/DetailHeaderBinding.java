/*
 * Abstract holder for a list row made of twenty views passed in by the constructor, plus eight
 * text fields and eight abstract setters that a subclass implements. inflate() creates it through
 * DataBindingUtil with a fixed layout id, either detached or against a parent. The methods at the
 * end give the row's setters and views the names a list adapter uses. Each one only forwards to a
 * numbered setter or returns one of the stored views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

public abstract class DetailHeaderBinding extends c0.o_2 {

    public static final int defaultIndex;

    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final View divider;
    public final MaterialTextView valueView;
    public final ImageView iconView;
    public final LinearLayout contentLayout;
    public final MaterialTextView captionView;
    public final MaterialTextView footerView;
    public final ProgressBar firstProgress;
    public final ProgressBar secondProgress;
    public final ProgressBar thirdProgress;
    public final MaterialTextView labelOne;
    public final MaterialTextView labelTwo;
    public final MaterialTextView labelThree;
    public final MaterialTextView labelFour;
    public final MaterialTextView labelFive;
    public final MaterialTextView labelSix;
    public final View separatorOne;
    public final View separatorTwo;
    public final View separatorThree;

    /**
     * Storage for the values the numbered setters receive. This class never reads them, so what
     * each one shows is decided by the subclass's update code.
     */
    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;

    static {
        defaultIndex = 0;
    }

    /**
     * Arguments are stored in order without checks, so a null view argument leaves its field null
     * and the matching getter below returns null.
     */
    public DetailHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, View view2, MaterialTextView materialTextView3, ImageView imageView, LinearLayout linearLayout, MaterialTextView materialTextView4, MaterialTextView materialTextView5, ProgressBar progressBar, ProgressBar progressBar2, ProgressBar progressBar3, MaterialTextView materialTextView6, MaterialTextView materialTextView7, MaterialTextView materialTextView8, MaterialTextView materialTextView9, MaterialTextView materialTextView10, MaterialTextView materialTextView11, View view3, View view4, View view5) {
        super(0, view, bindingComponent);
        this.titleView = materialTextView;
        this.subtitleView = materialTextView2;
        this.divider = view2;
        this.valueView = materialTextView3;
        this.iconView = imageView;
        this.contentLayout = linearLayout;
        this.captionView = materialTextView4;
        this.footerView = materialTextView5;
        this.firstProgress = progressBar;
        this.secondProgress = progressBar2;
        this.thirdProgress = progressBar3;
        this.labelOne = materialTextView6;
        this.labelTwo = materialTextView7;
        this.labelThree = materialTextView8;
        this.labelFour = materialTextView9;
        this.labelFive = materialTextView10;
        this.labelSix = materialTextView11;
        this.separatorOne = view3;
        this.separatorTwo = view4;
        this.separatorThree = view5;
    }

    public abstract void setFifthText(String str);

    public abstract void setSixthText(String str);

    public abstract void setSeventhText(String str);

    public abstract void setEighthText(String str);

    public abstract void setFirstText(String str);

    public abstract void setSecondText(String str);

    public abstract void setThirdText(String str);

    public abstract void setFourthText(String str);

    /** Inflates or binds layout_watchlist_item. */
    public static DetailHeaderBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and false, the inflated root has no parent, and LayoutInflater
        // ignores its layout_ attributes because no parent can create LayoutParams. Use the
        // three-argument overload when the row goes into a list.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558676, null, false);
    }

    /** layout_watchlist_item, one instrument row of a watchlist. */
    public static DetailHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Passing the list as parent with false sizes the row with the parent's LayoutParams but
        // leaves adding it to the caller, which is what a RecyclerView adapter expects.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558676, parent, attachToParent);
    }

    // The names DepotAdapter uses for the watchlist row: the setters forward to the text each
    // view shows; the views with a column title as tag are the ones a column setting hides, so each
    // value goes to the view tagged with its column's title (the name to Name, the notes to Notiz).
    public void setTitleText(String text) { setSeventhText(text); }
    /**
     * These aliases only forward, so setPrimaryText and setFirstText reach the same subclass code
     * and either name may be used.
     */
    public void setPrimaryText(String text) { setFirstText(text); }
    public void setActionText(String text) { setSixthText(text); }
    public void setSecondaryText(String text) { setFifthText(text); }
    public void setQuaternaryText(String text) { setThirdText(text); }
    public void setMarketText(String text) { setEighthText(text); }
    public void setValueText(String text) { setFourthText(text); }
    /**
     * The getters return the constructor's views by position. getTodayPerformanceAbsolute is the
     * second text view argument, and getAllPerformancePercent is the text view passed right after
     * the divider.
     */
    public MaterialTextView getTodayPerformanceAbsolute() { return subtitleView; }
    public MaterialTextView getAllPerformanceAbsolute() { return labelFour; }
    public MaterialTextView getTodayPerformancePercent() { return footerView; }
    public MaterialTextView getAllPerformancePercent() { return valueView; }
    /**
     * labelSix, the last text view argument, is the one returned for notes.
     */
    public MaterialTextView getNotesText() { return labelSix; }
    public ImageView getLimitIcon() { return iconView; }
    public LinearLayout getRatingsContainer() { return contentLayout; }
    /**
     * The three ProgressBars come in the order positive, neutral, negative, which matches the
     * count labels labelOne to labelThree returned below.
     */
    public ProgressBar getPositiveBar() { return firstProgress; }
    public ProgressBar getNeutralBar() { return secondProgress; }
    public ProgressBar getNegativeBar() { return thirdProgress; }
    public MaterialTextView getPositiveCount() { return labelOne; }
    public MaterialTextView getNeutralCount() { return labelTwo; }
    public MaterialTextView getNegativeCount() { return labelThree; }
}
