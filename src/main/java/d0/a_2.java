// androidx.databinding.adapters.CompoundButtonBindingAdapter's checked-change listener under its R8 name d0.a_2:
// a change of the checked state tells the two-way binding (kind 0).
package d0;

import android.widget.CompoundButton;

public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    private final c0.f_2 attrChanged;
    private final int kind;

    public a_2(c0.f_2 attrChanged, int kind) {
        this.attrChanged = attrChanged;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (attrChanged != null) attrChanged.g();
    }
}
