/*
 * Abstract holder for a badge row's icon and label views and for the title and icon-visibility
 * values that the concrete BadgeTextBinding writes into them. The static inflate always returns
 * that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import c0.d_2;
import c0.o_2;

public abstract class BadgeBinding extends o_2 {
    public static final int LOCAL_ID = 0;
    public final ImageView icon;
    public final MaterialTextView label;
    public String title;
    public Integer iconVisibility;

    public BadgeBinding(d_2 obj, View view, ImageView imageView, MaterialTextView materialTextView) {
        super(LOCAL_ID, view, obj);
        this.icon = imageView;
        this.label = materialTextView;
    }

    public abstract void setIconVisibility(Integer num);

    public abstract void setTitle(String str);

    /** Inflates item_badge (a depot row; not a mapped data-binding layout) and binds it. */
    public static BadgeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout
        // parameters. The view is added by hand only when attachToParent is true and parent is
        // non-null, so a null parent never gets the view attached.
        View view = inflater.inflate(de.oblefen.net.R.layout.item_badge, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new BadgeTextBinding(view);
    }
}
