/*
 * Abstract base that keeps one LinearLayout as containerLayout; unlike the d_2-based bases it
 * takes an androidx DataBindingComponent, and it passes 0 as the first o_2 argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import c0.d_2;
import c0.o_2;

public abstract class ContainerBinding2 extends o_2 {
    @NonNull
    public final LinearLayout containerLayout;

    public ContainerBinding2(androidx.databinding.DataBindingComponent bindings, View root, LinearLayout containerLayout2) {
        super(0, root, bindings);
        this.containerLayout = containerLayout2;
    }
}
