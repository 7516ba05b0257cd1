/*
 * Base for a binding with a LinearLayout container and a ViewAccessibility header. SectionBinding
 * supplies the concrete behaviour, and inflate hands a fixed layout id to DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearBinding extends c0.o_2 {
    public static final int DEFAULT_ID;

    public final LinearLayout containerLayout;
    /**
     * listHeader can be null, because SectionBinding passes null when its header slot is null.
     */
    public final ViewAccessibility listHeader;

    static {
        DEFAULT_ID = 0;
    }

    public LinearBinding(c0.d_2 bindingcomponent, View view, LinearLayout containerLayout, ViewAccessibility listHeader) {
        super(0, view, bindingcomponent);
        this.containerLayout = containerLayout;
        this.listHeader = listHeader;
    }

    /** Inflates or binds layout_instrument_news. */
    public static LinearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558616, parent, attachToParent);
    }
}
