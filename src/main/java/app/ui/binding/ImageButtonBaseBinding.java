/*
 * Abstract binding that keeps an ImageButton and a TextView from its layout and declares no bound
 * values. FooterBinding supplies the update hooks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import c0.d_2;
import c0.o_2;

public abstract class ImageButtonBaseBinding extends o_2 {

    public static final int NONE;

    public final ImageButton iconButton;

    public final TextView iconLabel;

    static {
        NONE = 0;
    }

    public ImageButtonBaseBinding(d_2 ccomponent, View rootView, ImageButton iconButton, TextView iconLabel) {
        super(0, rootView, ccomponent);
        this.iconButton = iconButton;
        this.iconLabel = iconLabel;
    }
}
