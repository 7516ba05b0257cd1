/*
 * Thin abstract base that forwards its three constructor arguments unchanged to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class FragmentHostBindingBase extends BindingBase {
    public static final int ID_DEFAULT = 0;

    public FragmentHostBindingBase(int resId, View rootView, Object args) {
        super(resId, rootView, args);
    }
}
