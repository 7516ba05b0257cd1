/*
 * Abstract binding for layout_push_alerts_subscription_item that holds a SwitchMaterial. It also
 * holds the title, subtitle and enabled values, which subclasses fill through the three abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchBinding extends c0.o_2 {
    public static final int DEFAULT_FLAGS;
    public final SwitchMaterial toggle;

    public String title;
    public String subtitle;
    /**
     * A Boolean, so it can also be null, not only true or false.
     */
    public Boolean enabled;

    public SwitchBinding(c0.d_2 ctx, View view, SwitchMaterial toggle) {
        super(DEFAULT_FLAGS, view, ctx);
        this.toggle = toggle;
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public abstract void setChecked(Boolean enabled);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String description);

    /** Inflates or binds layout_push_alerts_subscription_item. */
    public static SwitchBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558654, null, false);
    }

    public static SwitchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, 2131558654, parent, attachToParent);
    }
}
