/*
 * Drives a detail block with one title line and seven views whose visibility follows Boolean
 * values. Each setter stores its value, sets one bit in dirtyFlags and calls d and p. t() reaches
 * the setters by numeric id, parsing strings into Boolean. e() takes and clears the bits, turns
 * each changed Boolean into a visibility using c0.o_2.q, and writes only the views whose bit, or
 * the all-views bit 512 from k(), is set. The views arrive from the bindings array through the
 * AbstractDetailBinding constructor and are then read back from its fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import de.oblefen.net.R;

public final class DetailContentBinding extends AbstractDetailBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bits are 1 title2, 2 checked, 8 badge, 16 icon, 32 selected, 64 loading, 128 favorite and
     * 256 expanded, with 512 meaning rewrite everything. The -1 here is replaced by 512 when the
     * constructor calls k().
     */
    public long dirtyFlags = -1;

    /**
     * Read from bindings slot 2 after the super call; its visibility follows checked through mask
     * 514.
     */
    public final ConstraintLayout rootLayout;
    /** The bound rows, by the value each one shows; they are the base's views of slots 1 and 3 to 8. */
    public final MaterialTextView titleText;
    public final MaterialTextView enabledText;
    public final MaterialTextView visibleText;
    public final MaterialTextView selectedText;
    public final MaterialTextView totalNotationProtocol;
    public final MaterialTextView totalNotationValue;
    public final MaterialTextView earningsVolume;
    /** The bound values; setEnabled stores into icon and setVisible into badge. */
    public String title2;
    public Boolean checked;
    public Boolean badge;
    public Boolean icon;
    public Boolean selected;
    public Boolean loading;
    public Boolean favorite;
    public Boolean expanded;

    static {
        // Each index is one the private constructor reads from the bindings array. header is slot
        // 9 and notation slot 10, and both are passed to the base constructor.
        viewIdMap.put(R.id.header, 9);
        viewIdMap.put(R.id.notation, 10);
        viewIdMap.put(R.id.total_notation_protocol, 11);
        viewIdMap.put(R.id.total_notation_value, 12);
        viewIdMap.put(R.id.earnings_volume, 13);
    }

    public DetailContentBinding(View view) {
        this(view, c0.o_2.m(view, 14, null, viewIdMap));
    }

    private DetailContentBinding(View view, Object[] bindings) {
        super(null, view, (MaterialTextView) bindings[9], (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[7], (MaterialTextView) bindings[8], (MaterialTextView) bindings[4],
                (MaterialTextView) bindings[10], (MaterialTextView) bindings[3], (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[6]);
        // The base fields are filled by the super call above, so Java allows reading them only
        // from here on. Each of these views then has its tag cleared.
        this.titleText = subtitleView;
        this.enabledText = footerView;
        this.visibleText = labelView;
        this.selectedText = extraView;
        this.totalNotationProtocol = contentView;
        this.totalNotationValue = iconView;
        this.earningsVolume = badgeView;
        this.titleText.setTag(null);
        this.enabledText.setTag(null);
        this.visibleText.setTag(null);
        this.selectedText.setTag(null);
        this.totalNotationProtocol.setTag(null);
        this.totalNotationValue.setTag(null);
        this.earningsVolume.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        s(view);
        k();
    }

    @Override
    public final void setChecked(Boolean bool) {
        this.checked = bool;
        synchronized (this) {
            // Bit 2 is tested by mask 514 in e(), which sets rootLayout's visibility from checked.
            this.dirtyFlags |= 2;
        }
        d(105);
        p();
    }

    @Override
    public final void setExpanded(Boolean bool) {
        this.expanded = bool;
        synchronized (this) {
            // Bit 256 is tested by mask 768, which sets totalNotationProtocol's visibility from
            // expanded.
            this.dirtyFlags |= 256;
        }
        d(107);
        p();
    }

    @Override
    public final void setLoading(Boolean bool) {
        this.loading = bool;
        synchronized (this) {
            // Bit 64 is tested by mask 576, which sets totalNotationValue's visibility from
            // loading.
            this.dirtyFlags |= 64;
        }
        d(108);
        p();
    }

    @Override
    public final void setFavorite(Boolean bool) {
        this.favorite = bool;
        synchronized (this) {
            // Bit 128 is tested by mask 640, which sets earningsVolume's visibility from favorite.
            this.dirtyFlags |= 128;
        }
        d(109);
        p();
    }

    @Override
    public final void e() {
        long j;
        // The flags are snapshotted and cleared under the lock, and the values are then read
        // without it. A setter that marks its bit after this point keeps that bit for the next
        // call.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.title2;
        Boolean bool = this.checked;
        Boolean bool2 = this.badge;
        Boolean bool3 = this.icon;
        Boolean bool4 = this.selected;
        Boolean bool5 = this.loading;
        Boolean bool6 = this.favorite;
        Boolean bool7 = this.expanded;
        // Each Boolean switches its view between VISIBLE (0) and GONE (8).
        long j2 = j & 514;
        // Each mask below is one value's bit plus 512, so k() refreshes every view. When a mask is
        // zero the default 0 is never applied, because the matching setVisibility call is guarded
        // by the same mask and the view keeps its current state.
        int i = 8;
        int i2;
        if (j2 != 0) {
            boolean q = c0.o_2.q(bool);
            if (j2 != 0) {
                j |= q ? 8192 : 4096;
            }
            if (!q) {
                i2 = 8;
            } else {
                i2 = 0;
            }
        } else {
            i2 = 0;
        }
        long j3 = j & 520;
        int i3;
        if (j3 != 0) {
            boolean q = c0.o_2.q(bool2);
            if (j3 != 0) {
                j |= q ? 2097152 : 1048576;
            }
            if (!q) {
                i3 = 8;
            } else {
                i3 = 0;
            }
        } else {
            i3 = 0;
        }
        long j4 = j & 528;
        int i4;
        if (j4 != 0) {
            boolean q = c0.o_2.q(bool3);
            if (j4 != 0) {
                j |= q ? 8388608 : 4194304;
            }
            if (!q) {
                i4 = 8;
            } else {
                i4 = 0;
            }
        } else {
            i4 = 0;
        }
        long j5 = j & 544;
        int i5;
        if (j5 != 0) {
            boolean q = c0.o_2.q(bool4);
            if (j5 != 0) {
                j |= q ? 2048 : 1024;
            }
            if (!q) {
                i5 = 8;
            } else {
                i5 = 0;
            }
        } else {
            i5 = 0;
        }
        long j6 = j & 576;
        int i6;
        if (j6 != 0) {
            // Worked case: setLoading(true) alone leaves flags 64, and 64 & 576 is nonzero, so q
            // decides from loading. If q yields true, i6 is 0 and totalNotationValue is the only
            // view updated, since 64 fails every other mask.
            boolean q = c0.o_2.q(bool5);
            if (j6 != 0) {
                j |= q ? 524288 : 262144;
            }
            if (!q) {
                i6 = 8;
            } else {
                i6 = 0;
            }
        } else {
            i6 = 0;
        }
        long j7 = j & 640;
        int i7;
        if (j7 != 0) {
            boolean q = c0.o_2.q(bool6);
            if (j7 != 0) {
                j |= q ? 131072 : 65536;
            }
            if (!q) {
                i7 = 8;
            } else {
                i7 = 0;
            }
        } else {
            i7 = 0;
        }
        long j8 = j & 768;
        int i8;
        if (j8 != 0) {
            boolean q = c0.o_2.q(bool7);
            if (j8 != 0) {
                j |= q ? 32768 : 16384;
            }
            // Here i still holds 8, so a false result gives the same 8 that the other branches
            // assign directly.
            i8 = q ? 0 : i;
        } else {
            i8 = 0;
        }
        // Each write below is guarded by the same mask as the value computed for it above. A view
        // is therefore touched only when its value was worked out in this pass.
        if ((j & 513) != 0) {
            a.a_2.E(this.titleText, str);
        }
        if ((j & 528) != 0) {
            this.enabledText.setVisibility(i4);
        }
        if ((j & 520) != 0) {
            this.visibleText.setVisibility(i3);
        }
        if ((j & 544) != 0) {
            this.selectedText.setVisibility(i5);
        }
        if ((j & 768) != 0) {
            this.totalNotationProtocol.setVisibility(i8);
        }
        if ((j & 576) != 0) {
            this.totalNotationValue.setVisibility(i6);
        }
        if ((j & 640) != 0) {
            this.earningsVolume.setVisibility(i7);
        }
        if ((j & 514) != 0) {
            this.rootLayout.setVisibility(i2);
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
            // 512 is part of every mask in e(), so the next pass rewrites the title and all seven
            // visibilities from the current fields.
            this.dirtyFlags = 512;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean t(int i, String str) {
        // Boolean ids go through Boolean.valueOf, which gives true only for "true" in any letter
        // case and false for any other text. A null string stays null rather than becoming false.
        if (54 == i) {
            setTitle(str);
            return true;
        } else if (105 == i) {
            setChecked(str == null ? null : Boolean.valueOf(str));
            return true;
        } else if (35 == i) {
            // Id 35 writes the base field title directly. No bit is set and neither d nor p is
            // called, so no view changes from this branch.
            this.title = str;
            return true;
        } else if (101 == i) {
            setVisible(str == null ? null : Boolean.valueOf(str));
            return true;
        } else if (100 == i) {
            setEnabled(str == null ? null : Boolean.valueOf(str));
            return true;
        } else if (104 == i) {
            setSelected(str == null ? null : Boolean.valueOf(str));
            return true;
        } else if (108 == i) {
            setLoading(str == null ? null : Boolean.valueOf(str));
            return true;
        } else if (109 == i) {
            setFavorite(str == null ? null : Boolean.valueOf(str));
            return true;
        } else if (107 != i) {
            return false;
        } else {
            setExpanded(str == null ? null : Boolean.valueOf(str));
            return true;
        }
    }

    @Override
    public final void setTitle(String str) {
        this.title2 = str;
        synchronized (this) {
            // Bit 1 is tested by mask 513, which writes title2 into titleText.
            this.dirtyFlags |= 1;
        }
        d(54);
        p();
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.icon = bool;
        synchronized (this) {
            // Bit 16 is tested by mask 528, which sets enabledText's visibility from icon.
            this.dirtyFlags |= 16;
        }
        d(100);
        p();
    }

    @Override
    public final void setVisible(Boolean bool) {
        this.badge = bool;
        synchronized (this) {
            // Bit 8 is tested by mask 520, which sets visibleText's visibility from badge.
            this.dirtyFlags |= 8;
        }
        d(101);
        p();
    }

    @Override
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            // Bit 32 is tested by mask 544, which sets selectedText's visibility from selected.
            this.dirtyFlags |= 32;
        }
        d(104);
        p();
    }
}
