/*
 * Concrete TabEditBinding whose constructor receives its views ready-made and passes them straight
 * to the parent: two image views, a LinearLayout, an EditText, a TabLayout and a ViewPager2. It
 * binds no variables. t() returns true for any id without storing the value, k() sets dirtyFlags
 * to 0x1 and calls p(), and e() only clears dirtyFlags. Because the constructor does not call k(),
 * i() reports false until k() runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import c0.d_2;

public final class TabbedPagerBinding extends TabEditBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362876, 1);
        sViewsWithIds.put(2131362877, 2);
        sViewsWithIds.put(2131362372, 3);
        sViewsWithIds.put(2131362371, 4);
        sViewsWithIds.put(2131362419, 5);
        sViewsWithIds.put(2131363003, 6);
        sViewsWithIds.put(2131363220, 7);
    }
    // dirty flag
    public long dirtyFlags;

    public TabbedPagerBinding(d_2 bindingComponent, View root
            , android.widget.ImageView firstIcon
            , android.widget.ImageView secondIcon
            , android.widget.LinearLayout inputLayout
            , android.widget.EditText searchInput
            , com.google.android.material.tabs.TabLayout tabs
            , androidx.viewpager2.widget.ViewPager2 pager
            ) {
        super(bindingComponent, root, firstIcon, secondIcon, inputLayout, searchInput, tabs, pager);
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
