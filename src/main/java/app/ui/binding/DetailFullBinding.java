/*
 * Concrete detail binding that passes 26 and viewIds to o_2.m, casts slots of the returned array
 * into the DetailBinding fields, and tags several views. It then keeps eleven text fields in step
 * with those views through dirty bits. Each setter stores its text, sets one bit and calls d and
 * p. t maps a binding id to its setter. e takes and clears the bits under the lock and passes each
 * changed text with its view to a_2.E. k sets bit 0x800, which every mask in e includes, so the
 * first pass after construction passes all eleven texts.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import a.a_2;
import c0.o_2;
import de.oblefen.net.R;

public final class DetailFullBinding extends DetailBinding {
    /**
     * Registers fourteen view ids at slots 12 to 25 of the array the private constructor unpacks.
     */
    public static final SparseIntArray viewIds;

    // Bits of bound values that still have to be applied to the views.
    public long dirtyFlags;

    /**
     * Passes the root view, the slot count 26 and viewIds to o_2.m, then hands the resulting array
     * to the private constructor.
     */
    public DetailFullBinding(final View view) {
        this(view, o_2.m(view, 26, null, DetailFullBinding.viewIds));
    }

    private DetailFullBinding(final View view, final Object[] array) {
        // Slot indices are fixed: slot 5 becomes titleView, slot 8 subtitleView and slot 0 the
        // root ConstraintLayout. Slots 23 and 24 are not passed on.
        super(null, view, (MaterialTextView) array[5], (MaterialTextView) array[8], (View) array[25], (MaterialTextView) array[2], (ImageView) array[22], (LinearLayout) array[15], (MaterialTextView) array[1], (MaterialTextView) array[11], (ProgressBar) array[16], (ProgressBar) array[18], (ProgressBar) array[20], (MaterialTextView) array[17], (MaterialTextView) array[19], (MaterialTextView) array[21], (MaterialTextView) array[3], (MaterialTextView) array[4], (MaterialTextView) array[7], (View) array[12], (View) array[13], (View) array[14], (MaterialTextView) array[6], (MaterialTextView) array[10], (MaterialTextView) array[9]);
        // Sets every bit until k() at the end replaces the value with 0x800.
        this.dirtyFlags = -1;
        // titleView, priceView, the root, labelView5, statusView and noteView get a null tag. The
        // other six tagged views get a string resource.
        this.titleView.setTag(null);
        this.subtitleView.setTag(this.subtitleView.getResources().getString(R.string.label_subtitle));
        this.priceView.setTag(null);
        ((ConstraintLayout) array[0]).setTag(null);
        this.changeView.setTag(this.changeView.getResources().getString(R.string.label_change));
        this.percentView.setTag(this.percentView.getResources().getString(R.string.label_percent));
        this.labelView4.setTag(this.labelView4.getResources().getString(R.string.label_high));
        this.labelView5.setTag(null);
        this.labelView6.setTag(this.labelView6.getResources().getString(R.string.label_low));
        this.volumeView.setTag(this.volumeView.getResources().getString(R.string.label_volume));
        this.statusView.setTag(null);
        this.noteView.setTag(null);
        // k() comes last, so the constructor leaves dirtyFlags at exactly 0x800.
        s(view);
        k();
    }

    @Override
    public final void setHintText(final String hintText) {
        this.hintText = hintText;
        synchronized (this) {
            dirtyFlags |= 0x200;
        }
        this.d(82);
        this.p();
    }

    @Override
    public final void setPriceText(final String priceText) {
        this.priceText = priceText;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        this.d(94);
        this.p();
    }

    @Override
    public final void setChangeText(final String changeText) {
        this.changeText = changeText;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        this.d(118);
        this.p();
    }

    @Override
    public final void setValueText(final String valueText) {
        this.valueText = valueText;
        synchronized (this) {
            dirtyFlags |= 0x100;
        }
        this.d(120);
        this.p();
    }

    @Override
    public final void setNoteText(final String noteText) {
        this.noteText = noteText;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        this.d(131);
        this.p();
    }

    @Override
    public final void setStatusText(final String statusText) {
        this.statusText = statusText;
        synchronized (this) {
            dirtyFlags |= 0x400;
        }
        this.d(132);
        this.p();
    }

    @Override
    public final void setMarketText(final String marketText) {
        this.marketText = marketText;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        this.d(133);
        this.p();
    }

    @Override
    public final void e() {
        long flags;
        // Snapshot and clear happen under the lock, so a setter racing with this pass leaves its
        // bit for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        // Fields are copied to locals once, so this pass uses the values read here even if a
        // setter runs meanwhile.
        final String priceText = this.priceText;
        final String changeText = this.changeText;
        final String dateText = this.dateText;
        final String titleText = this.titleText;
        final String amountText = this.amountText;
        final String marketText = this.marketText;
        final String currencyText = this.currencyText;
        final String noteText = this.noteText;
        final String valueText = this.valueText;
        final String hintText = this.hintText;
        final String statusText = this.statusText;
        // 0x804 is the dateText bit 0x4 or the full refresh. For example, flags 0x4 from
        // setDateText pass this check, while flags 0x1 do not.
        if ((0x804L & flags) != 0x0) {
            a_2.E(titleView, dateText);
        }
        if ((0x840 & flags) != 0x0) {
            a_2.E(subtitleView, currencyText);
        }
        if ((0x810 & flags) != 0x0) {
            a_2.E(priceView, amountText);
        }
        if ((0x808 & flags) != 0x0) {
            a_2.E(changeView, titleText);
        }
        // 0xA00 is 0x800 | 0x200, the hintText bit.
        if ((0xA00 & flags) != 0x0) {
            a_2.E(percentView, hintText);
        }
        if ((0x801 & flags) != 0x0) {
            a_2.E(labelView4, priceText);
        }
        if ((0x802 & flags) != 0x0) {
            a_2.E(labelView5, changeText);
        }
        if ((0x900 & flags) != 0x0) {
            a_2.E(labelView6, valueText);
        }
        if ((0x820 & flags) != 0x0) {
            a_2.E(volumeView, marketText);
        }
        if ((0x880 & flags) != 0x0) {
            a_2.E(statusView, noteText);
        }
        // 0xC00 is 0x800 | 0x400, the statusText bit.
        if ((0xC00 & flags) != 0x0) {
            a_2.E(noteView, statusText);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            // True while any bit still waits for e().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // This assigns rather than ORs, so pending single bits are dropped. That loses
            // nothing, because 0x800 alone covers every view.
            dirtyFlags = 2048;
        }
        p();
    }

    @Override
    public final boolean n(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final boolean t(final int n, final String o) {
        boolean b = true;
        // Ids with no setter return false. Each known id goes to the setter that marks its bit;
        // for example, 82 reaches setHintText.
        switch (n) {
            case 94: {
                setPriceText(o);
                break;
            }
            case 118: {
                setChangeText(o);
                break;
            }
            case 5: {
                setDateText(o);
                break;
            }
            case 79: {
                setTitleText(o);
                break;
            }
            case 61: {
                setAmountText(o);
                break;
            }
            case 133: {
                setMarketText(o);
                break;
            }
            case 7: {
                setCurrencyText(o);
                break;
            }
            case 131: {
                setNoteText(o);
                break;
            }
            case 120: {
                setValueText(o);
                break;
            }
            case 82: {
                setHintText(o);
                break;
            }
            case 132: {
                setStatusText(o);
                break;
            }
            default: {
                b = false;
                break;
            }
        }
        return b;
    }

    @Override
    public final void setDateText(final String dateText) {
        this.dateText = dateText;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        this.d(5);
        this.p();
    }

    @Override
    public final void setCurrencyText(final String currencyText) {
        this.currencyText = currencyText;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        this.d(7);
        this.p();
    }

    @Override
    public final void setAmountText(final String amountText) {
        this.amountText = amountText;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        this.d(61);
        this.p();
    }

    @Override
    public final void setTitleText(final String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        this.d(79);
        this.p();
    }

    static {
        (viewIds = new SparseIntArray()).put(R.id.txt_one, 12);
        DetailFullBinding.viewIds.put(R.id.txt_two, 13);
        DetailFullBinding.viewIds.put(R.id.txt_three, 14);
        DetailFullBinding.viewIds.put(R.id.headerlayout, 15);
        DetailFullBinding.viewIds.put(R.id.limit, 16);
        DetailFullBinding.viewIds.put(R.id.limit_caption, 17);
        DetailFullBinding.viewIds.put(R.id.stop, 18);
        DetailFullBinding.viewIds.put(R.id.stop_caption, 19);
        DetailFullBinding.viewIds.put(R.id.knockout, 20);
        DetailFullBinding.viewIds.put(R.id.knockout_caption, 21);
        DetailFullBinding.viewIds.put(R.id.icon, 22);
        DetailFullBinding.viewIds.put(R.id.header_amount_prefix, 23);
        DetailFullBinding.viewIds.put(R.id.event_button, 24);
        DetailFullBinding.viewIds.put(R.id.divider, 25);
    }
}
