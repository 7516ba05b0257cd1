/*
 * Binds two strings, leftText and rightText inherited from TextPairBindingBase, to two text views
 * through a bit mask of pending changes. setLeftText sets bit 1, setRightText bit 2 and k() bit 4.
 * e() takes and clears the mask under the lock, then writes each view whose own bit or bit 4 is
 * set. t() routes variable 111 to the left text and 116 to the right.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.o_2;

public final class TitleSubtitleBinding extends TextPairBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362895, 3);
    }

    @Override
    public final void e() {
        String str;
        String str2;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after setRightText alone the mask is 2, so 2 & 6 is 2 and the right view is
        // written, while 2 & 5 is 0 and the left view keeps its text. After k() the mask is 4 and
        // both views are written.
        long j2 = j & 6;
        if (j2 != 0) {
            str = this.rightText;
        } else {
            str = null;
        }
        if ((j & 5) != 0) {
            str2 = this.leftText;
        } else {
            str2 = null;
        }
        if ((j & 5) != 0) {
            a_2.E(this.leftView, str2);
        }
        if (j2 != 0) {
            a_2.E(this.rightView, str);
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
            this.dirtyFlags = 4L;
        }
        p();
    }

    public TitleSubtitleBinding(View view) {
        this(view, bindViews(view));
    }

    private TitleSubtitleBinding(View view, Object[] objArr) {
        // Slot 2 becomes leftView and slot 1 rightView, and slot 0 is cast to the root
        // ConstraintLayout.
        super(null, view, (MaterialTextView) objArr[2], (MaterialTextView) objArr[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.leftView.setTag(null);
        this.rightView.setTag(null);
        s(view);
        k();
    }

    private static Object[] bindViews(View view) {
        // Four slots are built. Slots 0 to 2 feed the constructor, and slot 3, the only id in
        // viewIdMap, is handed to ViewAccessibility.bind when non-null.
        Object[] m = o_2.m(view, 4, null, viewIdMap);
        View view2 = (View) m[3];
        if (view2 != null) {
            ViewAccessibility.bind(view2);
        }
        return m;
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        if (111 == i) {
            setLeftText(str);
            return true;
        } else if (116 != i) {
            return false;
        } else {
            setRightText(str);
            return true;
        }
    }

    @Override // app.ui.binding.TextPairBindingBase
    public final void setLeftText(String str) {
        this.leftText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(111);
        p();
    }

    @Override // app.ui.binding.TextPairBindingBase
    public final void setRightText(String str) {
        this.rightText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        d(116);
        p();
    }
}
