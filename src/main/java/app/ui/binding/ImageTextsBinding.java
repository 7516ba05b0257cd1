/*
 * Abstract binding for an icon with title, subtitle and amount texts. It keeps the views and the
 * three strings and leaves the setters to a subclass; ImageThreeTextBinding implements them with
 * one dirty bit each.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

public abstract class ImageTextsBinding extends c0.o_2 {
    public static final int NONE = 0;

    /**
     * Written by the subclass's setters and read when bindings execute; this class never assigns
     * them.
     */
    public String subtitle;
    public String amount;
    public String title;

    public final ImageView iconView;
    public final MaterialTextView amountView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView titleView;

    public ImageTextsBinding(c0.d_2 bindingComponent,
        View root, ImageView oIconView,
        MaterialTextView oTitleView,
        MaterialTextView oSubtitleView, MaterialTextView oAmountView) {
        super(0, root, bindingComponent);
        this.iconView = oIconView;
        this.titleView = oTitleView;
        this.subtitleView = oSubtitleView;
        this.amountView = oAmountView;
    }


    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setAmount(String amount);
}
