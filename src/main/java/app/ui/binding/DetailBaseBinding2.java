package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a detail row with twelve final views and seven bindable values; subclasses supply every
 * setter.
 */
public abstract class DetailBaseBinding2 extends c0.o_2 {
    public static final int DEFAULT_INDEX = 0;
    public final MaterialTextView primaryText;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView secondaryText;

    public final View divider;

    public final Group groupOne;

    public final Group groupTwo;

    public final ImageView iconView;

    public final MaterialTextView valueText;

    public final TextView hintText;

    public final MaterialTextView subtitleText;

    public final View separator;

    public final MaterialTextView footerText;
    /** The percentage row that callers colour after binding: the secondary text. */
    public final MaterialTextView percentage;

    /**
     * These are public and mutable so subclass setters can assign them; colorValue is the only
     * non-String value.
     */
    public String subtitle;
    public String description;
    public String title;
    public String status;
    public String extra;
    public Integer colorValue;
    public String label;

    /**
     * @param DataBindingComponent the data binding component used to inject data.
     * @param root                 the root view containing the data binding parameters.
     * @param primaryText              A primaryText in the root view
     * @param rootLayout           A rootLayout in the root view
     * @param divider              A divider in the root view
     * @param groupOne              A groupOne in the root view
     * @param groupTwo              A groupTwo in the root view
     * @param valueText               A valueText in the root view
     */
    public DetailBaseBinding2(c0.d_2 DataBindingComponent,
            View root,
            MaterialTextView primaryText,
            ConstraintLayout rootLayout,
            MaterialTextView secondaryText,
            View divider,
            Group groupOne,
            Group groupTwo,
            ImageView iconView,
            MaterialTextView valueText,
            TextView hintText,
            MaterialTextView subtitleText,
            View separator,
            MaterialTextView footerText) {
        super(0, root, DataBindingComponent);
        this.primaryText = primaryText;
        this.rootLayout = rootLayout;
        this.secondaryText = secondaryText;
        this.divider = divider;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.iconView = iconView;
        this.valueText = valueText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.separator = separator;
        this.footerText = footerText;
        this.percentage = secondaryText;
    }

    /**
     * Every setter takes a String or an Integer, so null can reach any of them.
     */
    public abstract void setDescription(String description);

    public abstract void setCaption(String caption);

    public abstract void setStatus(String status);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setColor(Integer color);

    public abstract void setLabel(String label);
}
