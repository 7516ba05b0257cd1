/*
 * Concrete TabPagerBinding with no data variables. e() only clears the pending mask under the
 * lock, k() sets it to 1 and calls p(), and i() reports whether it is non-zero. t() accepts every
 * id and n() declines every change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import c0.d_2;

public final class TabPagerContentBinding extends TabPagerBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363003, 1);
        sparseIntArray.put(2131363220, 2);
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

    /**
     * The tab layout and pager pass straight to TabPagerBinding; the mask stays 0 until k() is
     * called.
     */
    public TabPagerContentBinding(d_2 bindingComponent, View view, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(bindingComponent, view, tabLayout, viewPager2);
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
