/*
 * Fills an order row from four values: a label whose text and color depend on the Boolean flag,
 * plus firstView and secondView. Each setter stores its value, sets one dirtyFlags bit (1, 4, 8 or
 * 2) and calls d() with its id, while k() sets bit 16 for a full rebind. e() takes and clears the
 * bits, adds choice bits 32, 64, 128 or 256 to its local copy, and updates only the views whose
 * mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

public final class ValueRowBinding extends SummaryBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0; the constructor does not call k().
     */
    public long dirtyFlags;

    public ValueRowBinding(c0.d_2 ctx, View view, MaterialTextView valueView, MaterialTextView receivedView, MaterialTextView paidView) {
        super(ctx, view, valueView, receivedView, paidView);
    }

    @Override
    public final void e() {
        String text0;
        int oldVal;
        String text1;
        String text2;
        boolean buyOrder;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        text2 = this.thirdText;
        text1 = this.firstText;
        // buyOrder comes from c0.o_2.q applied to flag and selects the buy or sell resources
        // below.
        buyOrder = c0.o_2.q(this.flag);
        text0 = this.secondText;
        // Bits 64/32 pick which of the two label texts is built, 256/128 mark the color choice.
        if ((dirty & 21L) != 0L) {
            if ((dirty & 21L) != 0L) {
                if (buyOrder) {
                    dirty |= 64;
                } else {
                    dirty |= 32;
                }
            }
            if ((dirty & 20L) != 0L) {
                if (buyOrder) {
                    dirty |= 256;
                } else {
                    dirty |= 128;
                }
            }
            if ((dirty & 20L) != 0L) {
                if (buyOrder) {
                    oldVal = c0.o_2.h(2131100697, this.labelView);
                } else {
                    oldVal = c0.o_2.h(2131100691, this.labelView);
                }
            } else {
                // Stays 0 when no color is needed; setTextColor is guarded by the same mask 20, so
                // this 0 is never applied.
                oldVal = 0;
            }
        } else {
            oldVal = 0;
        }
        String text3 = null;
        String text = null;
        // 32 & 96 equals 32, so this tests only the sell bit added above. For example, with flag
        // false and setFirstText("5"), bit 1 matches mask 21, bit 32 is added, and
        // order_label_sell is formatted with "5".
        if ((dirty & 32 & 96) != 0) {
            text3 = this.labelView.getResources().getString(R.string.order_label_sell, text2);
        }
        if ((dirty & 64 & 96) != 0) {
            text = this.labelView.getResources().getString(R.string.order_label_buy, text2);
        }
        String btnText = null;
        // Takes whichever of the two formatted strings matches buyOrder; the other one stays null.
        if ((dirty & 21) != 0) {
            if (buyOrder) {
                btnText = text;
            } else {
                btnText = text3;
            }
        }
        if ((dirty & 20) != 0) {
            this.labelView.setTextColor(oldVal);
        }
        if ((dirty & 21) != 0) {
            a.a_2.E(this.labelView, btnText);
        }
        // Mask 24 is 16 + 8, set by setSecondText, and mask 18 is 16 + 2, set by setThirdText.
        if ((dirty & 24) != 0) {
            a.a_2.E(this.firstView, text0);
        }
        if ((dirty & 18) != 0) {
            a.a_2.E(this.secondView, text1);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.p();
    }

    @Override
    public final boolean n(int scopeIndex, int field, Object model) {
        // No observable scope is handled here, so every call reports no change.
        return false;
    }

    @Override
    public final boolean t(int field, String model) {
        if (3 == field) {
            this.setFirstText(model);
            return true;
        } else if (116 == field) {
            this.setThirdText(model);
            return true;
        } else if (65 == field) {
            // Boolean.valueOf gives TRUE only for "true" in any letter case and FALSE for any
            // other text; a null string stays null.
            this.setFlag(model == null ? null : Boolean.valueOf(model));
            return true;
        } else if (113 == field) {
            this.setSecondText(model);
            return true;
        }
        return false;
    }

    @Override
    public final void setFirstText(String secondText) {
        // Stores into thirdText, which e() formats into the label string.
        this.thirdText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.d(3);
        this.p();
    }

    @Override
    public final void setFlag(Boolean isBuyOrder) {
        this.flag = isBuyOrder;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.d(65);
        this.p();
    }

    @Override
    public final void setSecondText(String firstText) {
        this.secondText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.d(113);
        this.p();
    }

    @Override
    public final void setThirdText(String thirdText) {
        // Stores into firstText, which e() passes to secondView.
        this.firstText = thirdText;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.d(116);
        this.p();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.received, 4);
        viewIdMap.put(R.id.paid, 5);
        viewIdMap.put(R.id.placeholder, 6);
        viewIdMap.put(R.id.description, 7);
    }
}
