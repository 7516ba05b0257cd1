/*
 * Shows either the two label views or the two value views of a four-text-view layout, driven by
 * title, subtitle and expanded. Each setter stores its value, sets its dirty bit and calls d() and
 * p(). e() takes and clears the bits, passes subtitle with labelOne and title with labelTwo to
 * a_2.E, and sets all four visibilities from expanded. The constructor ends with k(), so the first
 * e() passes every test.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import a.a_2;
import c0.o_2;

public final class PriceDetailBinding extends TextPairBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361939, 5);
    }
    // dirty flag (bit 0: title, bit 1: subtitle, bit 2: expanded, bit 3: full rebind)
    public long dirtyFlags = 0xffffffffffffffffL;

    public PriceDetailBinding(View root) {
        this(root, o_2.m(root, 6, null, sViewsWithIds));
    }

    private PriceDetailBinding(View root, Object[] bindings) {
        super(null, root, (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.labelOne.setTag(null);
        this.valueOne.setTag(null);
        this.labelTwo.setTag(null);
        this.valueTwo.setTag(null);
        s(root);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean t(int variableId, String variable)  {
        boolean variableSet = true;
        if (86 == variableId) {
            setTitle(variable);
        }
        else if (36 == variableId) {
            setSubtitle(variable);
        }
        else if (66 == variableId) {
            // Boolean.valueOf turns "true" in any letter case into TRUE and every other non-null
            // string into FALSE; a null string stays null.
            setExpanded(variable == null ? null : Boolean.valueOf(variable));
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        d(86);
        super.p();
    }
    @Override
    public final void setSubtitle(String Sub) {
        this.subtitle = Sub;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        d(36);
        super.p();
    }
    @Override
    public final void setExpanded(Boolean Open) {
        this.expanded = Open;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        d(66);
        super.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // The flags are copied and zeroed under the lock. A setter that runs during the view
        // updates sets its bit again and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Title = this.title;
        String Sub = this.subtitle;
        Boolean Open = this.expanded;
        boolean propOpen = false;
        int OpenExpand = 0;
        int OpenExpandedGone1 = 0;

        // When propOpen is true, both label views become GONE and both value views VISIBLE; when
        // false, the reverse. Exactly one pair is shown after this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            propOpen = o_2.q(Open);
            if(propOpen) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x80L;
            }
            // read Open ? View.GONE : View.VISIBLE
            OpenExpand = ((propOpen) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read Open ? View.VISIBLE : View.GONE
            OpenExpandedGone1 = ((propOpen) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setSubtitle alone gives 0x2. Then 0x2 & 0xa is nonzero, so labelOne gets the
        // subtitle, while 0x2 & 0xc and 0x2 & 0x9 are zero, leaving visibility and labelTwo
        // unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            a_2.E(this.labelOne, Sub);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.labelOne.setVisibility(OpenExpand);
            this.valueOne.setVisibility(OpenExpandedGone1);
            this.labelTwo.setVisibility(OpenExpand);
            this.valueTwo.setVisibility(OpenExpandedGone1);
        }
        // labelTwo gets the title and labelOne the subtitle, so views and variables are not paired
        // in declaration order.
        if ((dirtyFlags & 0x9L) != 0) {
            a_2.E(this.labelTwo, Title);
        }
    }
}
