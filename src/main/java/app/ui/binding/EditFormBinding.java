/*
 * Binds an edit form with a label, helper text and name, email and phone inputs; the email and
 * phone inputs also have hints. Each of seven string ids in t() stores its value, ORs a distinct
 * bit from 1 to 64 into dirtyFlags, and calls d() and p(). e() then writes each view whose own bit
 * or the full-rebind bit 128 is set. The three text watchers are attached only on a pass that
 * includes bit 128, which k() sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import adapter.BindingAdapters;

public final class EditFormBinding extends FormBaseBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * The listeners are read only in the bit-128 branch of e(). A listener assigned later is not
     * attached until a pass with bit 128 set.
     */
    public ViewListener emailListener;
    public ViewListener nameListener;
    public ViewListener phoneListener;
    public long dirtyFlags;

    static {
        // Each key is paired with a distinct slot from 8 to 18.
        viewIds.put(2131362928, 8);
        viewIds.put(2131362655, 9);
        viewIds.put(2131362902, 10);
        viewIds.put(2131362501, 11);
        viewIds.put(2131362592, 12);
        viewIds.put(2131361922, 13);
        viewIds.put(2131362509, 14);
        viewIds.put(2131363035, 15);
        viewIds.put(2131363036, 16);
        viewIds.put(2131362016, 17);
        viewIds.put(2131362791, 18);
    }

    public EditFormBinding(c0.d_2 bindingcomponent, View view, MaterialTextView materialtextview, MaterialTextView materialtextview1, ConstraintLayout constraintlayout, TextInputEditText textinputedittext, TextInputEditText textinputedittext1, TextInputEditText textinputedittext2, View view1, TextInputLayout textinputlayout, TextInputLayout textinputlayout1) {
        super(bindingcomponent, view, materialtextview, materialtextview1, constraintlayout, textinputedittext, textinputedittext1, textinputedittext2, view1, textinputlayout, textinputlayout1);
    }

    @Override
    public final void e() {
        long l;
        String s;
        String s1;
        String s2;
        String s3;
        String s4;
        String s5;
        String s6;
        // Copying and clearing under the lock keeps the bit of any setter that runs later for the
        // next pass.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        s = labelText;
        s1 = emailText;
        s2 = emailHint;
        s3 = nameText;
        s4 = phoneText;
        s5 = phoneHint;
        s6 = helperText;
        // Bits: 1 label, 2 email text, 4 email hint, 8 name, 16 phone text, 32 phone hint, 64
        // helper, 128 full rebind; each mask below is one field bit plus 128. Example: after
        // setPhoneText alone the bits are 16, so only 144 & 16 is nonzero and only phoneInput is
        // written.
        if ((l & 192L) != 0L) {
            BindingAdapters.setText(helperView, s6);
        }
        if ((129L & l) != 0L) {
            BindingAdapters.setText(labelView, s);
        }
        if ((136L & l) != 0L) {
            BindingAdapters.setText(nameInput, s3);
        }
        // 128 alone gates the watchers, so no field bit ever re-attaches them.
        if ((128L & l) != 0L) {
            BindingAdapters.setTextWatcher(nameInput, null, nameListener);
            BindingAdapters.setTextWatcher(phoneInput, null, emailListener);
            BindingAdapters.setTextWatcher(emailInput, null, phoneListener);
        }
        if ((144L & l) != 0L) {
            BindingAdapters.setText(phoneInput, s4);
        }
        if ((130L & l) != 0L) {
            BindingAdapters.setText(emailInput, s1);
        }
        if ((160L & l) != 0L) {
            // The hints go straight to the TextInputLayout rather than through BindingAdapters.
            phoneLayout.setHint(s5);
        }
        if ((132L & l) != 0L) {
            emailLayout.setHint(s2);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * k() replaces all bits with 128 rather than ORing it in. The next e() still writes every
     * view, because 128 passes every mask.
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 128L;
        }
        p();
    }

    /**
     * Returns false for every child change report.
     */
    @Override
    public final boolean n(int i, int i1, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String s) {
        // Label, email hint, phone hint and helper are stored inline here. Email, name and phone
        // text go through public setters that do the same three steps. Unknown ids return false.
        if (18 == i) {
            labelText = s;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            d(18);
            p();
            return true;
        }
        if (74 == i) {
            setEmailText(s);
            return true;
        }
        if (73 == i) {
            emailHint = s;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            d(73);
            p();
            return true;
        }
        if (36 == i) {
            setNameText(s);
            return true;
        }
        if (76 == i) {
            setPhoneText(s);
            return true;
        }
        if (72 == i) {
            phoneHint = s;
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            d(72);
            p();
            return true;
        }
        if (19 == i) {
            helperText = s;
            synchronized (this) {
                dirtyFlags |= 64L;
            }
            d(19);
            p();
            return true;
        }
        return false;
    }

    /**
     * The value is stored before the bit is set under the lock, so e(), which reads under the same
     * lock, sees the value together with its bit.
     */
    public final void setNameText(String s) {
        nameText = s;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        d(36);
        p();
    }

    public final void setEmailText(String s) {
        emailText = s;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        d(74);
        p();
    }

    public final void setPhoneText(String s) {
        phoneText = s;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        d(76);
        p();
    }
}
