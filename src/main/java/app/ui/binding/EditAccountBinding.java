/*
 * Concrete login-form binding for a scroll-view layout. It builds sixteen view slots by id, hands
 * seven of them to LoginFormBinding and binds no data variables. As a result e() only clears the
 * pending mask under the lock and t() accepts any id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import c0.o_2;

public final class EditAccountBinding extends LoginFormBinding {
    /**
     * Ids for slots 1 to 15. Slots 1 to 7 and 9 are not passed to the base, which keeps only slots
     * 8 and 10 to 15.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362756, 1);
        sparseIntArray.put(2131362928, 2);
        sparseIntArray.put(2131362440, 3);
        sparseIntArray.put(2131363118, 4);
        sparseIntArray.put(2131363119, 5);
        sparseIntArray.put(2131363129, 6);
        sparseIntArray.put(2131363039, 7);
        sparseIntArray.put(2131362190, 8);
        sparseIntArray.put(2131363043, 9);
        sparseIntArray.put(2131362195, 10);
        sparseIntArray.put(2131362616, 11);
        sparseIntArray.put(2131363000, 12);
        sparseIntArray.put(2131362538, 13);
        sparseIntArray.put(2131362026, 14);
        sparseIntArray.put(2131362791, 15);
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        p();
    }

    public EditAccountBinding(View view) {
        this(view, o_2.m(view, 16, null, viewIdMap));
    }

    private EditAccountBinding(View view, Object[] objArr) {
        // Through LoginFormBinding's parameter order, the slots map as 14 signInButton, 8
        // emailInput, 10 passwordInput, 13 registerButton, 11 errorText, 15 progressIndicator and
        // 12 rememberSwitch.
        super(null, view, (MaterialButton) objArr[14], (TextInputEditText) objArr[8], (TextInputEditText) objArr[10], (MaterialButton) objArr[13], (TextView) objArr[11], (CircularProgressIndicator) objArr[15], (Switch) objArr[12]);
        // k() below replaces this with 1, which i() then reports as a pending refresh.
        this.dirtyFlags = -1L;
        ((NestedScrollView) objArr[0]).setTag(null);
        s(view);
        k();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        return true;
    }
}
