/*
 * Concrete PagerTabsBinding built from an inflated root. The public constructor passes root, 7 and
 * sViewsWithIds to o_2.m, and the private one casts five slots of the returned array into the
 * icon, two buttons, pager and tab layout. Slot 0 is taken as the root ConstraintLayout. No
 * variables are bound, so the overrides only set, test or clear dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import c0.o_2;

public final class PagerButtonsBinding extends PagerTabsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362082, 1);
        sViewsWithIds.put(2131362552, 2);
        sViewsWithIds.put(2131363002, 3);
        sViewsWithIds.put(2131361939, 4);
        sViewsWithIds.put(2131362702, 5);
        sViewsWithIds.put(2131362291, 6);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public PagerButtonsBinding(View root) {
        this(root, o_2.m(root, 7, null, sViewsWithIds));
    }

    private PagerButtonsBinding(View root, Object[] bindings) {
        // The slot order does not follow the parameter order: primaryButton is slot 6, pager slot
        // 2, secondaryButton slot 5 and tabs slot 3. The values in sViewsWithIds and these indices
        // must change together.
        super(null, root, (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        s(root);
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }
}
