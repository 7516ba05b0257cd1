/*
 * Base binding for a row with a title text, three ImageViews and a divider view, all held as final
 * fields set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.textview.MaterialTextView;

import databinding.BindingBase;
import databinding.BindingComponent;

public abstract class ImageRowBindingBase extends BindingBase {
    public static final int ID_DEFAULT = 0;
    public final View divider;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final MaterialTextView titleView;

    /**
     * Unlike the other bases here, the component parameter is typed as the androidx
     * DataBindingComponent; it is passed straight to BindingBase.
     */
    public ImageRowBindingBase(androidx.databinding.DataBindingComponent component, View view, MaterialTextView titleView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, View divider) {
        super(0, view, component);
        this.titleView = titleView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.divider = divider;
    }
}
