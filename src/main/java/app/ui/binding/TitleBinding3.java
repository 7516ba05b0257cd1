/*
 * Abstract base that stores three MaterialTextViews passed to its constructor, whose parameter
 * names are shifted: primaryText becomes titleView and titleText becomes subtitleView, while
 * valueText is stored as valueView, which getCountView also returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import c0.d_2;
import c0.o_2;

import com.google.android.material.textview.MaterialTextView;

public abstract class TitleBinding3 extends o_2 {
    public static final int FLAG_NONE = 0;
    @NonNull
    public final MaterialTextView subtitleView;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialTextView valueView;

    public TitleBinding3(d_2 bindings, View root, MaterialTextView primaryText, MaterialTextView titleText, MaterialTextView valueText) {
        super(0, root, bindings);
        this.titleView = primaryText;
        this.subtitleView = titleText;
        this.valueView = valueText;
    }

    /** The value view, under the name the depot header rows use for the depot count. */
    public MaterialTextView getCountView() { return valueView; }
}
