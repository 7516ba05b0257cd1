/*
 * Abstract binding for a three-text card. It holds the headline, caption and subtitle values,
 * which are set through abstract setters, and keeps the labels they are written to. The spacer,
 * icon and frame views are kept for direct access. CardBinding implements the setters and the
 * update pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class DetailCardBaseBinding extends o_2 {

    public static final int NONE;

    /**
     * Written through setSubtitle, which in CardBinding also marks bit 4 so that the next pass
     * copies it to subtitleLabel.
     */
    public String subtitle;

    public String headline;

    public String caption;

    public final FrameLayout cardContainer;

    public final MaterialTextView captionLabel;

    public final MaterialTextView headlineLabel;

    public final View spacerView;

    public final View statusIcon;

    public final MaterialTextView subtitleLabel;

    public final View topSpacer;

    static {
        NONE = 0;
    }

    /**
     * Parameter order starts with subtitleLabel and headlineLabel and differs from field order.
     * CardBinding passes its arguments through in the same order.
     */
    public DetailCardBaseBinding(d_2 component, View rootView, MaterialTextView subtitleLabel, MaterialTextView headlineLabel, View topSpacer, View statusIcon, FrameLayout cardContainer, View spacerView, MaterialTextView captionLabel) {
        super(0, rootView, component);
        this.subtitleLabel = subtitleLabel;
        this.headlineLabel = headlineLabel;
        this.topSpacer = topSpacer;
        this.statusIcon = statusIcon;
        this.cardContainer = cardContainer;
        this.spacerView = spacerView;
        this.captionLabel = captionLabel;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setHeadline(String headline);

    public abstract void setCaption(String caption);

    /** Inflates or binds layout_low_high_view. */
    public static DetailCardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the concrete binding generated for this layout id.
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558630, parent, attachToParent);
    }
}
