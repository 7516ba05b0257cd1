// Stand-in for material's SideSheetBehavior (material 1.8+, not in the served 1.4.0): the drag helper (i), the state (h)
// and setStateInternal (x), as the settling tracker uses them.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public DragHelper i;
    public int h = 5;

    /** The view drag helper: g = continueSettling. */
    public static class DragHelper {
        public boolean g() {
            return false;
        }
    }

    public void x(int state) {
        h = state;
    }
}
