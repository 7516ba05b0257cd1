/*
 * Abstract base that passes its three constructor arguments straight to BindingBase.
 */
package app.ui.binding;

import android.view.View;

import databinding.BindingBase;

public abstract class SimpleBindingBase extends BindingBase {
    public SimpleBindingBase(int resId, View rootView, Object args) {
        super(resId, rootView, args);
    }
}
