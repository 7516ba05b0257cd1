/*
 * Concrete ChartChipsBinding built from an already inflated root. The public constructor passes
 * root, 8 and sViewsWithIds to o_2.m, and the private one casts five slots of the returned array
 * into the chart, chip group, scroller and scroll buttons. Slot 1 goes to ViewAccessibility.bind
 * when present, and slot 0 is taken as the root ConstraintLayout. No variables are bound, so the
 * other overrides only manage dirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import c0.o_2;

public final class ChartTabsBinding extends ChartChipsBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362895, 1);
        sViewsWithIds.put(2131362067, 2);
        sViewsWithIds.put(2131362074, 3);
        sViewsWithIds.put(2131362362, 4);
        sViewsWithIds.put(2131362073, 5);
        sViewsWithIds.put(2131362382, 6);
        sViewsWithIds.put(2131362384, 7);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    public ChartTabsBinding(View root) {
        this(root, o_2.m(root, 8, null, sViewsWithIds));
    }

    private ChartTabsBinding(View root, Object[] bindings) {
        super(null, root, (de.oblefen.net.chart.mpandroidchart.FinnetChartView) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            );
        // Only slot 1 is null-checked. The casts above accept null and would leave the matching
        // field null.
        if (bindings[1] != null) {
            ViewAccessibility.bind((View) bindings[1]);
        }
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        s(root);
        k();
    }

    /**
     * Sets dirtyFlags to exactly 0x1, which replaces the all-ones start value when called from the
     * constructor, then calls p().
     */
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
