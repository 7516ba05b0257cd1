/*
 * Concrete NotificationBinding with no data variables. Its mask is only cleared by e(), set to 1
 * by k() and tested by i(), while t() accepts every variable id and n() declines every change
 * notification.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import c0.d_2;

public final class NotificationCardBinding extends NotificationBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Ids for thirteen slots, 1 to 13; the two views the base keeps arrive through the
        // constructor instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131362540, 1);
        sparseIntArray.put(2131362541, 2);
        sparseIntArray.put(2131363066, 3);
        sparseIntArray.put(2131362978, 4);
        sparseIntArray.put(2131362435, 5);
        sparseIntArray.put(2131363125, 6);
        sparseIntArray.put(2131363126, 7);
        sparseIntArray.put(2131362428, 8);
        sparseIntArray.put(2131363113, 9);
        sparseIntArray.put(2131363114, 10);
        sparseIntArray.put(2131362449, 11);
        sparseIntArray.put(2131363171, 12);
        sparseIntArray.put(2131363172, 13);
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
     * The icon and container are stored as given by NotificationBinding; nothing here sets the
     * pending mask, so it stays 0 until k() is called.
     */
    public NotificationCardBinding(d_2 bindingComponent, View view, ViewAccessibility notificationIcon, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, notificationIcon, constraintLayout);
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
