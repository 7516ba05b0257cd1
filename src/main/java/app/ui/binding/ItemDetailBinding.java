/*
 * Fills the three TextViews of a DetailRowBinding from its three strings. Each setter stores its
 * text, sets a bit and calls d and p. e() takes and clears the bits under the lock and rewrites
 * only the labels whose bit, or bit 8 from k(), is set. t() maps numeric ids onto the same
 * setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import de.oblefen.net.R;

public final class ItemDetailBinding extends DetailRowBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 1 is thirdText, 2 is secondText, 4 is firstText and 8 rewrites all labels. The -1 here
     * is replaced by 8 when the constructor calls k().
     */
    public long dirtyFlags = -1;

    static {
        // Each id pairs with the bindings index the private constructor reads. guide_start 4 and
        // guide_end 5 become the two Groups, border 7 and separator 9 the plain Views, and
        // detail_image 8 the ImageView.
        viewIdMap.put(R.id.guide_start, 4);
        viewIdMap.put(R.id.guide_end, 5);
        viewIdMap.put(R.id.barrier, 6);
        viewIdMap.put(R.id.border, 7);
        viewIdMap.put(R.id.detail_image, 8);
        viewIdMap.put(R.id.separator, 9);
    }

    public ItemDetailBinding(View view) {
        this(view, c0.o_2.m(view, 10, null, viewIdMap));
    }

    private ItemDetailBinding(View view, Object[] bindings) {
        // Slots 1 to 3 are the three labels. Their tags and the root's tag are cleared before s
        // and k run.
        super(null, view, (ImageView) bindings[8], (Group) bindings[4], (Group) bindings[5], (TextView) bindings[1],
                (View) bindings[7], (TextView) bindings[2], (View) bindings[9], (TextView) bindings[3]);
        this.firstLabel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void e() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.thirdText;
        String str2 = this.secondText;
        String str3 = this.firstText;
        // After setSecondText alone the flags are 2. 2 & 10 is nonzero, so secondLabel is
        // rewritten, while 2 & 12 and 2 & 9 are zero and the other labels keep their text.
        long j2 = j & 9;
        long j3 = j & 10;
        if ((j & 12) != 0) {
            a.a_2.E(this.firstLabel, str3);
        }
        if (j3 != 0) {
            a.a_2.E(this.secondLabel, str2);
        }
        if (j2 != 0) {
            a.a_2.E(this.thirdLabel, str);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Id 126 sets the third text, 79 the second and 53 the first, and each setter passes d
        // that same id. Any other id returns false.
        if (126 == i) {
            setThirdText(str);
            return true;
        } else if (79 == i) {
            setSecondText(str);
            return true;
        } else if (53 != i) {
            return false;
        } else {
            setFirstText(str);
            return true;
        }
    }

    @Override
    public final void setFirstText(String str) {
        this.firstText = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        d(53);
        p();
    }

    @Override
    public final void setSecondText(String str) {
        this.secondText = str;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        d(79);
        p();
    }

    @Override
    public final void setThirdText(String str) {
        this.thirdText = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        d(126);
        p();
    }
}
