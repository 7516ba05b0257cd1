/*
 * Declares the views of a card item (a root ConstraintLayout, two text views, a card and an image)
 * and the title and subtitle values that a subclass such as CardItemBinding3 writes into them,
 * leaving the setters abstract. The static inflate passes a layout resource id to
 * DataBindingUtil.inflate and returns the binding it produces.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class CardItemBindingBase extends o_2 {
    public static final int BIND_ID_NONE = 0;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    /**
     * In CardItemBinding3, assigning title or subtitle directly raises no pending bit, so the view
     * is only rewritten when the value goes through setTitle or setSubtitle.
     */
    public String title;
    public String subtitle;

    public CardItemBindingBase(d_2 bindingComponent, View root, ConstraintLayout rootLayout, MaterialTextView titleView, MaterialTextView subtitleView, MaterialCardView cardView, ImageView imageView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    /** Inflates or binds layout_share_video_item. */
    public static CardItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558656, parent, attachToParent);
    }
}
