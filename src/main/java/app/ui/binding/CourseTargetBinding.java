/*
 * Binds a course-target layout: a title, a subtitle, two included info rows and a button. Each
 * setter stores its string, ORs a bit into dirtyFlags, then calls d() and p(). e() takes and
 * clears those bits under the lock, writes only the text views whose own bit or the full-rebind
 * bit 0x20 is set, and then calls f() on both rows. i() and k() cascade to the rows, and n() turns
 * a row's change id 0 into bit 1 or 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import adapter.BindingAdapters;
import model.TextValue;

public final class CourseTargetBinding extends CourseTargetBaseBinding {
    /**
     * Sized 6, one past the highest slot, 5, used by viewIds. The static block registers slots 3
     * and 4 as the two included row layouts.
     */
    public static final V2.A_2 includes = new V2.A_2(6);
    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, with all bits set, until the constructor's k() call replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"layout_course_target", "layout_course_target"};
        includes.E(0, new int[] {
            3, 4
        }, new int[] {
            2131558581, 2131558581
        }, layouts);
        viewIds = new SparseIntArray();
        viewIds.put(2131362149, 5);
    }

    public CourseTargetBinding(View view) {
        this(view, c0.o_2.m(view, 6, includes, viewIds));
    }

    // Receives the views mapped once from the root so they can be passed to the superclass.
    private CourseTargetBinding(View view, Object[] bindings) {
        // Slots 1 and 2 are cast to the text views, 3 and 4 to the included rows, and 5 to the
        // button. A mismatched cast fails here with ClassCastException at construction.
        super(null, view, (MaterialTextView) bindings[1], (MaterialTextView) bindings[2], (InfoRowBinding) bindings[3], (InfoRowBinding) bindings[4], (MaterialButton) bindings[5]);
        titleView.setTag(null);
        subtitleView.setTag(null);
        // Each row's j field is pointed at this binding, and the step is skipped when that row
        // slot is null.
        c0.o_2 start = startTarget;
        if (start != null) {
            start.j = this;
        }
        c0.o_2 end = endTarget;
        if (end != null) {
            end.j = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        s(view);
        // k() runs last, after every view field is assigned, so the full-rebind bit and the rows'
        // own k() calls act on a complete object.
        k();
    }

    @Override
    public final void e() {
        long l;
        String s;
        String s1;
        // The bits are copied and cleared in one locked step. A setter that runs after this point
        // leaves its bit in place for the next pass instead of losing it.
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        s = titleText;
        s1 = subtitleText;
        // Example: after setTitle alone the bits are 0x04. 0x04 & 0x24 is nonzero, so the title is
        // written; 0x04 & 0x30 is zero, so the subtitle is left alone. After k(), the value 0x20
        // passes both masks.
        long l5 = l & 0x30L;
        if ((l & 0x24L) != 0L) {
            BindingAdapters.setText(titleView, s);
        }
        if (l5 != 0L) {
            BindingAdapters.setText(subtitleView, s1);
        }
        // Both rows get f() on every pass, whatever bits were set. Bits 1 and 2 from n() cause no
        // text writes by themselves.
        startTarget.f();
        endTarget.f();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Stops at the first true: its own bits first, then the start row, then the end row.
        if (startTarget.i()) {
            return true;
        }
        if (endTarget.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        startTarget.k();
        endTarget.k();
        p();
    }

    @Override
    public final boolean n(int i, int j, Object obj) {
        // i is the child index and j the change id. Only change id 0 marks a bit and returns true;
        // anything else returns false.
        switch (i) {
            case 0:
                return _onFieldChange0((InfoRowBinding)obj, j);
            case 1:
                return _onFieldChange1((InfoRowBinding)obj, j);
        }
        return false;
    }

    private final boolean _onFieldChange0(InfoRowBinding infoRow, int i) {
        long l;
        if (i == 0) {
            synchronized (this) {
                l = 1L;
                dirtyFlags |= l;
            }
            return true;
        }
        return false;
    }

    private final boolean _onFieldChange1(InfoRowBinding infoRow, int i) {
        long l;
        if (i == 0) {
            synchronized (this) {
                l = 2L;
                dirtyFlags |= l;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object s) {
        // Ids 11 and 32 route to setTitle and setSubtitle; ids not listed here return false.
        if (11 == i) {
            setTitle((String) s);
            return true;
        }
        if (127 == i) {
            TextValue textvalue = (TextValue) s;
            return true;
        }
        if (32 == i) {
            setSubtitle((String) s);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setTitle(String s) {
        titleText = s;
        synchronized (this) {
            // The bit is ORed in under the lock, so an earlier unprocessed bit, such as 0x10 from
            // setSubtitle, is kept.
            dirtyFlags |= 4L;
        }
        d(11);
        p();
    }

    @Override
    public final void setSubtitle(String s) {
        subtitleText = s;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        d(32);
        p();
    }

}
