/*
 * Binds a text input layout with no data expressions. The view is split into two slots: slot 0
 * becomes the TextInputLayout passed up as contentView, and slot 1 is the edit text. k() then sets
 * the flags to 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding extends AbstractViewBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131362189, 1);
    }

    /**
     * -1 makes i() report pending work from construction until k() stores 1.
     */
    public long dirtyFlags = -1L;

    public InputFieldBinding(View view) {
        this(view,
                c0.o_2.m(view, 2, null, VIEW_IDS));
    }

    private InputFieldBinding(View view, Object[] objArray) {
        super(null, view, (TextInputLayout) objArray[0]);
        TextInputEditText textInputEditText = (TextInputEditText) objArray[1];
        contentView.setTag(null);
        s(view);
        k();
    }

    @Override
    public void e() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean i() {
        synchronized (this) {
            // Returns false only when the flags are zero. The true result sits outside the lock,
            // which does not change what is returned.
            if (dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public void k() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        p();
    }

    @Override
    public boolean t(int variableId, String value) {
        return true;
    }

    @Override
    public boolean n(int localFieldId, int bindingId, Object obj) {
        return false;
    }
}
