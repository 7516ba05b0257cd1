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

    /** The recommendation widget's shared instance, made once by the fetch. */
    public static WrapperAdapter instance;

    /** What the instance hands its work to. */
    public Object delegate;

    /** A holder of kind [sourceId] without a binding; the flag is not used. */
    public WrapperAdapter(int sourceId, boolean flag) {
        this(null, sourceId);
    }

    @Override
    public void g() {
        if (sourceId == 14 && binding instanceof EditFormBinding) {
            EditFormBinding form = (EditFormBinding) binding;
            form.setPhoneText(a_2.v(form.phoneInput));
        }
    }
}
