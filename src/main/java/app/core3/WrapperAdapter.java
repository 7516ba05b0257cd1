package app.core3;

import a.a_2;
import app.ui.binding.EditFormBinding;
import app.ui.binding.ViewListener;

/**
 * Generated two-way listener: copies an input's text back into its binding. The source id names
 * the input (14: the phone input of the edit form).
 */
public final class WrapperAdapter implements ViewListener {
    public final Object binding;
    public final int sourceId;

    public WrapperAdapter(Object binding, int sourceId) {
        this.binding = binding;
        this.sourceId = sourceId;
    }

    @Override
    public void g() {
        if (sourceId == 14 && binding instanceof EditFormBinding) {
            EditFormBinding form = (EditFormBinding) binding;
            form.setPhoneText(a_2.v(form.phoneInput));
        }
    }
}
