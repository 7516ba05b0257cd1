/*
 * Binds the badge row's title and icon visibility to its views through a bit mask of pending
 * changes. Each setter stores its value, sets one bit and then calls d() and p(). k() sets the
 * full-refresh bit. e() takes and clears the mask under the object's lock and writes only the
 * views whose bits are set: bit 1 covers iconVisibility, bit 2 covers title and bit 4 covers both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.o_2;

public final class BadgeTextBinding extends BadgeBinding {
    /**
     * Maps one view id to slot 3 of the array built in bindViews; only that slot is read back, to
     * hand its view to ViewAccessibility.bind.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362895, 3);
    }

    @Override
    public final void e() {
        long j;
        String str;
        Integer num;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Integer iconVisibility = this.iconVisibility;
        String str2 = this.title;
        // Example: after setTitle alone the mask is 2, so 2 & 5 is 0 and the icon is left alone,
        // while 2 & 6 is 2 and the label is written. After k() the mask is 4 and both tests pass.
        long j2 = j & 5;
        int i = 0;
        if (j2 != 0) {
            // A null iconVisibility falls back to View.VISIBLE, so the icon shows by default.
            if (iconVisibility != null) {
                num = iconVisibility;
            } else {
                num = View.VISIBLE;
            }
        } else {
            num = null;
        }
        long j3 = j & 6;
        if (j2 != 0) {
            // num cannot be null here: it is only null when j2 is zero, and this assignment runs
            // only when j2 is non-zero.
            i = num;
        }
        if (j3 != 0) {
            str = str2;
        } else {
            str = null;
        }
        if (j2 != 0) {
            this.icon.setVisibility(i);
        }
        if (j3 != 0) {
            a_2.E(this.label, str);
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

    public BadgeTextBinding(View view) {
        this(view, bindViews(view));
    }

    private BadgeTextBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[2], (MaterialTextView) objArr[1]);
        // k() below replaces this -1 at once, leaving only the full-refresh bit set.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.label.setTag(null);
        s(view);
        k();
    }

    private static Object[] bindViews(View view) {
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
        if (128 == i) {
            // A non-null string that is not a decimal integer makes Integer.valueOf throw
            // NumberFormatException; null is passed on as null.
            setIconVisibility(str != null ? Integer.valueOf(str) : null);
            return true;
        } else if (79 != i) {
            return false;
        } else {
            setTitle(str);
            return true;
        }
    }

    @Override // app.ui.binding.BadgeBinding
    public final void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        d(79);
        p();
    }

    @Override // app.ui.binding.BadgeBinding
    public final void setIconVisibility(Integer num) {
        this.iconVisibility = num;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(128);
        p();
    }
}
