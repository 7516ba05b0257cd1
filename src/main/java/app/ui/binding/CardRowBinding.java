/*
 * Abstract holder for a card row's views: two ConstraintLayouts, two MaterialTextViews, the card,
 * two ImageViews and a FrameLayout found by id in the root. It keeps the primaryText and
 * secondaryText fields that subclasses such as CardItemBinding2 read in their update pass. It
 * declares the two setters they implement. inflate() goes through DataBindingUtil with a fixed
 * layout resource id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class CardRowBinding extends c0.o_2 {

    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Written by the subclass setters and read by their update pass; null until a setter runs.
     */
    public String secondaryText;

    public String primaryText;

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout innerLayout;

    public final MaterialTextView secondaryTextView;

    public final MaterialTextView primaryTextView;

    public final MaterialCardView card;

    public final ImageView icon;

    public final ImageView badge;

    /** The row's ad slot (ad_container), looked up in the root. */
    public final android.widget.FrameLayout adContainer;

    public CardRowBinding(c0.d_2 bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout innerLayout, MaterialTextView secondaryTextView, MaterialTextView primaryTextView, MaterialCardView card, ImageView icon, ImageView badge) {
        super(0, root, bindingComponent);
        // findViewById returns null when the root holds no view with that id, so adContainer may
        // be null and callers should check it.
        this.adContainer = root.findViewById(de.oblefen.net.R.id.ad_container);
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.secondaryTextView = secondaryTextView;
        this.primaryTextView = primaryTextView;
        this.card = card;
        this.icon = icon;
        this.badge = badge;
    }

    public abstract void setSecondaryText(String str);

    public abstract void setPrimaryText(String str);

    /** Inflates or binds layout_news_overview_video_item. */
    public static CardRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the return type. If the layout is bound to a class that
        // is not a CardRowBinding, the cast at this call throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558638, parent, attachToParent);
    }
}
